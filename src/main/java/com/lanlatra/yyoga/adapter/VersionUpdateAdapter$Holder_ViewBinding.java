/*
 * Connects a VersionUpdateAdapter.Holder to its item view by looking up the release-name text view
 * at construction, and detaches it again in unbind by nulling that field.
 */
package com.lanlatra.yyoga.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.yyoga.R;

public class VersionUpdateAdapter$Holder_ViewBinding implements Unbinder {
  private VersionUpdateAdapter.Holder target;

  public VersionUpdateAdapter$Holder_ViewBinding(VersionUpdateAdapter.Holder target, View source) {
    this.target = target;

    target.release_name = Utils.findRequiredViewAsType(source, R.id.tv_release_name, "field 'release_name'", TextView.class);
  }

  @Override
  public void unbind() {
    VersionUpdateAdapter.Holder target = this.target;
    // A second unbind call fails here, since the first one already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.release_name = null;
  }
}
