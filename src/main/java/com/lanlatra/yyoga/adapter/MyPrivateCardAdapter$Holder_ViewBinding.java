/*
 * Binds the five annotated view fields of a private-card row holder to the views with the matching
 * ids, and nulls them on unbind. A second unbind finds target null and throws
 * IllegalStateException.
 */
package com.lanlatra.yyoga.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.yyoga.R;

public class MyPrivateCardAdapter$Holder_ViewBinding implements Unbinder {
  private MyPrivateCardAdapter.Holder target;

  public MyPrivateCardAdapter$Holder_ViewBinding(MyPrivateCardAdapter.Holder target, View source) {
    this.target = target;

    // The img field is filled from the circle_img id. Each lookup throws if the id is missing or
    // the view has another type.
    target.img = Utils.findRequiredViewAsType(source, R.id.circle_img, "field 'img'", ImageView.class);
    target.tv_teacher_name = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tv_teacher_name'", TextView.class);
    target.tv_card_name = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tv_card_name'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
  }

  @Override
  public void unbind() {
    // The holder is read into a local before this.target is cleared, so the fields can still be
    // nulled afterwards.
    MyPrivateCardAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tv_teacher_name = null;
    target.tv_card_name = null;
    target.tv_num = null;
    target.tv_status = null;
  }
}
