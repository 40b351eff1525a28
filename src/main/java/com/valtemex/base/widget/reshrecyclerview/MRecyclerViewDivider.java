package com.valtemex.base.widget.reshrecyclerview;

import android.content.Context;

/**
 * The row divider of an MRecyclerView list.
 */
public class MRecyclerViewDivider extends RecyclerViewDivider {

    /**
     * Always the 1px light grey line; the drawable constructor of RecyclerViewDivider is not
     * offered here.
     */
    public MRecyclerViewDivider(Context context) {
        super(context);
    }
}
