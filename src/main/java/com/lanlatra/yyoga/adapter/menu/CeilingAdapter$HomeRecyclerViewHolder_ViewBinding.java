/*
 * Connects a CeilingAdapter.HomeRecyclerViewHolder to its row view. The constructor looks up the
 * avatar image and the five text views by id, and unbind nulls all six fields.
 */
package com.lanlatra.yyoga.adapter.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.yyoga.R;

public class CeilingAdapter$HomeRecyclerViewHolder_ViewBinding implements Unbinder {
  private CeilingAdapter.HomeRecyclerViewHolder target;

  public CeilingAdapter$HomeRecyclerViewHolder_ViewBinding(CeilingAdapter.HomeRecyclerViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the row layout or its view has
    // another type, and it names the field in the message.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_option = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tv_option'", TextView.class);
  }

  @Override
  public void unbind() {
    CeilingAdapter.HomeRecyclerViewHolder target = this.target;
    // A second unbind fails here, because the first one already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tv_name = null;
    target.tv_state = null;
    target.tv_time = null;
    target.tv_desc = null;
    target.tv_option = null;
  }
}
