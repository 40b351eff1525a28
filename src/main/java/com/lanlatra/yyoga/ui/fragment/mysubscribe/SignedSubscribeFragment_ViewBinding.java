/*
 * Fills the fragment's rv field from the view with id rv under the given root once the base
 * binding is done, and clears the field on unbind.
 */
package com.lanlatra.yyoga.ui.fragment.mysubscribe;

import android.view.View;

import butterknife.internal.Utils;

import com.valtemex.base.widget.reshrecyclerview.XRecyclerView;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.base.BaseFragment_ViewBinding;

public class SignedSubscribeFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SignedSubscribeFragment target;

  public SignedSubscribeFragment_ViewBinding(SignedSubscribeFragment target, View source) {
    super(target, source);

    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    SignedSubscribeFragment target = this.target;
    // Target is cleared by the first unbind, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;

    super.unbind();
  }
}
