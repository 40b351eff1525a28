/*
 * Connects MyCoursesActivity's pager and tab strip to views found by id, by default under the
 * activity's decor view, and clears them in unbind, which may run only once.
 */
package com.lanlatra.yyoga.ui.activity;

import android.view.View;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.base.BaseActivity_ViewBinding;
import com.lanlatra.yyoga.widget.CustomViewPager;

public class MyCoursesActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Null after unbind, which marks the bindings as cleared.
     */
    private MyCoursesActivity target;

    public MyCoursesActivity_ViewBinding(MyCoursesActivity target) {
        // The decor view is the root searched when no other root is given.
        this(target, target.getWindow().getDecorView());
    }

    public MyCoursesActivity_ViewBinding(MyCoursesActivity target, View source) {
        super(target, source);
        this.target = target;

        // Both views are required; a missing id or wrong type fails during binding.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.course_viewpager, "field 'viewPager'", CustomViewPager.class);
        target.mTab = Utils.findRequiredViewAsType(source, R.id.class_tab, "field 'mTab'", TabLayout.class);
    }

    @Override
    public void unbind() {
        MyCoursesActivity target = this.target;
        // Calling unbind twice throws rather than clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.mTab = null;

        super.unbind();
    }
}
