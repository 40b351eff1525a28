/*
 * Binds the views of MineFragment's layout to the fragment's fields and sends taps on ten of them
 * to its single onViewClicked(View) handler. The constructor looks up each view by resource ID
 * inside the given root view and stores it on the fragment. For each clickable view it also keeps
 * its own reference and installs a debouncing listener. unbind() undoes this: it clears every
 * fragment field, detaches every listener through the kept references, then lets the base binding
 * clear its part. The constructor must run before unbind(), and unbind() may run only once.
 */
package com.lanlatra.yyoga.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.base.BaseFragment_ViewBinding;
import com.lanlatra.yyoga.widget.MySmartRefreshLayout;
import com.lanlatra.yyoga.widget.RightDeltoidView;
import com.lanlatra.yyoga.widget.pagerindicator.AutoLoopViewPager;

public class MineFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Set only between construction and unbind(); unbind() sets it to null and uses that null to
     * reject a second call.
     */
    private MineFragment target;

    /**
     * References to the ten clickable views, kept so unbind() can remove their listeners; the
     * settings, balance and points views have no matching field on the fragment, so these are the
     * only handles to them.
     */
    private View userHeaderViewRef;
    private View messageViewRef;
    private View saomiaoViewRef;
    private View userNameViewRef;
    private View reservationRecordViewRef;
    private View myCoursesViewRef;
    private View giveCardViewRef;
    private View setViewRef;
    private View balanceViewRef;
    private View pointsViewRef;

    public MineFragment_ViewBinding(MineFragment target, View source) {
        // The base binding gets the same target and root view before any of this class's lookups
        // run.
        super(target, source);

        this.target = target;

        // Each findRequired call throws an exception naming the quoted field when source has no
        // view with that ID, or, for the typed variant, when the view is of another class; binding
        // stops at the first such failure.
        target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", MySmartRefreshLayout.class);
        View view;
        // Clickable views are looked up untyped first so the same View can be cast for the field,
        // kept for unbind() and given a listener; the description string names both uses for the
        // error message.
        view = Utils.findRequiredView(source, R.id.iv_user_header, "field 'user_header' and method 'onViewClicked'");
        target.user_header = Utils.castView(view, R.id.iv_user_header, "field 'user_header'", ImageView.class);
        userHeaderViewRef = view;
        // DebouncingOnClickListener drops further clicks until the current one has been handled
        // and the main thread has moved on, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All ten listeners call the same handler, which gets the tapped view as its only
                // way to tell them apart.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_message, "field 'iv_message' and method 'onViewClicked'");
        target.iv_message = Utils.castView(view, R.id.iv_message, "field 'iv_message'", ImageView.class);
        messageViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_saomiao, "field 'iv_saomiao' and method 'onViewClicked'");
        target.iv_saomiao = Utils.castView(view, R.id.iv_saomiao, "field 'iv_saomiao'", ImageView.class);
        saomiaoViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'user_name' and method 'onViewClicked'");
        target.user_name = Utils.castView(view, R.id.tv_user_name, "field 'user_name'", TextView.class);
        userNameViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        // Looked up without a type, so this field takes whatever View subclass the layout puts
        // there; the same holds for vvPoint.
        target.vvLoopLine = Utils.findRequiredView(source, R.id.vv_loop_line, "field 'vvLoopLine'");
        target.training_time = Utils.findRequiredViewAsType(source, R.id.tv_training_time, "field 'training_time'", TextView.class);
        target.frame1 = Utils.findRequiredViewAsType(source, R.id.frame1, "field 'frame1'", FrameLayout.class);
        target.autoLoop1 = Utils.findRequiredViewAsType(source, R.id.autoLoop1, "field 'autoLoop1'", AutoLoopViewPager.class);
        target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
        target.autoLoop = Utils.findRequiredViewAsType(source, R.id.autoLoop, "field 'autoLoop'", AutoLoopViewPager.class);
        target.rv_module = Utils.findRequiredViewAsType(source, R.id.rv_module, "field 'rv_module'", RecyclerView.class);
        // Field names need not match IDs: rv_collection is bound from rv_my_collection and
        // rv_services from rv_other_services.
        target.rv_collection = Utils.findRequiredViewAsType(source, R.id.rv_my_collection, "field 'rv_collection'", RecyclerView.class);
        target.rv_services = Utils.findRequiredViewAsType(source, R.id.rv_other_services, "field 'rv_services'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_reservation_record, "field 'reservation_record' and method 'onViewClicked'");
        target.reservation_record = Utils.castView(view, R.id.ll_reservation_record, "field 'reservation_record'", LinearLayout.class);
        reservationRecordViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_courses, "field 'my_courses' and method 'onViewClicked'");
        target.my_courses = Utils.castView(view, R.id.ll_my_courses, "field 'my_courses'", LinearLayout.class);
        myCoursesViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.rv_courses = Utils.findRequiredViewAsType(source, R.id.rv_my_courses, "field 'rv_courses'", RecyclerView.class);
        target.rv_reservation = Utils.findRequiredViewAsType(source, R.id.rv_my_reservation, "field 'rv_reservation'", RecyclerView.class);

        target.llUserPoint = Utils.findRequiredViewAsType(source, R.id.ll_user_point, "field 'llUserPoint'", LinearLayout.class);

        target.vvPoint = Utils.findRequiredView(source, R.id.vv_point, "field 'vvPoint'");

        view = Utils.findRequiredView(source, R.id.tv_give_card, "field 'give_card' and method 'onViewClicked'");
        target.give_card = Utils.castView(view, R.id.tv_give_card, "field 'give_card'", TextView.class);
        giveCardViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.is_view = Utils.findRequiredViewAsType(source, R.id.is_view, "field 'is_view'", RightDeltoidView.class);

        // From here on the clickable views have no fragment field, so the listener is their only
        // binding and the description names only the method.
        view = Utils.findRequiredView(source, R.id.iv_set, "method 'onViewClicked'");
        setViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_balance, "method 'onViewClicked'");
        balanceViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_points, "method 'onViewClicked'");
        pointsViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MineFragment target = this.target;
        // A second unbind() finds target already null and throws instead of touching cleared
        // state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the views are, while the rest of this method works on the
        // local copy.
        this.target = null;

        // Nulling each field lets the views be collected while the fragment object lives on, and
        // makes later use of them fail with a null pointer.
        target.smart_refresh = null;
        target.user_header = null;
        target.iv_message = null;
        target.iv_saomiao = null;
        target.user_name = null;
        target.tvPoints = null;
        target.tvBalance = null;
        target.vvLoopLine = null;
        target.training_time = null;
        target.frame1 = null;
        target.autoLoop1 = null;
        target.frame = null;
        target.autoLoop = null;
        target.rv_module = null;
        target.rv_collection = null;
        target.rv_services = null;
        target.reservation_record = null;
        target.my_courses = null;
        target.rv_courses = null;
        target.rv_reservation = null;
        target.llUserPoint = null;
        target.vvPoint = null;
        target.give_card = null;
        target.is_view = null;

        // None of these references can be null here, because the constructor either set all ten or
        // threw. Removing each listener drops its hold on the fragment, which the anonymous
        // listeners capture.
        userHeaderViewRef.setOnClickListener(null);
        userHeaderViewRef = null;
        messageViewRef.setOnClickListener(null);
        messageViewRef = null;
        saomiaoViewRef.setOnClickListener(null);
        saomiaoViewRef = null;
        userNameViewRef.setOnClickListener(null);
        userNameViewRef = null;
        reservationRecordViewRef.setOnClickListener(null);
        reservationRecordViewRef = null;
        myCoursesViewRef.setOnClickListener(null);
        myCoursesViewRef = null;
        giveCardViewRef.setOnClickListener(null);
        giveCardViewRef = null;
        setViewRef.setOnClickListener(null);
        setViewRef = null;
        balanceViewRef.setOnClickListener(null);
        balanceViewRef = null;
        pointsViewRef.setOnClickListener(null);
        pointsViewRef = null;

        // The base binding clears its part last, after this class's own fields and listeners.
        super.unbind();
    }
}
