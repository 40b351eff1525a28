/*
 * Binds the single SelectConditionView of a ConditionAdapter.Holder from its item view, and
 * releases it again on unbind.
 */
package com.lanlatra.yyoga.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.widget.edit.SelectConditionView;

public class ConditionAdapter$Holder_ViewBinding implements Unbinder {
  private ConditionAdapter.Holder target;

  public ConditionAdapter$Holder_ViewBinding(ConditionAdapter.Holder target, View source) {
    this.target = target;

    target.scv = Utils.findRequiredViewAsType(source, R.id.scv, "field 'scv'", SelectConditionView.class);
  }

  @Override
  public void unbind() {
    ConditionAdapter.Holder target = this.target;
    // The target is nulled before the field is cleared, so any later unbind finds null and throws
    // instead of touching a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scv = null;
  }
}
