/*
 * Connects MyClubCardActivity's annotated view fields to views looked up by id, by default under
 * the activity's decor view. It also routes clicks on the empty view to onViewClicked. unbind
 * clears the fields and that listener and may run only once.
 */
package com.lanlatra.yyoga.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtemex.base.widget.CommonTopBar;
import com.google.android.material.tabs.TabLayout;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.base.BaseActivity_ViewBinding;
import com.lanlatra.yyoga.widget.EmptyView;
import com.lanlatra.yyoga.widget.MySmartRefreshLayout;
import com.lanlatra.yyoga.widget.swipe.SwipeMenuRecyclerView;

public class MyClubCardActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Holds the activity until unbind; null means unbinding already happened.
     */
    private MyClubCardActivity target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View emptyClickView;

    public MyClubCardActivity_ViewBinding(MyClubCardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyClubCardActivity_ViewBinding(final MyClubCardActivity target, View source) {
        // The base binding runs first, then this class's fields.
        super(target, source);
        this.target = target;

        // A missing view or wrong type raises an error naming the field.
        target.rv = Utils.findRequiredViewAsType(source, R.id.xrv_club_card, "field 'rv'", SwipeMenuRecyclerView.class);
        target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", MySmartRefreshLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.empty, "field 'empty' and method 'onViewClicked'");
        target.empty = Utils.castView(view, R.id.empty, "field 'empty'", EmptyView.class);
        emptyClickView = view;
        // Repeated clicks that arrive before the previous one is handled are dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mTab = Utils.findRequiredViewAsType(source, R.id.club_card_tab, "field 'mTab'", TabLayout.class);
        target.commonBar = Utils.findRequiredViewAsType(source, R.id.commonBar, "field 'commonBar'", CommonTopBar.class);
    }

    @Override
    public void unbind() {
        MyClubCardActivity target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.smart_refresh = null;
        target.empty = null;
        target.mTab = null;
        target.commonBar = null;

        // Removing the listener stops the view from calling back into the activity.
        emptyClickView.setOnClickListener(null);
        emptyClickView = null;

        super.unbind();
    }
}
