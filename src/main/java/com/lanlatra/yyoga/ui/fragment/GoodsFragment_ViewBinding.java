/*
 * Looks up the required XRecyclerView xrv_goods and TabLayout tab_goods in the given root view and
 * assigns them to the fragment's rv and mTab fields; unbind nulls both fields before calling the
 * base unbind.
 */
package com.lanlatra.yyoga.ui.fragment;

import android.view.View;

import butterknife.internal.Utils;

import com.valtemex.base.widget.reshrecyclerview.XRecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.base.BaseFragment_ViewBinding;

public class GoodsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private GoodsFragment target;

  public GoodsFragment_ViewBinding(GoodsFragment target, View source) {
    super(target, source);
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.xrv_goods, "field 'rv'", XRecyclerView.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab_goods, "field 'mTab'", TabLayout.class);
  }

  @Override
  public void unbind() {
    GoodsFragment target = this.target;
    // target is cleared on the first unbind, so unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.mTab = null;

    super.unbind();
  }
}
