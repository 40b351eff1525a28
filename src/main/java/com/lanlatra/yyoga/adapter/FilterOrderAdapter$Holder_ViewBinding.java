/*
 * Assigns the image and title views of a FilterOrderAdapter.Holder from the inflated item view,
 * checking both id and type. unbind nulls both fields after clearing the target, so a repeated
 * unbind throws IllegalStateException.
 */
package com.lanlatra.yyoga.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.yyoga.R;

public class FilterOrderAdapter$Holder_ViewBinding implements Unbinder {
  private FilterOrderAdapter.Holder target;

  public FilterOrderAdapter$Holder_ViewBinding(FilterOrderAdapter.Holder target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.txt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'txt'", TextView.class);
  }

  @Override
  public void unbind() {
    FilterOrderAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.txt = null;
  }
}
