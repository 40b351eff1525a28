/*
 * Binds ProtocolsActivity's content text view and common top bar under the given root view. unbind
 * nulls both fields and then releases the superclass bindings. It works once; a second call throws
 * IllegalStateException.
 */
package com.lanlatra.yyoga.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.valtemex.base.widget.CommonTopBar;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.base.BaseActivity_ViewBinding;

public class ProtocolsActivity_ViewBinding extends BaseActivity_ViewBinding
{
    private ProtocolsActivity target;

    /**
     * Uses the activity's decor view, so both ids are looked up across the whole window.
     */
    public ProtocolsActivity_ViewBinding(ProtocolsActivity activity)
    {
        this(activity, activity.getWindow().getDecorView());
    }

    public ProtocolsActivity_ViewBinding(ProtocolsActivity target, View view)
    {
        super(target, view);
        this.target = target;
        target.tv_content = Utils.findRequiredViewAsType(view, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.common_top = Utils.findRequiredViewAsType(view, R.id.common_top, "field 'common_top'", CommonTopBar.class);
    }

    public void unbind()
    {
        ProtocolsActivity target = this.target;
        // target is cleared first and acts as the flag that makes a repeat unbind throw.
        if (target != null)
        {
            this.target = null;
            target.tv_content = null;
            target.common_top = null;
            super.unbind();
        } else
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
