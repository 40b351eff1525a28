/*
 * Finds the view with id rv in the inflated layout and stores it in the fragment's rv field, then
 * clears that field on unbind, on top of the base class binding.
 */
package com.lanlatra.yyoga.ui.fragment.message;

import android.view.View;

import butterknife.internal.Utils;

import com.valtemex.base.widget.reshrecyclerview.XRecyclerView;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.base.BaseFragment_ViewBinding;

public class CourseMsgFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CourseMsgFragment target;

  public CourseMsgFragment_ViewBinding(CourseMsgFragment target, View source) {
    super(target, source);

    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    CourseMsgFragment target = this.target;
    // A second unbind throws, because the first one drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;

    super.unbind();
  }
}
