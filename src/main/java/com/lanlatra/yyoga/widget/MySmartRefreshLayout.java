package com.lanlatra.yyoga.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The app's pull-to-refresh layout, declared in its layouts.
 */
public class MySmartRefreshLayout extends SmartRefreshLayout {

    /**
     * The AttributeSet constructor lets layouts declare this class in XML.
     */
    public MySmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
