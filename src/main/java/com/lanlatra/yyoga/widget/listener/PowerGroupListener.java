package com.lanlatra.yyoga.widget.listener;

import android.view.MotionEvent;
import android.view.View;

/**
 * What SectionDecoration asks of its list: the group of each position and the view of its header.
 */
public interface PowerGroupListener {
    /**
     * The group of the item at position; null past the end.
     */
    String getGroupName(int position);

    /**
     * The header view of the group of the item at position; null past the end.
     */
    View getGroupView(int position);

    void headerClick(int position, MotionEvent event);
}
