/*
 * Binds each view field of an order row holder to the view with the matching id inside the row,
 * and clears those fields again on unbind. The constructor fills all thirteen fields as soon as it
 * runs. unbind may run only once, because a second call finds target already null and throws
 * IllegalStateException.
 */
package com.lanlatra.yyoga.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.yyoga.R;

public class MyOrderAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields were filled. unbind reads it and then sets it to null to mark the
   * bindings as cleared.
   */
  private MyOrderAdapter.Holder target;

  public MyOrderAdapter$Holder_ViewBinding(MyOrderAdapter.Holder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not an ImageView. The
    // quoted field name is used in that error message. The img field comes from the img_order id.
    target.img = Utils.findRequiredViewAsType(source, R.id.img_order, "field 'img'", ImageView.class);
    target.order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'order_number'", TextView.class);
    target.order_state = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'order_state'", TextView.class);
    target.order_name = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'order_name'", TextView.class);
    target.order_activities = Utils.findRequiredViewAsType(source, R.id.tv_order_activities, "field 'order_activities'", TextView.class);
    target.activities_desc = Utils.findRequiredViewAsType(source, R.id.tv_order_activities_desc, "field 'activities_desc'", TextView.class);
    target.sell_price = Utils.findRequiredViewAsType(source, R.id.tv_order_sell_price, "field 'sell_price'", TextView.class);
    target.origin_price = Utils.findRequiredViewAsType(source, R.id.tv_order_origin_price, "field 'origin_price'", TextView.class);
    target.order_amount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'order_amount'", TextView.class);
    target.order_sum = Utils.findRequiredViewAsType(source, R.id.tv_order_sum, "field 'order_sum'", TextView.class);
    target.order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'order_time'", TextView.class);
    target.order_location = Utils.findRequiredViewAsType(source, R.id.tv_order_location, "field 'order_location'", TextView.class);
    // The row root is bound as a ConstraintLayout, so the layout must use that type for the cast
    // to succeed.
    target.con_lay = Utils.findRequiredViewAsType(source, R.id.con_lay, "field 'con_lay'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    // The holder is copied to a local first, so this.target can be cleared before the fields are
    // nulled.
    MyOrderAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.img = null;
    target.order_number = null;
    target.order_state = null;
    target.order_name = null;
    target.order_activities = null;
    target.activities_desc = null;
    target.sell_price = null;
    target.origin_price = null;
    target.order_amount = null;
    target.order_sum = null;
    target.order_time = null;
    target.order_location = null;
    target.con_lay = null;
  }
}
