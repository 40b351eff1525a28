/*
 * ButterKnife binding: after the base class binds its views, it finds R.id.rv in the inflated view
 * and stores it in the fragment's rv. unbind clears that field first and then the base bindings.
 */
package com.lanlatra.yyoga.ui.fragment.collectclass;

import android.view.View;

import butterknife.internal.Utils;

import com.valtemex.base.widget.reshrecyclerview.XRecyclerView;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.base.BaseFragment_ViewBinding;

public class NotMembershipFragemnt_ViewBinding extends BaseFragment_ViewBinding {
  private NotMembershipFragemnt target;

  public NotMembershipFragemnt_ViewBinding(NotMembershipFragemnt target, View source) {
    super(target, source);

    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    NotMembershipFragemnt target = this.target;
    // A second unbind finds target null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;

    super.unbind();
  }
}
