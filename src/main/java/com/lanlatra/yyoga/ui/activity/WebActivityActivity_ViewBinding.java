/*
 * Butter Knife binding that looks up the web view, the top bar and the progress bar for
 * WebActivityActivity and assigns them to its fields; unbind clears those fields and then defers
 * to the base binding.
 */
package com.lanlatra.yyoga.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import com.valtemex.base.widget.CommonTopBar;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.base.BaseActivity_ViewBinding;

public class WebActivityActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WebActivityActivity target;

  public WebActivityActivity_ViewBinding(WebActivityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebActivityActivity_ViewBinding(WebActivityActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has another type.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    target.common_top = Utils.findRequiredViewAsType(source, R.id.common_top, "field 'common_top'", CommonTopBar.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    WebActivityActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.common_top = null;
    target.mProgressBar = null;

    super.unbind();
  }
}
