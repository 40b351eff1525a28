/*
 * Connects the eight views of a MyCollectClassAdapter.Holder, among them a LikeView, to its fields
 * and releases them. The constructor finds each required view in source by id and type. unbind
 * nulls the stored target before clearing the fields, so a second call throws.
 */
package com.lanlatra.yyoga.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.widget.likeviewlibrary.LikeView;

public class MyCollectClassAdapter$Holder_ViewBinding implements Unbinder {
  private MyCollectClassAdapter.Holder target;

  /**
   * A missing id, or a view that is not the expected class, ends binding with an error naming the
   * field. So item_my_collect_class must hold all eight ids, including iv_praise as a LikeView.
   */
  public MyCollectClassAdapter$Holder_ViewBinding(MyCollectClassAdapter.Holder target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.class_time = Utils.findRequiredViewAsType(source, R.id.tv_class_time, "field 'class_time'", TextView.class);
    target.class_address = Utils.findRequiredViewAsType(source, R.id.tv_class_address, "field 'class_address'", TextView.class);
    target.sell_price = Utils.findRequiredViewAsType(source, R.id.tv_course_sell_price, "field 'sell_price'", TextView.class);
    target.origin_price = Utils.findRequiredViewAsType(source, R.id.tv_course_origin_price, "field 'origin_price'", TextView.class);
    target.likeView = Utils.findRequiredViewAsType(source, R.id.iv_praise, "field 'likeView'", LikeView.class);
  }

  @Override
  public void unbind() {
    // The target is cleared before the fields are nulled, so repeated unbinds fail with
    // IllegalStateException.
    MyCollectClassAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tv_name = null;
    target.tv_state = null;
    target.class_time = null;
    target.class_address = null;
    target.sell_price = null;
    target.origin_price = null;
    target.likeView = null;
  }
}
