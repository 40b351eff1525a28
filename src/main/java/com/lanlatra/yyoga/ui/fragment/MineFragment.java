/*
 * Runs the profile tab, which shows the member's name, avatar, exercise hours, balance and points,
 * plus banners, order, collection and service grids, and lists of reservations and courses.
 * Pull-to-refresh, each resume of the fragment and each successful booking cancel ask the
 * presenter for home info. That data comes back through getMyHomeInfo, which replaces
 * mHomeInfoBean and redraws the page as logged-in or logged-out. Click handlers later read the
 * links and points from that shared bean. Most navigation goes through Utils.toIsGoLoginActivity
 * or an isGoLogin() check, so a logged-out user is held back before the target screen opens.
 */
package com.lanlatra.yyoga.ui.fragment;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtemex.base.glide.GlideUtils;
import com.valtemex.base.utils.PermissionsUtils;
import com.valtemex.base.widget.reshrecyclerview.GridSpacingItemDecoration;
import com.lanlatra.qcoder.ScannerActivity;
import com.lanlatra.yyoga.MyApplication;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.Utils.PreUtils;
import com.lanlatra.yyoga.Utils.ToastUtils;
import com.lanlatra.yyoga.Utils.Utils;
import com.lanlatra.yyoga.adapter.ActivityBannerAdapter;
import com.lanlatra.yyoga.adapter.BannerAdapter;
import com.lanlatra.yyoga.adapter.DataFilterAdapter;
import com.lanlatra.yyoga.adapter.FilterAdapter;
import com.lanlatra.yyoga.adapter.FilterOrderAdapter;
import com.lanlatra.yyoga.adapter.MyClassAdapter;
import com.lanlatra.yyoga.adapter.MyReservationAdapter;
import com.lanlatra.yyoga.adapter.base.SimpleRecyclerAdapter;
import com.lanlatra.yyoga.base.BaseFragment;
import com.lanlatra.yyoga.bean.ActivityBean;
import com.lanlatra.yyoga.bean.BannerBrean;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.HomeInfoBean;
import com.lanlatra.yyoga.bean.MyClassesBean;
import com.lanlatra.yyoga.bean.PlateBean;
import com.lanlatra.yyoga.bean.ReservationBean;
import com.lanlatra.yyoga.bean.UserBean;
import com.lanlatra.yyoga.event.CalenderEvent;
import com.lanlatra.yyoga.event.ChangeUserInfoEvent;
import com.lanlatra.yyoga.event.NetworkErrorEvent;
import com.lanlatra.yyoga.ui.activity.BalanceActivity;
import com.lanlatra.yyoga.ui.activity.CollectClassActivity;
import com.lanlatra.yyoga.ui.activity.CollectGoodsActivity;
import com.lanlatra.yyoga.ui.activity.CollectStoreActivity;
import com.lanlatra.yyoga.ui.activity.CollectTutorActivity;
import com.lanlatra.yyoga.ui.activity.CourseActivity;
import com.lanlatra.yyoga.ui.activity.LoginFirstActivity;
import com.lanlatra.yyoga.ui.activity.MyClubCardActivity;
import com.lanlatra.yyoga.ui.activity.MyCouponActivity;
import com.lanlatra.yyoga.ui.activity.MyCoursesActivity;
import com.lanlatra.yyoga.ui.activity.MyOrderActivity;
import com.lanlatra.yyoga.ui.activity.MySubscribeActivity;
import com.lanlatra.yyoga.ui.activity.MyWebViewActivity;
import com.lanlatra.yyoga.ui.activity.PointRecordActivity;
import com.lanlatra.yyoga.ui.activity.SetActivity;
import com.lanlatra.yyoga.ui.activity.UserInforActivity;
import com.lanlatra.yyoga.ui.model.MineModel;
import com.lanlatra.yyoga.ui.present.MinePresent;
import com.lanlatra.yyoga.ui.view.MineView;
import com.lanlatra.yyoga.widget.MySmartRefreshLayout;
import com.lanlatra.yyoga.widget.RightDeltoidView;
import com.lanlatra.yyoga.widget.pagerindicator.AutoLoopViewPager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@RequiresPresenter(MinePresent.class)
public class MineFragment extends BaseFragment<MineModel, MineView, MinePresent> implements MineView, OnRefreshListener, MyReservationAdapter.OnItemReservationClickListener {

    //======================================= 用户信息 =======================================//
    @BindView(R.id.tv_training_time)
    TextView training_time;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_points)
    TextView tvPoints;
    @BindView(R.id.iv_user_header)
    ImageView user_header;
    @BindView(R.id.tv_user_name)
    TextView user_name;
    @BindView(R.id.smart_refresh)
    MySmartRefreshLayout smart_refresh;
    @BindView(R.id.ll_user_point)
    LinearLayout llUserPoint;
    @BindView(R.id.vv_point)
    View vvPoint;

    //======================================= 赠卡活动 =======================================//
    @BindView(R.id.tv_give_card)
    TextView give_card;
    @BindView(R.id.is_view)
    RightDeltoidView is_view;

    //======================================= 轮播图 =======================================//
    @BindView(R.id.autoLoop)
    AutoLoopViewPager autoLoop;
    @BindView(R.id.frame)
    FrameLayout frame;
    @BindView(R.id.vv_loop_line)
    View vvLoopLine;
    @BindView(R.id.autoLoop1)
    AutoLoopViewPager autoLoop1;
    @BindView(R.id.frame1)
    FrameLayout frame1;
    @BindView(R.id.iv_message)
    ImageView iv_message;
    //======================================= 我的订单 =======================================//
    @BindView(R.id.rv_module)
    RecyclerView rv_module;
    private FilterOrderAdapter moduleAdapter;

    //======================================= 我的收藏 =======================================//
    @BindView(R.id.rv_my_collection)
    RecyclerView rv_collection;
    private FilterAdapter collectionAdapter;

    //======================================= 其他服务 =======================================//
    @BindView(R.id.rv_other_services)
    RecyclerView rv_services;
    private DataFilterAdapter servicesAdapter;

    //======================================= 预约记录 =======================================//
    @BindView(R.id.rv_my_reservation)
    RecyclerView rv_reservation;
    private MyReservationAdapter myAdapter;
    /**
     * Shared backing list for the reservation adapter: setNoLogin and setUserInfo clear and refill
     * it, and onItemCancelClick indexes it by the adapter position, so it must always match what
     * the adapter shows.
     */
    private List<ReservationBean> mReservations = new ArrayList<>();
    @BindView(R.id.ll_reservation_record)
    LinearLayout reservation_record;

    //======================================= 我的课程 =======================================//
    @BindView(R.id.rv_my_courses)
    RecyclerView rv_courses;
    private MyClassAdapter myClassAdapter;
    /**
     * Backing list for the course adapter, cleared and refilled the same way as mReservations.
     */
    private List<MyClassesBean> mCourseBeans = new ArrayList<>();
    @BindView(R.id.ll_my_courses)
    LinearLayout my_courses;

    /**
     * Starts as an empty bean, not null, so click handlers fired before the first response read
     * null fields and skip their action instead of failing.
     */
    private HomeInfoBean mHomeInfoBean = new HomeInfoBean();
    @BindView(R.id.iv_saomiao)
    ImageView iv_saomiao;

    /**
     * Held in a field so the anonymous receiver can unregister itself and onDestroyView can
     * unregister it too; it stays null when the guide flag was already set.
     */
    private BroadcastReceiver receiver;

    @Override
    @OnClick({R.id.iv_set, R.id.iv_user_header, R.id.tv_user_name, R.id.tv_give_card, R.id.ll_balance, R.id.ll_my_courses, R.id.ll_reservation_record, R.id.ll_points, R.id.iv_saomiao, R.id.iv_message})
    public void onViewClicked(View view) {
        // The base class sees the click first, and then the switch below routes by view id; ids
        // with no case here do nothing more.
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.iv_saomiao:
                startZbar();
                break;
            case R.id.iv_set:
                Utils.toActivity(getActivity(), SetActivity.class);
                break;
            case R.id.iv_user_header:   //用户头像
            case R.id.tv_user_name:     //用户名称
                Utils.toIsGoLoginActivity(getActivity(), UserInforActivity.class);
                break;
            case R.id.tv_give_card:     //赠卡活动页面
                // The link is only known after a home-info response, so before that the tap is
                // ignored.
                if (mHomeInfoBean.cardActivityUrl != null)
                    MyWebViewActivity.startAction(getActivity(), mHomeInfoBean.cardActivityUrl);
                break;
            case R.id.ll_balance:     //我的余额
                gotoBalance();
                break;
            case R.id.ll_my_courses:     //我的课程
                Utils.toIsGoLoginActivity(getActivity(), MyCoursesActivity.class);
                break;
            case R.id.ll_reservation_record:     //我的预约记录
                Utils.toIsGoLoginActivity(getActivity(), MySubscribeActivity.class);
                break;
            case R.id.ll_points:   //我的积分
                // A null token means logged out: the login screen opens with SINGLE_TOP, so
                // repeated taps do not stack copies, and with a slide-in from the bottom.
                if (PreUtils.getToken(getContext()) == null) {
                    Intent intent = new Intent(getContext(), LoginFirstActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.enter_bottom, R.anim.activity_default);
                } else {
                    Intent intent = new Intent(getContext(), PointRecordActivity.class);
                    // Passes the points string from the last home-info response, which may be null
                    // if none has arrived.
                    intent.putExtra("point", mHomeInfoBean.points);
                    startActivity(intent);
                }
                break;
            case R.id.iv_message:
                // Opens a fixed customer-service page that needs no login, unlike the
                // server-supplied links below.
                MyWebViewActivity.startAction(getActivity(), "http://m.studio.example/CustomerService.html");
                break;

        }
    }

    @Override
    protected void initView() {
        // Runs first, so the message icon is hidden or shown before the page draws.
        initMessageHint();
        // Only pull-to-refresh is used here; load-more paging stays off.
        smart_refresh.setEnableLoadMore(false);
        smart_refresh.setOnRefreshListener(this);
        // Asks the presenter to set up the order and collection grids, each of which is built in
        // its own view callback.
        presenter.setModuleData(getActivity());
        presenter.setCollectionData(getActivity());
        // Both list adapters must exist before setNoLogin runs at the end, because it pushes empty
        // lists into them.
        myAdapter = new MyReservationAdapter();
        rv_reservation.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_reservation.setAdapter(myAdapter);
        myAdapter.setOnItemReservationClickListener(this);

        myClassAdapter = new MyClassAdapter();
        rv_courses.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_courses.setAdapter(myClassAdapter);
        // Shows the logged-out state until the first home-info response decides otherwise.
        setNoLogin();
    }



    private void initMessageHint() {
        // With the SP_SFYD flag unset, the icon stays hidden until a local "kfyd" broadcast
        // arrives; the receiver then shows it and unregisters itself, so it fires at most once.
        if (!PreUtils.getBoolean(getActivity(), PreUtils.SP_SFYD, false)) {//客服指引未完成时先隐藏入口，收到广播后再显示
            iv_message.setVisibility(View.GONE);
            LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
            IntentFilter intentFilter = new IntentFilter("kfyd");
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    iv_message.setVisibility(View.VISIBLE);
                    LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
                }
            };
            localBroadcastManager.registerReceiver(receiver, intentFilter);
        } else {
            iv_message.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        // a later "kfyd" broadcast must not reach the unbound views of this fragment
        if (receiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
        }
        super.onDestroyView();
    }

    @Override
    public MineView createView() {
        // The fragment serves as its own MineView, so the presenter's callbacks land on the
        // methods below.
        return this;
    }

    @Override
    public MineModel createModel() {
        return new MineModel();
    }

    @Override
    public MinePresent createPresenter() {
        return new MinePresent();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void getModuleData(List<PlateBean> dataList) {
        // Builds a fresh adapter and attaches it to the presenter, which then routes grid taps to
        // the goto methods.
        moduleAdapter = new FilterOrderAdapter();
        // The order grid uses 5 columns, and so does its spacing decoration.
        rv_module.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        rv_module.addItemDecoration(new GridSpacingItemDecoration(5, false));
        rv_module.setAdapter(moduleAdapter);
        moduleAdapter.setListData(dataList);
        // The presenter is handed the adapter only after the data is set.
        presenter.setModuleListener(moduleAdapter);
    }

    @Override
    public void gotoOrder() {
        Utils.toIsGoLoginActivity(getActivity(), MyOrderActivity.class);
    }

    @Override
    public void gotoBalance() {
        Utils.toIsGoLoginActivity(getActivity(), BalanceActivity.class);
    }

    @Override
    public void gotoCoupon() {
        // When login is needed, isGoLogin() is true and nothing else runs here.
        if (!isGoLogin()) {
            startActivity(new Intent(getActivity(), MyCouponActivity.class));
            if (moduleAdapter != null) {
                // Swaps the drawable of the grid's last cell and redraws only that cell; the null
                // check covers a tap before getModuleData has built the adapter.
                moduleAdapter.getListData().get(moduleAdapter.getItemCount() - 1).drawable = R.drawable.icon_wde_kaquan;
                moduleAdapter.notifyItemChanged(moduleAdapter.getItemCount() - 1);
            }
            // Stores the SP_RED flag as true once the coupon page has been opened.
            PreUtils.putBoolean(getContext(), PreUtils.SP_RED, true);
        }
    }

    @Override
    public void gotoSijiao() {
        // Both card entries open the same activity, told apart by the extra string: "sj" here and
        // "hjk" below.
        Utils.toIsGoLoginActivity(getActivity(), MyClubCardActivity.class, "sj");
    }

    @Override
    public void gotoMembershipCard() {
        Utils.toIsGoLoginActivity(getActivity(), MyClubCardActivity.class, "hjk");
    }

    @Override
    public void gotoService() {
        // Login comes first; a missing link then means nothing opens. The three methods after this
        // one follow the same pattern with their own URL fields.
        if (!isGoLogin() && mHomeInfoBean.onlineServiceUrl != null) {
            MyWebViewActivity.startAction(getActivity(), mHomeInfoBean.onlineServiceUrl);
        }
    }

    @Override
    public void gotoFeedback() {
        if (!isGoLogin() && mHomeInfoBean.feedbackUrl != null) {
            MyWebViewActivity.startAction(getActivity(), mHomeInfoBean.feedbackUrl);
        }
    }

    @Override
    public void gotoBecomeCoach() {
        if (!isGoLogin() && mHomeInfoBean.joinTeacherUrl != null) {
            MyWebViewActivity.startAction(getActivity(), mHomeInfoBean.joinTeacherUrl);
        }
    }

    @Override
    public void gotoConsociation() {
        if (!isGoLogin() && mHomeInfoBean.brandCooperationUrl != null) {
            MyWebViewActivity.startAction(getActivity(), mHomeInfoBean.brandCooperationUrl);
        }
    }

    @Override
    public void gotoStore() {
        Utils.toIsGoLoginActivity(getActivity(), CollectStoreActivity.class);
    }

    @Override
    public void gotoTutor() {
        Utils.toIsGoLoginActivity(getActivity(), CollectTutorActivity.class);
    }


    @Override
    public void gotoClasss() {
        Utils.toIsGoLoginActivity(getActivity(), CollectClassActivity.class);
    }

    @Override
    public void gotoGoods() {
        Utils.toIsGoLoginActivity(getActivity(), CollectGoodsActivity.class);
    }

    @Override
    public void gotoCourse() {
        Utils.toIsGoLoginActivity(getActivity(), CourseActivity.class);
    }

    @Override
    public void getUserInfoSuc(BaseDTO<UserBean> userBeanBaseDTO) {
        // Saves the returned user object under SP_USER in preferences for other screens to read.
        PreUtils.putObject(MyApplication.getContext(), PreUtils.SP_USER, userBeanBaseDTO.getData());
    }

    @Override
    public void getMyHomeInfo(BaseDTO<HomeInfoBean> homeInfoBean) {
        // Ends the refresh spinner whether or not the response carries data.
        smart_refresh.finishRefresh();
        if (homeInfoBean.getData() != null) {
            mHomeInfoBean = homeInfoBean.getData();
            // A missing name, or the literal text "null", counts as logged out: the stored token
            // is cleared, so later login checks fail until the user logs in again.
            if (mHomeInfoBean.memberName != null && !mHomeInfoBean.memberName.equals("null"))
                setLoginInfo();
            else   //没有用户信息时清除本地Token，显示未登录状态
            {
                PreUtils.putString(MyApplication.getContext(), PreUtils.SP_KEY_TOKEN, null);
                setNoLogin();
            }
            // Rebuilds the services grid from the response's button list before setUserInfo runs,
            // since setUserInfo then sets otherButtons to a new empty list.
            getServicesData1(mHomeInfoBean.otherButtons);
            setUserInfo();
            // A null balance shows "¥0.00"; otherwise Utils.getMoneyNumber formats the amount
            // behind the "¥" sign.
            if (mHomeInfoBean.balanceMoney == null)
                tvBalance.setText("¥0.00");
            else
                tvBalance.setText("¥" + Utils.getMoneyNumber(mHomeInfoBean.balanceMoney));
            if (mHomeInfoBean.points == null)
                tvPoints.setText("0");
            else
                tvPoints.setText(mHomeInfoBean.points);
            // Asks for the check-in status only after the reservation list is filled; the result
            // reaches the adapter through getStatusSuc.
            presenter.getStatus(getActivity());
        }
    }


    public void setNoLogin() {
        GlideUtils.loadCircle(getActivity(), user_header, R.drawable.icon_default_header);
        user_name.setText(getString(R.string.tot_logged_in));
        // Builds the same "total | today" line as setLoginInfo, with both hour counts fixed at 0.
        training_time.setText(getString(R.string.sum_exercise) + "0" + getString(R.string.hours) + " | " + getString(R.string.today_exercise) + "0" + getString(R.string.hours));
        // Both lists are emptied and pushed back into their adapters, so no data from a previous
        // account stays on screen.
        mReservations.clear();
        myAdapter.setListData(mReservations);
        mCourseBeans.clear();
        myClassAdapter.setListData(mCourseBeans);
        my_courses.setVisibility(View.GONE);
        reservation_record.setVisibility(View.GONE);
    }

    public void setLoginInfo() {
        // Puts the server's total and today exercise durations between the localized labels and
        // hour units, as given and unformatted.
        training_time.setText(getString(R.string.sum_exercise) + mHomeInfoBean.exerciseDuration + getString(R.string.hours) + " | " + getString(R.string.today_exercise) + mHomeInfoBean.todayExerciseDuration + getString(R.string.hours));
        // Loads the avatar as a circle, with the default header drawable as the fallback image.
        GlideUtils.loadCircle(getActivity(), user_header, mHomeInfoBean.memberPicture, R.drawable.icon_default_header
        );
        // An empty name shows the localized default user name. getMyHomeInfo has already sent null
        // and "null" down the logged-out path.
        if (mHomeInfoBean.memberName != null && !mHomeInfoBean.memberName.equals(""))
            user_name.setText(mHomeInfoBean.memberName);
        else
            user_name.setText(MyApplication.getContext().getString(R.string.user_default_name));
    }

    /**
     * 由个人信息更新本地信息
     */
    private void setUserInfo() {
        // Redraws both banners from the response on every call.
        setIndexBanner(mHomeInfoBean.bannerVOList);
        setActivityBanner(mHomeInfoBean.activityVOList);
        mHomeInfoBean.otherButtons = new ArrayList<>();
        // The gift-card entry and its marker view appear only when the response has a non-empty
        // activity link.
        if (mHomeInfoBean.cardActivityUrl != null && !mHomeInfoBean.cardActivityUrl.equals("")) {
            give_card.setVisibility(View.VISIBLE);
            is_view.setVisibility(View.VISIBLE);
        } else {
            give_card.setVisibility(View.GONE);
            is_view.setVisibility(View.GONE);
        }
        // Clears the list before filling it, so repeated refreshes never add the same rows twice.
        mReservations.clear();
        if (mHomeInfoBean.myScheduleViewList != null && mHomeInfoBean.myScheduleViewList.size() > 0) {
            reservation_record.setVisibility(View.VISIBLE);
            mReservations.addAll(mHomeInfoBean.myScheduleViewList);
            myAdapter.setListData(mReservations);
            // A new listener is set on each refresh; tapping a row opens that reservation's detail
            // page once login is confirmed.
            myAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<ReservationBean>() {
                @Override
                public void onItemClick(ReservationBean itemData, int position) {
                    if (!isGoLogin())
                        MyWebViewActivity.startAction(getActivity(), itemData.detailUrl);
                }
            });
        } else {
            reservation_record.setVisibility(View.GONE);
            // The emptied list is still pushed to the adapter, so old rows do not linger while the
            // section is hidden.
            myAdapter.setListData(mReservations);
        }
        //=====================我的课程======================//
        mCourseBeans.clear();
        // Same rule as the reservations: the section is shown only when the list is non-empty.
        if (mHomeInfoBean.classesViewList != null && mHomeInfoBean.classesViewList.size() > 0) {
            my_courses.setVisibility(View.VISIBLE);
            mCourseBeans.addAll(mHomeInfoBean.classesViewList);
            myClassAdapter.setListData(mCourseBeans);
        } else {
            my_courses.setVisibility(View.GONE);
            myClassAdapter.setListData(mCourseBeans);
        }
    }

    @Override
    public void getMyHomeInfoErr(BaseDTO<HomeInfoBean> homeInfoBean) {
        // On an error only the spinner stops; the page keeps whatever it last showed.
        smart_refresh.finishRefresh();
    }

    @Override
    public void cancelBookSuc(BaseDTO s) {
        ToastUtils.showToast(getActivity(), s.getMessage());
        // After a successful cancel, the whole home info is fetched again, so the reservation list
        // drops the cancelled booking.
        presenter.getMyHomeInfo(getActivity());
    }

    @Override
    public void cancelBookErr(BaseDTO s) {
        // Failures use the long toast and trigger no reload.
        ToastUtils.showLong(getActivity(), s.getMessage());
    }

    @Override
    public void getStatusSuc(String data) {
        // The null check covers a status result that arrives before initView has built the
        // adapter.
        if (myAdapter != null)
            myAdapter.setCheckInClubId(data);
    }

    /**
     * EventBus delivers this on the main thread; a user-info change asks the presenter for fresh
     * user data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChangeUserInfoEvent event) {
        presenter.getUserInfo(getActivity());
    }

    public void setIndexBanner(List<BannerBrean> bannerBrens) {
        // Hidden first, then shown only when there is at least one banner.
        frame.setVisibility(View.GONE);
        if (bannerBrens != null && bannerBrens.size() > 0) {
            frame.setVisibility(View.VISIBLE);
            vvLoopLine.setVisibility(View.VISIBLE);
            BannerAdapter bannerAdapter = new BannerAdapter(getActivity(), bannerBrens);
            autoLoop.setAdapter(bannerAdapter);
            // Starts auto-scrolling with a 5000 ms interval, which is five seconds per page.
            autoLoop.setBoundaryCaching(true);
            autoLoop.setInterval(5000);
            autoLoop.startAutoScroll();
        } else {
            frame.setVisibility(View.GONE);
            vvLoopLine.setVisibility(View.GONE);
        }
    }

    public void setActivityBanner(List<ActivityBean> activityBeans) {
        //=========================轮播图========================//
        frame1.setVisibility(View.GONE);
        if (activityBeans != null && activityBeans.size() > 0) {
            frame1.setVisibility(View.VISIBLE);
            ActivityBannerAdapter activityBannerAdapter = new ActivityBannerAdapter(getActivity(), activityBeans);
            autoLoop1.setAdapter(activityBannerAdapter);
        }
    }

    @Override
    public void getCollectionData(List<PlateBean> dataList) {
        // The collection grid uses 4 columns, matched by its spacing decoration.
        collectionAdapter = new FilterAdapter();
        rv_collection.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rv_collection.addItemDecoration(new GridSpacingItemDecoration(4, false));
        rv_collection.setAdapter(collectionAdapter);
        collectionAdapter.setListData(dataList);
        presenter.setCollectionListener(collectionAdapter);
    }

    @Override
    public void getServicesData(List<PlateBean> dataList) {
    }

    private void getServicesData1(List<PlateBean> dataList) {
        // Runs on every home-info response with a fresh adapter; the layout manager is also
        // replaced each time.
        servicesAdapter = new DataFilterAdapter();
        rv_services.setLayoutManager(new GridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false));
        // The services grid takes its spacing decoration once, on the first response.
        if (rv_services.getItemDecorationCount() == 0)
            rv_services.addItemDecoration(new GridSpacingItemDecoration(4, false));
        rv_services.setAdapter(servicesAdapter);
        servicesAdapter.setListData(dataList);
        servicesAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<PlateBean>() {
            @Override
            public void onItemClick(PlateBean itemData, int position) {
                // Needs login and a URL; split("URL=") cuts the stored text at each marker, and
                // element 1, the text after the first marker, is the page that opens.
                if (!isGoLogin() && itemData.url != null) {
                    String url = itemData.url.split("URL=")[1];
                    MyWebViewActivity.startAction(getContext(), url);
                }
            }
        });
    }

    private void startZbar() {
        // Asks for the camera permission first; the scanner opens only on success, and a refusal
        // is ignored.
        PermissionsUtils.checkPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, PermissionsUtils.PERMISSIOM_CAMERA, new PermissionsUtils.PermissionsResultListener() {
            @Override
            public void onSuccessful() {
                Utils.toActivity(getActivity(), ScannerActivity.class);
            }

            @Override
            public void onFailure() {
            }
        });
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads the page through the presenter, and getMyHomeInfo or
        // getMyHomeInfoErr ends the spinner.
        presenter.getMyHomeInfo(getActivity());
    }

    @Override
    public void onEventMainThread(NetworkErrorEvent event) {
        // After the base class handles the network error, the spinner is stopped here too, since
        // no response callback will come.
        super.onEventMainThread(event);
        smart_refresh.finishRefresh();
    }


    @Override
    public void onFragmentResume() {
        // Reloads home info each time the fragment becomes visible, so data changed on other
        // screens shows up here.
        presenter.getMyHomeInfo(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onItemCancelClick(int cancelPosition) {
        // Posts a calendar event named after the class plus the localized calendar suffix, then
        // cancels the booking; both read the same position in mReservations.
        EventBus.getDefault().post(new CalenderEvent(mReservations.get(cancelPosition).className + getResources().getString(R.string.calendar)));
        presenter.cancelBook(getContext(), mReservations.get(cancelPosition).bookingId);
    }
}
