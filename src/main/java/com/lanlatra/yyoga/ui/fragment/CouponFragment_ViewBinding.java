/*
 * Looks up the required XRecyclerView with id rv_coupon in the given root view and assigns it to
 * the fragment's rv field; unbind later nulls that field and then runs the base unbind.
 */
package com.lanlatra.yyoga.ui.fragment;

import android.view.View;

import butterknife.internal.Utils;

import com.valtemex.base.widget.reshrecyclerview.XRecyclerView;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.base.BaseFragment_ViewBinding;

public class CouponFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CouponFragment target;

  public CouponFragment_ViewBinding(CouponFragment target, View source) {
    super(target, source);
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rv'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    CouponFragment target = this.target;
    // target is cleared on the first unbind, so a second call finds null and throws rather than
    // unbinding again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;

    super.unbind();
  }
}
