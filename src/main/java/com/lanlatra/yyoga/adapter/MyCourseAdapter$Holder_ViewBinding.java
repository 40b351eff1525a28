/*
 * Binds the nine view fields of a MyCourseAdapter.Holder by looking up ids under the source view,
 * and releases them in unbind. The ids are the same as those in the coupon holder binding.
 * Construction must come before unbind, and unbind works only once.
 */
package com.lanlatra.yyoga.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.yyoga.R;

public class MyCourseAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Its null state makes a second unbind throw
   * IllegalStateException.
   */
  private MyCourseAdapter.Holder target;

  @UiThread
  public MyCourseAdapter$Holder_ViewBinding(MyCourseAdapter.Holder target, View source) {
    this.target = target;

    // Each field is a lookup by id followed by a typed cast. A missing id or a mismatched view
    // type throws here, with an error naming the field.
    target.tvCouponTitle = Utils.findRequiredViewAsType(source, R.id.tv_coupon_title, "field 'tvCouponTitle'", TextView.class);
    target.tvCouponDate = Utils.findRequiredViewAsType(source, R.id.tv_coupon_date, "field 'tvCouponDate'", TextView.class);
    target.tvCouponInfo = Utils.findRequiredViewAsType(source, R.id.tv_coupon_info, "field 'tvCouponInfo'", TextView.class);
    target.tvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money, "field 'tvCouponMoney'", TextView.class);
    target.btnTransfer = Utils.findRequiredViewAsType(source, R.id.btn_transfer, "field 'btnTransfer'", TextView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    target.groupRule = Utils.findRequiredViewAsType(source, R.id.group_rule, "field 'groupRule'", Group.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before the views are nulled, so
    // this binding counts as released from this point.
    MyCourseAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCouponTitle = null;
    target.tvCouponDate = null;
    target.tvCouponInfo = null;
    target.tvCouponMoney = null;
    target.btnTransfer = null;
    target.tvRule = null;
    target.groupRule = null;
    target.checkBox = null;
    target.btnShare = null;
  }
}
