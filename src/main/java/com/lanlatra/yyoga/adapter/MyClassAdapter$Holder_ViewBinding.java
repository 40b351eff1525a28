/*
 * Connects the views of a MyClassAdapter.Holder to its fields and later releases them. The
 * constructor finds each view in source by id and stores it in the matching field. unbind clears
 * the stored target first, then nulls every field, so it can run only once.
 */
package com.lanlatra.yyoga.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.yyoga.R;

public class MyClassAdapter$Holder_ViewBinding implements Unbinder {
  private MyClassAdapter.Holder target;

  /**
   * Each of the seven lookups fails with an error that names the field if source lacks the id or
   * holds a view of another type, so the item layout must contain all of them.
   */
  public MyClassAdapter$Holder_ViewBinding(MyClassAdapter.Holder target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.class_time = Utils.findRequiredViewAsType(source, R.id.tv_class_time, "field 'class_time'", TextView.class);
    target.class_address = Utils.findRequiredViewAsType(source, R.id.tv_class_address, "field 'class_address'", TextView.class);
    target.sell_price = Utils.findRequiredViewAsType(source, R.id.tv_course_sell_price, "field 'sell_price'", TextView.class);
    target.origin_price = Utils.findRequiredViewAsType(source, R.id.tv_course_origin_price, "field 'origin_price'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and cleared before the views are nulled, so a second unbind
    // finds null and throws instead of touching the holder again.
    MyClassAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tv_name = null;
    target.tv_state = null;
    target.class_time = null;
    target.class_address = null;
    target.sell_price = null;
    target.origin_price = null;
  }
}
