/*
 * Binds the six views of one home course row to the fields of HomeCourseListAdapter.Holder when
 * constructed, and sets them back to null on unbind. Construction looks each view up by resource
 * id in the given row and fails at once if one is missing or has the wrong type.
 */
package com.lanlatra.yyoga.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.yyoga.R;

public class HomeCourseListAdapter$Holder_ViewBinding implements Unbinder {
  private HomeCourseListAdapter.Holder target;

  public HomeCourseListAdapter$Holder_ViewBinding(HomeCourseListAdapter.Holder target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_option = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tv_option'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeCourseListAdapter.Holder target = this.target;
    // Unbind can run only once per binding. A second call finds the target already cleared and
    // throws instead of silently doing nothing.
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
