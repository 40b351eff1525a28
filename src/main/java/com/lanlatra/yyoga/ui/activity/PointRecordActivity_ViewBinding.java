/*
 * Binds PointRecordActivity's balance text view, record list and refresh layout to its fields
 * under the given root view. No click listeners are attached. unbind nulls the three fields and
 * then the superclass bindings, and it can run only once.
 */
package com.lanlatra.yyoga.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.valtemex.base.widget.reshrecyclerview.MRecyclerView;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.base.BaseActivity_ViewBinding;
import com.lanlatra.yyoga.widget.MySmartRefreshLayout;

public class PointRecordActivity_ViewBinding extends BaseActivity_ViewBinding
{
    private PointRecordActivity target;

    /**
     * Uses the activity's decor view as the root, so the ids are looked up across the whole
     * window.
     */
    public PointRecordActivity_ViewBinding(PointRecordActivity activity)
    {
        this(activity, activity.getWindow().getDecorView());
    }

    public PointRecordActivity_ViewBinding(PointRecordActivity target, View view)
    {
        super(target, view);
        this.target = target;
        target.accountBalance = Utils.findRequiredViewAsType(view, R.id.tv_account_balance, "field 'accountBalance'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(view, R.id.rv, "field 'rv'", MRecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(view, R.id.refresh, "field 'smartRefresh'", MySmartRefreshLayout.class);
    }

    public void unbind()
    {
        PointRecordActivity target = this.target;
        // A null target means the bindings were already cleared. It is nulled first, so a second
        // call throws.
        if (target != null)
        {
            this.target = null;
            target.accountBalance = null;
            target.rv = null;
            target.smartRefresh = null;
            super.unbind();
        } else
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
