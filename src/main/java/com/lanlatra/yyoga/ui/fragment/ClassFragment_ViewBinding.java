/*
 * Binds ClassFragment's views by id into its fields and nulls them again on unbind, after which
 * the base binding is released.
 */
package com.lanlatra.yyoga.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.valtemex.base.widget.reshrecyclerview.XRecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.base.BaseFragment_ViewBinding;

public class ClassFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ClassFragment target;

  public ClassFragment_ViewBinding(ClassFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws when the id is absent from the layout or the view has another type, so
    // the layout must supply all six.
    target.mTab1 = Utils.findRequiredViewAsType(source, R.id.tab1, "field 'mTab1'", TabLayout.class);
    target.sxlp_ll = Utils.findRequiredViewAsType(source, R.id.sxlp_ll, "field 'sxlp_ll'", LinearLayout.class);
    target.sxlp_tv = Utils.findRequiredViewAsType(source, R.id.sxlp_tv, "field 'sxlp_tv'", TextView.class);
    target.search_teacher_et = Utils.findRequiredViewAsType(source, R.id.search_teacher_et, "field 'search_teacher_et'", EditText.class);
    target.rv_tab = Utils.findRequiredViewAsType(source, R.id.rv_tab, "field 'rv_tab'", RecyclerView.class);
    // mRv is read from the view with id mrv_class.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.mrv_class, "field 'mRv'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    ClassFragment target = this.target;
    // Unbinding twice fails here, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab1 = null;
    target.sxlp_ll = null;
    target.sxlp_tv = null;
    target.search_teacher_et = null;
    target.rv_tab = null;
    target.mRv = null;

    super.unbind();
  }
}
