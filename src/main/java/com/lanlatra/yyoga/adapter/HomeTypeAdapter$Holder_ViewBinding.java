/*
 * Binds HomeTypeAdapter.Holder's image and text fields to the R.id.img and R.id.txt views of a
 * row, failing if either is missing. unbind clears both fields, and it throws if the fields were
 * already cleared.
 */
package com.lanlatra.yyoga.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.yyoga.R;

public class HomeTypeAdapter$Holder_ViewBinding implements Unbinder {
  private HomeTypeAdapter.Holder target;

  public HomeTypeAdapter$Holder_ViewBinding(HomeTypeAdapter.Holder target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.txt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'txt'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeTypeAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.txt = null;
  }
}
