/*
 * Connects a LeftAdapter.LeftViewHolder to its row view by looking up the menu-name text view, and
 * unbind nulls it again.
 */
package com.lanlatra.yyoga.adapter.menu;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.yyoga.R;

public class LeftAdapter$LeftViewHolder_ViewBinding implements Unbinder {
  private LeftAdapter.LeftViewHolder target;

  public LeftAdapter$LeftViewHolder_ViewBinding(LeftAdapter.LeftViewHolder target, View source) {
    this.target = target;

    target.menu_name = Utils.findRequiredViewAsType(source, R.id.tv_menu_name, "field 'menu_name'", TextView.class);
  }

  @Override
  public void unbind() {
    LeftAdapter.LeftViewHolder target = this.target;
    // A second unbind fails here, since the first one already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menu_name = null;
  }
}
