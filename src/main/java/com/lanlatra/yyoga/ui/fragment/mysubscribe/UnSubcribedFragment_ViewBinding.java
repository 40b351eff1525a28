/*
 * Binds and releases the fragment's list view. The constructor looks up the view with id rv in the
 * inflated layout and stores it in the fragment's rv field, failing if it is absent or of another
 * type. unbind clears that field again and then lets the base binding release its own views.
 */
package com.lanlatra.yyoga.ui.fragment.mysubscribe;

import android.view.View;

import butterknife.internal.Utils;

import com.valtemex.base.widget.reshrecyclerview.XRecyclerView;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.base.BaseFragment_ViewBinding;

public class UnSubcribedFragment_ViewBinding extends BaseFragment_ViewBinding {
  private UnSubcribedFragment target;

  public UnSubcribedFragment_ViewBinding(UnSubcribedFragment target, View source) {
    super(target, source);

    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    UnSubcribedFragment target = this.target;
    // A second unbind is refused with an exception, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;

    super.unbind();
  }
}
