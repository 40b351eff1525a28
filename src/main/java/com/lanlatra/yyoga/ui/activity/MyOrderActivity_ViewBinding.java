/*
 * Connects MyOrderActivity's viewPager and mTab fields to views in its layout by ID. unbind clears
 * the same two fields again. The base class does its own binding first and its own clearing last.
 */
package com.lanlatra.yyoga.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.base.BaseActivity_ViewBinding;

public class MyOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyOrderActivity target;

  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    // With no root given, the search starts at the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyOrderActivity_ViewBinding(MyOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing view, or one of another type, makes the lookup fail with an error that names the
    // field.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.order_viewpager, "field 'viewPager'", ViewPager.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.order_tab, "field 'mTab'", TabLayout.class);
  }

  @Override
  public void unbind() {
    MyOrderActivity target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.mTab = null;

    super.unbind();
  }
}
