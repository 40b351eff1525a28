/*
 * Connects the four views of a DataFilterAdapter.Holder to its fields: the image, the hot badge,
 * the title and the row container. unbind clears all four fields. The target is nulled first, so a
 * repeated unbind throws IllegalStateException instead of touching a released holder.
 */
package com.lanlatra.yyoga.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.yyoga.R;

public class DataFilterAdapter$Holder_ViewBinding implements Unbinder {
  private DataFilterAdapter.Holder target;

  public DataFilterAdapter$Holder_ViewBinding(DataFilterAdapter.Holder target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.hot_img = Utils.findRequiredViewAsType(source, R.id.hot_img, "field 'hot_img'", ImageView.class);
    target.txt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'txt'", TextView.class);
    target.ll_plate = Utils.findRequiredViewAsType(source, R.id.ll_plate, "field 'll_plate'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DataFilterAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.hot_img = null;
    target.txt = null;
    target.ll_plate = null;
  }
}
