/*
 * Binds MessageActivity's pager and tab layout by id, searching from the window's decor view when
 * no root is given. Each lookup requires the view to exist with the expected type. unbind nulls
 * the fields and can run once, since it clears target first and a second call throws.
 */
package com.lanlatra.yyoga.ui.activity;

import android.view.View;

import butterknife.internal.Utils;

import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.base.BaseActivity_ViewBinding;
import com.lanlatra.yyoga.widget.CustomViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class MessageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MessageActivity target;

  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    super(target, source);

    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
    target.smt = Utils.findRequiredViewAsType(source, R.id.good_tab, "field 'smt'", SmartTabLayout.class);
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.smt = null;

    super.unbind();
  }
}
