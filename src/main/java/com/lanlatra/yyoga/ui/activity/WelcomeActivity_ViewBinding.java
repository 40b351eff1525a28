/*
 * Butter Knife binding for WelcomeActivity. It looks up the skip label, assigns it to the
 * activity's field and sends its debounced clicks to onClickView; unbind clears the field, removes
 * the listener and then defers to the base binding.
 */
package com.lanlatra.yyoga.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.base.BaseActivity_ViewBinding;

public class WelcomeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WelcomeActivity target;

  private View skipView;

  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the layout has no skip view, and castView checks that it is a
    // TextView.
    view = Utils.findRequiredView(source, R.id.skip, "field 'skip' and method 'onClickView'");
    target.skip = Utils.castView(view, R.id.skip, "field 'skip'", TextView.class);
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WelcomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.skip = null;

    // Removing the listener drops the view's reference to the activity, so a late click cannot
    // reach it.
    skipView.setOnClickListener(null);
    skipView = null;

    super.unbind();
  }
}
