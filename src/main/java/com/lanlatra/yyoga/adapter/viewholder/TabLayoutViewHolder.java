package com.lanlatra.yyoga.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.lanlatra.yyoga.R;

/**
 * The name of a custom tab view (tab_my_order_item, tab_class_top_item).
 */
public class TabLayoutViewHolder {
    public TextView tvTabName;

    public TabLayoutViewHolder(View tabView) {
        // The tab view must hold tv_tab_name, or tvTabName is null.
        tvTabName = tabView.findViewById(R.id.tv_tab_name);
    }
}
