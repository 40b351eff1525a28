/*
 * Assigns the image and title views of a FilterAdapter.Holder from the item view, checking both id
 * and type, and nulls them on unbind. The target is cleared first, so a second unbind throws
 * IllegalStateException.
 */
package com.lanlatra.yyoga.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.yyoga.R;

public class FilterAdapter$Holder_ViewBinding implements Unbinder {
  private FilterAdapter.Holder target;

  public FilterAdapter$Holder_ViewBinding(FilterAdapter.Holder target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.txt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'txt'", TextView.class);
  }

  @Override
  public void unbind() {
    FilterAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.txt = null;
  }
}
