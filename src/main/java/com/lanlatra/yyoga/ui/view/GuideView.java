/*
 * Hands the implementer an androidx ViewPager PagerAdapter through setData.
 */
package com.lanlatra.yyoga.ui.view;

import androidx.viewpager.widget.PagerAdapter;

import com.valtemex.base.ui.view.BaseView;

public interface GuideView extends BaseView {
    void setData(PagerAdapter adapter);
}
