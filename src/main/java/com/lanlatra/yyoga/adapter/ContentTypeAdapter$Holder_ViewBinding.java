/*
 * Looks up the text view and constraint layout of a ContentTypeAdapter.Holder in the inflated item
 * view and stores them in the holder's fields. unbind nulls both fields and clears the target, so
 * calling it twice throws IllegalStateException.
 */
package com.lanlatra.yyoga.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.yyoga.R;

public class ContentTypeAdapter$Holder_ViewBinding implements Unbinder {
  private ContentTypeAdapter.Holder target;

  public ContentTypeAdapter$Holder_ViewBinding(ContentTypeAdapter.Holder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or has another view type, so
    // item_content_type must contain both views.
    target.item_content_type_tv = Utils.findRequiredViewAsType(source, R.id.item_content_type_tv, "field 'item_content_type_tv'", TextView.class);
    target.item_constraint = Utils.findRequiredViewAsType(source, R.id.item_constraint, "field 'item_constraint'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ContentTypeAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_content_type_tv = null;
    target.item_constraint = null;
  }
}
