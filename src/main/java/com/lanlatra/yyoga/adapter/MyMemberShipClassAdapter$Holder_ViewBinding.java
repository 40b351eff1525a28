/*
 * Fills the image, text and LikeView fields of a MyMemberShipClassAdapter.Holder from views under
 * the source row, and later nulls them. The constructor must run before unbind, and unbind can run
 * only once.
 */
package com.lanlatra.yyoga.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.widget.likeviewlibrary.LikeView;

public class MyMemberShipClassAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Held between binding and unbind. It is null afterward, which makes a repeated unbind throw.
   */
  private MyMemberShipClassAdapter.Holder target;

  @UiThread
  public MyMemberShipClassAdapter$Holder_ViewBinding(MyMemberShipClassAdapter.Holder target,
      View source) {
    this.target = target;

    // Each view is found by id and cast to the field's type. A missing id or a type mismatch
    // throws during construction, naming the field.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.class_time = Utils.findRequiredViewAsType(source, R.id.tv_class_time, "field 'class_time'", TextView.class);
    target.class_address = Utils.findRequiredViewAsType(source, R.id.tv_class_address, "field 'class_address'", TextView.class);
    target.class_desc = Utils.findRequiredViewAsType(source, R.id.tv_class_desc, "field 'class_desc'", TextView.class);
    // The like control uses id iv_praise and must be a LikeView in the layout.
    target.likeView = Utils.findRequiredViewAsType(source, R.id.iv_praise, "field 'likeView'", LikeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMemberShipClassAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tv_name = null;
    target.tv_state = null;
    target.class_time = null;
    target.class_address = null;
    target.class_desc = null;
    target.likeView = null;
  }
}
