/*
 * Assigns the tv_title TextView under the row view to SelectAdapter.Holder.title and clears it
 * again on unbind, which throws IllegalStateException if called a second time.
 */
package com.lanlatra.yyoga.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.yyoga.R;

public class SelectAdapter$Holder_ViewBinding implements Unbinder {
  private SelectAdapter.Holder target;

  public SelectAdapter$Holder_ViewBinding(SelectAdapter.Holder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
