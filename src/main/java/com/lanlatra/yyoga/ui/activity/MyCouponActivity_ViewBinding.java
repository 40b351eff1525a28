/*
 * Connects MyCouponActivity's tab strip and pager to views found by id, by default under the
 * activity's decor view, and clears them in unbind, which may run only once.
 */
package com.lanlatra.yyoga.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.base.BaseActivity_ViewBinding;

public class MyCouponActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Null after unbind; a second unbind then throws.
     */
    private MyCouponActivity target;

    public MyCouponActivity_ViewBinding(MyCouponActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyCouponActivity_ViewBinding(MyCouponActivity target, View source) {
        super(target, source);
        this.target = target;

        // Both lookups are required and fail at bind time if an id or type does not match.
        target.tabCoupon = Utils.findRequiredViewAsType(source, R.id.tab_coupon, "field 'tabCoupon'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_coupon, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MyCouponActivity target = this.target;
        // Guards against clearing the bindings twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabCoupon = null;
        target.viewPager = null;

        super.unbind();
    }
}
