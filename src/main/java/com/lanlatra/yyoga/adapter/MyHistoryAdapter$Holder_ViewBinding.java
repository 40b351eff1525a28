/*
 * Sets the four order TextView fields of a MyHistoryAdapter.Holder from ids under the row view,
 * and clears them again in unbind, which may run once after construction.
 */
package com.lanlatra.yyoga.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.yyoga.R;

public class MyHistoryAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so a second call sees null and throws.
   */
  private MyHistoryAdapter.Holder target;

  @UiThread
  public MyHistoryAdapter$Holder_ViewBinding(MyHistoryAdapter.Holder target, View source) {
    this.target = target;

    // Field names differ from the ids; for example, order_number is read from
    // tv_order_order_number. The quoted name is used in the error if a lookup fails.
    target.order_name = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'order_name'", TextView.class);
    target.order_money = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'order_money'", TextView.class);
    target.order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_order_number, "field 'order_number'", TextView.class);
    target.order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'order_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHistoryAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_name = null;
    target.order_money = null;
    target.order_number = null;
    target.order_time = null;
  }
}
