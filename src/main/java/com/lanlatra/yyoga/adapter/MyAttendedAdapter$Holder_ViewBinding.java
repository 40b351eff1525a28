/*
 * Binds seven views of an attended-class row to MyAttendedAdapter.Holder: the avatar, the class
 * name, time, description and address texts, and two button texts. Construction fails if any id is
 * missing or has the wrong type. unbind nulls every field and throws if it runs again.
 */
package com.lanlatra.yyoga.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.yyoga.R;

public class MyAttendedAdapter$Holder_ViewBinding implements Unbinder {
  private MyAttendedAdapter.Holder target;

  public MyAttendedAdapter$Holder_ViewBinding(MyAttendedAdapter.Holder target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    // class_name is bound to R.id.tv_name, not to an id matching its own name.
    target.class_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'class_name'", TextView.class);
    target.reservation_time = Utils.findRequiredViewAsType(source, R.id.tv_reservation_time, "field 'reservation_time'", TextView.class);
    target.reservation_desc = Utils.findRequiredViewAsType(source, R.id.tv_reservation_desc, "field 'reservation_desc'", TextView.class);
    target.reservation_address = Utils.findRequiredViewAsType(source, R.id.tv_reservation_address, "field 'reservation_address'", TextView.class);
    target.btnReview = Utils.findRequiredViewAsType(source, R.id.btn_review, "field 'btnReview'", TextView.class);
    target.btnReview2 = Utils.findRequiredViewAsType(source, R.id.btn_review2, "field 'btnReview2'", TextView.class);
  }

  @Override
  public void unbind() {
    MyAttendedAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.class_name = null;
    target.reservation_time = null;
    target.reservation_desc = null;
    target.reservation_address = null;
    target.btnReview = null;
    target.btnReview2 = null;
  }
}
