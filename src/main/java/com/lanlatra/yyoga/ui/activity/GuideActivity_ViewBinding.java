/*
 * Binds the pager, indicator and start text of GuideActivity. The start text also routes its
 * clicks to onViewClicked, and unbind clears all three fields and the listener.
 */
package com.lanlatra.yyoga.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.base.BaseActivity_ViewBinding;
import com.lanlatra.yyoga.widget.indicator.CircleIndicator;

public class GuideActivity_ViewBinding extends BaseActivity_ViewBinding {
    private GuideActivity target;

    /**
     * Holds the start text view so unbind can remove its click listener.
     */
    private View view7f0803d5;

    public GuideActivity_ViewBinding(GuideActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GuideActivity_ViewBinding(final GuideActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.mCircleIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mCircleIndicator'", CircleIndicator.class);
        // tv_start_use is both a field and a click target. It is found once as a plain View, cast
        // to TextView for the field, and then given the listener.
        view = Utils.findRequiredView(source, R.id.tv_start_use, "field 'start_use' and method 'onViewClicked'");
        target.start_use = Utils.castView(view, R.id.tv_start_use, "field 'start_use'", TextView.class);
        view7f0803d5 = view;
        // Quick repeated taps are ignored, so MainActivity is not opened twice from one double
        // tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GuideActivity target = this.target;
        // After the first unbind, target is null, so any further call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mCircleIndicator = null;
        target.start_use = null;

        // Detaching the listener drops the anonymous class's reference to the activity.
        view7f0803d5.setOnClickListener(null);
        view7f0803d5 = null;

        super.unbind();
    }
}
