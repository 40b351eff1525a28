/*
 * Binds the views of a MyWebViewActivity layout to the activity's fields and sends clicks on the
 * top bar's left, right and close buttons to the activity's onViewClicked; unbind undoes all of
 * it. The constructor looks up each view by id under the given root, and Butter Knife's Utils
 * throws when a view is missing or has the wrong type. The three clickable views are also kept in
 * this class's own fields so that unbind can detach their listeners. The superclass binding is set
 * up first and released last, and unbind works only once.
 */
package com.lanlatra.yyoga.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.base.BaseActivity_ViewBinding;

public class MyWebViewActivity_ViewBinding extends BaseActivity_ViewBinding
{
    private MyWebViewActivity target;
    /**
     * Together with the next two fields, this holds one of the clickable buttons (left, right,
     * close in that order) only so unbind can remove its listener later.
     */
    private View           view7f08034c;
    private View           view7f08034e;
    private View           view7f080349;

    /**
     * Uses the window's decor view as the root, so each id is searched for across the whole
     * activity window.
     */
    public MyWebViewActivity_ViewBinding(MyWebViewActivity activity)
    {
        this(activity, activity.getWindow().getDecorView());
    }

    public MyWebViewActivity_ViewBinding(final MyWebViewActivity target, View view)
    {
        super(target, view);
        this.target = target;
        target.mWebView = Utils.findRequiredViewAsType(view, R.id.webView, "field 'mWebView'", WebView.class);
        // The description names both the field and the click method, and it appears in the
        // exception message if the view is missing.
        View leftView = Utils.findRequiredView(view, R.id.top_bar_left_img, "field 'left_img' and method 'onViewClicked'");
        target.left_img = Utils.castView(leftView, R.id.top_bar_left_img, "field 'left_img'", ImageButton.class);
        this.view7f08034c = leftView;
        // The debouncing listener ignores a tap that comes right after one it has just handled.
        // All three buttons share onViewClicked, which tells them apart by the view passed in.
        leftView.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        target.bar_text = Utils.findRequiredViewAsType(view, R.id.top_bar_text, "field 'bar_text'", TextView.class);
        View rightView = Utils.findRequiredView(view, R.id.top_bar_right_img, "field 'right_img' and method 'onViewClicked'");
        target.right_img = Utils.castView(rightView, R.id.top_bar_right_img, "field 'right_img'", ImageButton.class);
        this.view7f08034e = rightView;
        rightView.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        View closeView = Utils.findRequiredView(view, R.id.top_bar_close, "field 'bar_close' and method 'onViewClicked'");
        target.bar_close = Utils.castView(closeView, R.id.top_bar_close, "field 'bar_close'", ImageButton.class);
        this.view7f080349 = closeView;
        closeView.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        // The download row and its two text views are bound without listeners, so unbind only
        // nulls them.
        target.download_ll = Utils.findRequiredViewAsType(view, R.id.download_ll, "field 'download_ll'", LinearLayout.class);
        target.tv_download = Utils.findRequiredViewAsType(view, R.id.tv_download, "field 'tv_download'", TextView.class);
        target.tv_downloadurl = Utils.findRequiredViewAsType(view, R.id.tv_downloadurl, "field 'tv_downloadurl'", TextView.class);
    }

    public void unbind()
    {
        MyWebViewActivity target = this.target;
        // target also serves as the "still bound" flag. It is nulled first, so a second call
        // reaches the else branch and throws.
        if (target != null)
        {
            this.target = null;
            target.mWebView = null;
            target.left_img = null;
            target.bar_text = null;
            target.right_img = null;
            target.bar_close = null;
            target.download_ll = null;
            target.tv_download = null;
            target.tv_downloadurl = null;
            // Clearing each listener drops the anonymous classes, which capture target, from the
            // views.
            this.view7f08034c.setOnClickListener(null);
            this.view7f08034c = null;
            this.view7f08034e.setOnClickListener(null);
            this.view7f08034e = null;
            this.view7f080349.setOnClickListener(null);
            this.view7f080349 = null;
            // The superclass releases its own bindings only after this class has cleared its
            // fields.
            super.unbind();
        } else
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
