/*
 * Looks up the rv view in the inflated layout, assigns it to the fragment's field, and sets the
 * field back to null when bindings are released, before the base class releases its own.
 */
package com.lanlatra.yyoga.ui.fragment.message;

import android.view.View;

import butterknife.internal.Utils;

import com.valtemex.base.widget.reshrecyclerview.XRecyclerView;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.base.BaseFragment_ViewBinding;

public class SystemMsgFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SystemMsgFragment target;

  public SystemMsgFragment_ViewBinding(SystemMsgFragment target, View source) {
    super(target, source);

    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    SystemMsgFragment target = this.target;
    // Calling unbind twice throws, since the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;

    super.unbind();
  }
}
