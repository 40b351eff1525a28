package com.lanlatra.yyoga.widget;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Turns the pages like the outer faces of a cube.
 */
public class CubeOutTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        // Pages left of centre hinge on their right edge, others on their left; at ±1 a page is
        // edge-on.
        page.setPivotX(position < 0 ? page.getWidth() : 0);
        page.setPivotY(page.getHeight() / 2f);
        page.setRotationY(90f * position);
    }
}
