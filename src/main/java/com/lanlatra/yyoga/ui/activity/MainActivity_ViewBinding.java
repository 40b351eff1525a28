/*
 * Connects MainActivity's three annotated view fields to views in its layout, then clears them
 * again. The one-argument constructor searches from the window's decor view. Each lookup requires
 * the id to exist and the view to match the field's type. The base binding is set up first and
 * unbound last.
 */
package com.lanlatra.yyoga.ui.activity;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.internal.Utils;

import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.base.BaseActivity_ViewBinding;
import com.lanlatra.yyoga.widget.CustomViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    super(target, source);

    this.target = target;

    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.id_drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.act_main_viewpager, "field 'viewPager'", CustomViewPager.class);
    target.viewpagerTab = Utils.findRequiredViewAsType(source, R.id.act_main_tab, "field 'viewpagerTab'", SmartTabLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because the first call sets target to null before it nulls the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerLayout = null;
    target.viewPager = null;
    target.viewpagerTab = null;

    super.unbind();
  }
}
