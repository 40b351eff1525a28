package com.lanlatra.yyoga.ui.fragment.message;

import android.view.View;

import butterknife.internal.Utils;

import com.valtemex.base.widget.reshrecyclerview.XRecyclerView;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.base.BaseFragment_ViewBinding;

public class OtherMsgFragment_ViewBinding extends BaseFragment_ViewBinding {
  private OtherMsgFragment target;

  public OtherMsgFragment_ViewBinding(OtherMsgFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout lacks an XRecyclerView with id rv.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    OtherMsgFragment target = this.target;
    // A second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the view reference after the view is gone.
    target.rv = null;

    super.unbind();
  }
}
