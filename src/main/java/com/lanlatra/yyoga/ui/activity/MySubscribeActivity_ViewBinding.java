/*
 * Binds MySubscribeActivity's viewPager, typed as the app's CustomViewPager, and its mTab to views
 * found by ID. Unbinding nulls both fields before the base class unbinds.
 */
package com.lanlatra.yyoga.ui.activity;

import android.view.View;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.base.BaseActivity_ViewBinding;
import com.lanlatra.yyoga.widget.CustomViewPager;

public class MySubscribeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MySubscribeActivity target;

  public MySubscribeActivity_ViewBinding(MySubscribeActivity target) {
    // Searches the whole window from its decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MySubscribeActivity_ViewBinding(MySubscribeActivity target, View source) {
    super(target, source);

    this.target = target;

    // The lookup requires a CustomViewPager; a view of any other type at this ID fails the type
    // check.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.subscribe_viewpager, "field 'viewPager'", CustomViewPager.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.subscribe_tab, "field 'mTab'", TabLayout.class);
  }

  @Override
  public void unbind() {
    MySubscribeActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.mTab = null;

    super.unbind();
  }
}
