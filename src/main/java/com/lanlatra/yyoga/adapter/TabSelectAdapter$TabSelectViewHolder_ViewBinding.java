/*
 * Assigns the cb_tab TextView under the row view to TabSelectAdapter.TabSelectViewHolder.cb_tab
 * and nulls it on unbind. A second unbind call throws IllegalStateException because the target is
 * cleared first.
 */
package com.lanlatra.yyoga.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.yyoga.R;

public class TabSelectAdapter$TabSelectViewHolder_ViewBinding implements Unbinder {
  private TabSelectAdapter.TabSelectViewHolder target;

  public TabSelectAdapter$TabSelectViewHolder_ViewBinding(TabSelectAdapter.TabSelectViewHolder target,
      View source) {
    this.target = target;

    target.cb_tab = Utils.findRequiredViewAsType(source, R.id.cb_tab, "field 'cb_tab'", TextView.class);
  }

  @Override
  public void unbind() {
    TabSelectAdapter.TabSelectViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb_tab = null;
  }
}
