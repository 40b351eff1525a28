package com.lanlatra.yyoga.widget.listener;

/**
 * Told when the edit view's drawable is selected or not.
 */
public interface EditSelectListener {
    void onEditSelect(boolean isSelect);
}
