// Generated code from Butter Knife. Do not modify!
package com.lanlatra.yyoga.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.base.BaseFragment_ViewBinding;
import com.lanlatra.yyoga.widget.MySmartRefreshLayout;
import com.lanlatra.yyoga.widget.pagerindicator.AutoLoopViewPager;
import com.lanlatra.yyoga.widget.pagerindicator.CirclePageIndicator;

/**
 * Binds HomeFragment's views and its nine onViewClicked ids (their numbers are pinned in
 * res/values/public.xml, as HomeFragment's @OnClick names them by number).
 */
public class HomeFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Bound fragment; unbind sets it to null, and that null is how a second unbind is detected.
   */
  private HomeFragment target;

  /**
   * Kept only so unbind can detach the click listener; there is one such reference per clickable
   * view.
   */
  private View ivShopImgViewRef;

  private View tvStoresScheduleViewRef;

  private View imgAboutViewRef;

  private View llReservationRecordViewRef;

  private View tvLocationViewRef;

  private View tvNearStoreMoreViewRef;

  /**
   * This and the next two views have a click handler but no target field, so these references are
   * the only hold the binding keeps on them.
   */
  private View ivSaomiaoViewRef;

  private View ivSousuoViewRef;

  private View tvStoresScheduleMoreViewRef;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    // The base class binds its own views before this class adds HomeFragment's.
    super(target, source);

    this.target = target;

    // Reused for each view that needs both a field and a click listener.
    View view;
    target.rv_one = Utils.findRequiredViewAsType(source, R.id.rv_home_type, "field 'rv_one'", RecyclerView.class);
    target.stores_schedule = Utils.findRequiredViewAsType(source, R.id.rv_stores_schedule, "field 'stores_schedule'", RecyclerView.class);
    target.rv_three = Utils.findRequiredViewAsType(source, R.id.rv_store_activity, "field 'rv_three'", RecyclerView.class);
    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
    target.autoLoop = Utils.findRequiredViewAsType(source, R.id.autoLoop, "field 'autoLoop'", AutoLoopViewPager.class);
    target.indy = Utils.findRequiredViewAsType(source, R.id.indy, "field 'indy'", CirclePageIndicator.class);
    // A clickable view is found once as a plain View and then cast for the field, so the field and
    // the listener share the same object.
    view = Utils.findRequiredView(source, R.id.iv_shop_img, "field 'shop_img' and method 'onViewClicked'");
    target.shop_img = Utils.castView(view, R.id.iv_shop_img, "field 'shop_img'", ImageView.class);
    ivShopImgViewRef = view;
    // Each DebouncingOnClickListener ignores a click that lands after an accepted click on any
    // debounced view, until the re-enable it posts to the main thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine handlers call the same onViewClicked, which has to tell the views apart by the
        // View it receives.
        target.onViewClicked(p0);
      }
    });
    target.near_store = Utils.findRequiredViewAsType(source, R.id.tv_near_store, "field 'near_store'", TextView.class);
    target.store_distance = Utils.findRequiredViewAsType(source, R.id.tv_near_store_distance, "field 'store_distance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_stores_schedule, "field 'club_schedule' and method 'onViewClicked'");
    target.club_schedule = Utils.castView(view, R.id.tv_stores_schedule, "field 'club_schedule'", TextView.class);
    tvStoresScheduleViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_about, "field 'imgAbout' and method 'onViewClicked'");
    target.imgAbout = Utils.castView(view, R.id.img_about, "field 'imgAbout'", ImageView.class);
    imgAboutViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", MySmartRefreshLayout.class);
    target.rl_schedule = Utils.findRequiredViewAsType(source, R.id.rl_schedule, "field 'rl_schedule'", RelativeLayout.class);
    target.default_store = Utils.findRequiredViewAsType(source, R.id.ll_default_store, "field 'default_store'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_reservation_record, "field 'reservation_record' and method 'onViewClicked'");
    target.reservation_record = Utils.castView(view, R.id.ll_reservation_record, "field 'reservation_record'", LinearLayout.class);
    llReservationRecordViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tv_location' and method 'onViewClicked'");
    target.tv_location = Utils.castView(view, R.id.tv_location, "field 'tv_location'", TextView.class);
    tvLocationViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_reservation_record_more = Utils.findRequiredViewAsType(source, R.id.tv_reservation_record_more, "field 'tv_reservation_record_more'", TextView.class);
    target.rv_reservation = Utils.findRequiredViewAsType(source, R.id.rv_my_reservation, "field 'rv_reservation'", RecyclerView.class);
    target.rl_store_activity = Utils.findRequiredViewAsType(source, R.id.rl_store_activity, "field 'rl_store_activity'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_near_store_more, "field 'store_more' and method 'onViewClicked'");
    target.store_more = Utils.castView(view, R.id.tv_near_store_more, "field 'store_more'", TextView.class);
    tvNearStoreMoreViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view gets no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.iv_saomiao, "method 'onViewClicked'");
    ivSaomiaoViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sousuo, "method 'onViewClicked'");
    ivSousuoViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stores_schedule_more, "method 'onViewClicked'");
    tvStoresScheduleMoreViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call takes the throw above.
    this.target = null;

    // The twenty view fields the constructor set are reset to null, in the same order.
    target.rv_one = null;
    target.stores_schedule = null;
    target.rv_three = null;
    target.frame = null;
    target.autoLoop = null;
    target.indy = null;
    target.shop_img = null;
    target.near_store = null;
    target.store_distance = null;
    target.club_schedule = null;
    target.imgAbout = null;
    target.smart_refresh = null;
    target.rl_schedule = null;
    target.default_store = null;
    target.reservation_record = null;
    target.tv_location = null;
    target.tv_reservation_record_more = null;
    target.rv_reservation = null;
    target.rl_store_activity = null;
    target.store_more = null;

    // Listeners are removed through the saved references, including those of the three views that
    // have no field.
    ivShopImgViewRef.setOnClickListener(null);
    ivShopImgViewRef = null;
    tvStoresScheduleViewRef.setOnClickListener(null);
    tvStoresScheduleViewRef = null;
    imgAboutViewRef.setOnClickListener(null);
    imgAboutViewRef = null;
    llReservationRecordViewRef.setOnClickListener(null);
    llReservationRecordViewRef = null;
    tvLocationViewRef.setOnClickListener(null);
    tvLocationViewRef = null;
    tvNearStoreMoreViewRef.setOnClickListener(null);
    tvNearStoreMoreViewRef = null;
    ivSaomiaoViewRef.setOnClickListener(null);
    ivSaomiaoViewRef = null;
    ivSousuoViewRef.setOnClickListener(null);
    ivSousuoViewRef = null;
    tvStoresScheduleMoreViewRef.setOnClickListener(null);
    tvStoresScheduleMoreViewRef = null;

    // The base binding is released last, after this class has let go of its own views.
    super.unbind();
  }
}
