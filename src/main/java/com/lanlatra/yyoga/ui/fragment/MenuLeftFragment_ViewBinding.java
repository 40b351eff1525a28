// Generated code from Butter Knife. Do not modify!
package com.lanlatra.yyoga.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.base.BaseFragment_ViewBinding;

/**
 * Binds MenuLeftFragment's title and its two lists, and sends clicks on tv_menu_sure to
 * onViewClicked. Every lookup is required, so a layout lacking any of these ids makes the
 * constructor throw.
 */
public class MenuLeftFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MenuLeftFragment target;

  /**
   * Only reference to the confirm button, kept so unbind can remove its listener.
   */
  private View tvMenuSureViewRef;

  @UiThread
  public MenuLeftFragment_ViewBinding(final MenuLeftFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.menu_title = Utils.findRequiredViewAsType(source, R.id.tv_menu_title, "field 'menu_title'", TextView.class);
    target.rv_left = Utils.findRequiredViewAsType(source, R.id.rv_menu_left, "field 'rv_left'", RecyclerView.class);
    target.rv_right = Utils.findRequiredViewAsType(source, R.id.rv_menu_right, "field 'rv_right'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_menu_sure, "method 'onViewClicked'");
    tvMenuSureViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MenuLeftFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menu_title = null;
    target.rv_left = null;
    target.rv_right = null;

    // Detaching the listener drops the button's route back to the fragment.
    tvMenuSureViewRef.setOnClickListener(null);
    tvMenuSureViewRef = null;

    super.unbind();
  }
}
