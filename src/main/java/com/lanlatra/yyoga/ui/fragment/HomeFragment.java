/*
 * Runs the app's home screen: a banner carousel, a grid of class types, a promotion image, the
 * current club with its schedule and activities, and the user's one booked class. The presenter is
 * bound through RequiresPresenter, and every request's reply comes back through the HomeView
 * callbacks below. A refresh asks for banner, promotion and class types, then requests the club
 * data at 0,0. Its reply fills the club card and then calls getStatus, whose reply marks the
 * check-in club in the reservation list. The isGoto flag and the mShopBean, courseBeans and
 * mBookedClass fields tie taps and cancellations back to reloads, and EventBus events carry
 * selections to other screens.
 */
package com.lanlatra.yyoga.ui.fragment;

import android.Manifest;
import android.location.Location;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.lanlatra.yyoga.Utils.ActivityUtils;
import com.lanlatra.yyoga.Utils.GPSUtils;
import com.lanlatra.yyoga.Utils.LocationUtils;
import com.lanlatra.yyoga.Utils.PreUtils;
import com.lanlatra.yyoga.Utils.ToastUtils;
import com.lanlatra.yyoga.Utils.Utils;
import com.lanlatra.yyoga.adapter.ActivityAdapter;
import com.lanlatra.yyoga.adapter.BannerAdapter;
import com.lanlatra.yyoga.adapter.HomeCourseListAdapter;
import com.lanlatra.yyoga.adapter.HomeTypeAdapter;
import com.lanlatra.yyoga.adapter.MyReservationAdapter;
import com.lanlatra.yyoga.adapter.base.SimpleRecyclerAdapter;
import com.lanlatra.yyoga.base.BaseFragment;
import com.lanlatra.yyoga.bean.ActivityBean;
import com.lanlatra.yyoga.bean.BannerBrean;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.ClassTypeBean;
import com.lanlatra.yyoga.bean.CourseBean;
import com.lanlatra.yyoga.bean.HomeCourseDataBean;
import com.lanlatra.yyoga.bean.HomeInfoBean;
import com.lanlatra.yyoga.bean.Pages;
import com.lanlatra.yyoga.bean.ReservationBean;
import com.lanlatra.yyoga.bean.ShopBean;
import com.lanlatra.yyoga.event.CalenderEvent;
import com.lanlatra.yyoga.event.NetworkErrorEvent;
import com.lanlatra.yyoga.event.SelectClassEvent;
import com.lanlatra.yyoga.event.SelectShopEvent;
import com.lanlatra.yyoga.ui.activity.MySubscribeActivity;
import com.lanlatra.yyoga.ui.activity.MyWebViewActivity;
import com.lanlatra.yyoga.ui.activity.ShopsActivity;
import com.lanlatra.yyoga.ui.model.HomeModel;
import com.lanlatra.yyoga.ui.present.HomePresent;
import com.lanlatra.yyoga.ui.view.HomeView;
import com.lanlatra.yyoga.widget.MySmartRefreshLayout;
import com.lanlatra.yyoga.widget.SpacesItemDecoration;
import com.lanlatra.yyoga.widget.pagerindicator.AutoLoopViewPager;
import com.lanlatra.yyoga.widget.pagerindicator.CirclePageIndicator;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页
 */

@RequiresPresenter(HomePresent.class)
public class HomeFragment extends BaseFragment<HomeModel, HomeView, HomePresent> implements
        HomeView, SimpleRecyclerAdapter.OnItemClickListener<ClassTypeBean>, HomeCourseListAdapter.OnSubscribeLisenter, OnRefreshListener, MyReservationAdapter.OnItemReservationClickListener {
    /**
     * Class-type grid; getClassTypeSuc sets its layout manager on each reply, because the column
     * count equals the number of types returned.
     */
    @BindView(R.id.rv_home_type)
    RecyclerView rv_one;
    /**
     * Course schedule of the shown club; adapter positions index straight into courseBeans.
     */
    @BindView(R.id.rv_stores_schedule)
    RecyclerView stores_schedule;
    @BindView(R.id.rv_store_activity)
    RecyclerView rv_three;
    /**
     * Container of the banner pager and its indicator; getIndexBannerSuc sets it visible only when
     * banners come back.
     */
    @BindView(R.id.frame)
    FrameLayout frame;
    @BindView(R.id.autoLoop)
    AutoLoopViewPager autoLoop;
    @BindView(R.id.indy)
    CirclePageIndicator indy;
    @BindView(R.id.iv_shop_img)
    ImageView shop_img;
    @BindView(R.id.tv_near_store)
    TextView near_store;
    @BindView(R.id.tv_near_store_distance)
    TextView store_distance;
    @BindView(R.id.tv_stores_schedule)
    TextView club_schedule;
    @BindView(R.id.img_about)
    ImageView imgAbout;
    /**
     * The pull spinner is ended by the club data callbacks, by NetworkErrorEvent, and by the
     * banner callback once location permission was refused.
     */
    @BindView(R.id.smart_refresh)
    MySmartRefreshLayout smart_refresh;
    @BindView(R.id.rl_schedule)
    RelativeLayout rl_schedule;
    @BindView(R.id.ll_default_store)
    LinearLayout default_store;
    @BindView(R.id.ll_reservation_record)
    LinearLayout reservation_record;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.tv_reservation_record_more)
    TextView tv_reservation_record_more;
    @BindView(R.id.rv_my_reservation)
    RecyclerView rv_reservation;
    @BindView(R.id.rl_store_activity)
    RelativeLayout rl_store_activity;
    private HomeTypeAdapter mTypeAdapter;
    private HomeCourseListAdapter mCourseAdapter;
    private MyReservationAdapter myAdapter;
    /**
     * Backing list handed to mTypeAdapter; a non-empty reply clears and refills it, and an empty
     * reply leaves the previous types in place.
     */
    private List<ClassTypeBean> mTypes = new ArrayList<>();
    /**
     * The exact list given to mCourseAdapter, so positions passed to onSubscribe and onTeacherItem
     * must match it; getDefaultShopSuc clears and rebuilds it.
     */
    private List<CourseBean> courseBeans = new ArrayList<>();
    /**
     * Last course tapped in the schedule; reset to null whenever club data with content arrives.
     */
    private CourseBean courseBean;
    private ActivityAdapter sActivityAdapter;
    private List<ActivityBean> sActivities = new ArrayList<>();
    /**
     * Set when a course tap leaves for a web page; onResume consumes it once to reload club data,
     * and the cancel callbacks clear it because they reload on their own.
     */
    private boolean isGoto = false;
    /**
     * Club list from getSchoolClubsSuc; while it is empty, the location callbacks fetch the list
     * first instead of the default club.
     */
    private List<ShopBean> mShopBeans = new ArrayList<>();
    /**
     * Starts true and is set false only when location permission is refused; from then on the
     * banner reply also ends the refresh spinner.
     */
    private Boolean checkP = true;
    @BindView(R.id.tv_near_store_more)
    TextView store_more;
    /**
     * Detail link of the first promotion; while it stays empty, a tap on imgAbout opens nothing.
     */
    private String activityDetailUrl = "";

    /**
     * The one booked class shown; it starts as an empty bean and is replaced only when a reply
     * carries bookedClass, so onItemCancelClick cancels its bookingId.
     */
    private ReservationBean mBookedClass = new ReservationBean();
    private List<ReservationBean> mReservations = new ArrayList<>();

    /**
     * Last GPS fix, 0 until a fix arrives; getMinDistance sends these two fields with the club
     * request.
     */
    private double Longitude = 0;
    private double Latitude = 0;

    /**
     * Club from the last reply that had data; the schedule-more and shop-image taps and both
     * cancel callbacks read it, so they expect a club to have loaded.
     */
    private ShopBean mShopBean;

    @Override
    public HomeModel createModel() {
        return new HomeModel();
    }

    @Override
    public HomePresent createPresenter() {
        return new HomePresent();
    }

    /**
     * Calls onRefresh directly so the first load happens without a pull gesture, then builds the
     * adapters and their listeners.
     */
    @Override
    protected void initView() {

        String location = this.getResources().getString(R.string.shanghai);
        tv_location.setText(location);

        // 刷新功能 加载功能
        smart_refresh.setEnableLoadMore(false);
        smart_refresh.setOnRefreshListener(this);
        onRefresh(smart_refresh);

        mTypeAdapter = new HomeTypeAdapter();
        // Class types are asked for again here after onRefresh already asked; each reply rebuilds
        // the grid, so the later reply is the one shown.
        presenter.getClassType(getActivity());

        // 课程接口
        mCourseAdapter = new HomeCourseListAdapter();
        stores_schedule.setLayoutManager(new LinearLayoutManager(getActivity()));
        stores_schedule.addItemDecoration(new SpacesItemDecoration(2));
        stores_schedule.setAdapter(mCourseAdapter);
        mCourseAdapter.setOnSubscribeLisenter(this);
        mCourseAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<CourseBean>() {
            @Override
            public void onItemClick(CourseBean data, int postion) {
                // Marks that the user left for a course page so onResume reloads the club data on
                // return.
                isGoto = true;
                courseBean = data;
                MyWebViewActivity.startAction(getActivity(), data.detailUrl);
            }
        });

        // 我的预约
        myAdapter = new MyReservationAdapter();
        myAdapter.setShowCancelButton_Type3(true);
        rv_reservation.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_reservation.setAdapter(myAdapter);
        myAdapter.setOnItemReservationClickListener(this);

        // 门店活动
        sActivityAdapter = new ActivityAdapter();
        // Club activities are laid out in a two-column grid.
        rv_three.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rv_three.setAdapter(sActivityAdapter);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home;
    }

    /**
     * Butter Knife binds the listed ids, and the switch dispatches on R.id constants; ids with no
     * case fall through to default and do nothing here beyond the base class call.
     */
    @Override
    @OnClick({2131231161, 2131231164, 2131231648, 2131231131, 2131231163, 2131231705, 2131231707, 2131231225,
            2131231635})
    public void onViewClicked(View view) {

        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.tv_stores_schedule_more:
                // 今日课程表
                BookFragment.isRefresh = true;
                // Sets the static flag on BookFragment and posts the shown club's id; mShopBean
                // must already be loaded.
                EventBus.getDefault().post(new SelectShopEvent(mShopBean.clubId));
                break;
            case R.id.iv_sousuo:
            case R.id.tv_near_store_more:
                // 附近门店
                Utils.toActivity(getActivity(), ShopsActivity.class);
                break;
            case R.id.img_about:
            // 跳转到活动详情
                if (!TextUtils.isEmpty(activityDetailUrl)) {
                    MyWebViewActivity.startAction(getContext(), activityDetailUrl);
                }
                break;
            case R.id.iv_shop_img:
                // 跳转到门店图片点击
                MyWebViewActivity.startAction(getActivity(), mShopBean.detailUrl);
                break;
            case R.id.ll_reservation_record:
                // 跳转预约记录
                Utils.toIsGoLoginActivity(getActivity(), MySubscribeActivity.class, "2");
                break;
            case R.id.tv_location:
                // 重新定位
                startLocation(true);
                break;
            case R.id.iv_saomiao:
                // 客服
                MyWebViewActivity.startAction(getActivity(), "http://m.studio.example/CustomerService.html");
                break;
                default:
                    break;
        }
    }

    /**
     * Asks for the camera permission and opens ScannerActivity once it is granted; a refusal does
     * nothing.
     */
    private void startZbar() {
        PermissionsUtils.checkPermissions(getActivity(), new String[]{Manifest.permission.CAMERA},
                PermissionsUtils.PERMISSIOM_CAMERA, new PermissionsUtils.PermissionsResultListener() {
                    @Override
                    public void onSuccessful() {
                        // 跳转到扫描二维码
                        Utils.toActivity(getActivity(), ScannerActivity.class);
                    }

                    @Override
                    public void onFailure() {

                    }
                });
    }

    @Override
    public void getIndexBannerSuc(BaseDTO<List<BannerBrean>> obj) {

        // An empty or null banner list leaves the frame untouched but still reaches the refresh
        // check below.
        if (obj.getData() != null && obj.getData().size() > 0) {
            // 图片可见
            frame.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) autoLoop.getLayoutParams();
            // 轮播图高度按屏幕宽度比例计算
            float height = ActivityUtils.getScreenWidth(getActivity()) * 0.375F - 40.0F;
            params.height = ActivityUtils.dip2px1(getActivity(), height);
            autoLoop.setLayoutParams(params);
            BannerAdapter adapter = new BannerAdapter(getActivity(), obj.getData());
            autoLoop.setAdapter(adapter);
            autoLoop.setBoundaryCaching(true);
            autoLoop.setInterval(5000);
            autoLoop.startAutoScroll();

            // The indicator is attached after the adapter is set, so it tracks this adapter's
            // pages.
            indy.setViewPager(autoLoop);
        }

        // While checkP is true, the club data callbacks end the spinner instead, so the banner
        // reply does not end it early.
        if (smart_refresh != null && !checkP)
            smart_refresh.finishRefresh();


    }

    @Override
    public void getClassTypeSuc(BaseDTO<List<ClassTypeBean>> obj) {
        if (obj.getData() != null && obj.getData().size() > 0) {
            // 可见
            rv_one.setVisibility(View.VISIBLE);
            int size = obj.getData().size();
            mTypes.clear();
            // One column per type puts every type in a single row; for example, 4 types give a
            // 4-column grid and a spacing decoration built for 4.
            rv_one.setLayoutManager(new GridLayoutManager(getActivity(), size));
            // 每次刷新都会回调，先移除旧的间距避免叠加
            while (rv_one.getItemDecorationCount() > 0) {
                rv_one.removeItemDecorationAt(0);
            }
            rv_one.addItemDecoration(new GridSpacingItemDecoration(size, true));
            rv_one.setAdapter(mTypeAdapter);
            mTypeAdapter.setOnItemClickListener(this);
            mTypes.addAll(obj.getData());
            mTypeAdapter.setListData(mTypes);
        } else {
            rv_one.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getIndexActivitySuc(BaseDTO<List<ActivityBean>> obj) {
        if (obj.getData() != null && obj.getData().size() > 0) {
            imgAbout.setVisibility(View.VISIBLE);
            // Only the first promotion is used, for both the tap link and the image.
            activityDetailUrl = obj.getData().get(0).detailUrl;
            GlideUtils.load(getActivity(), imgAbout, obj.getData().get(0).fileUrl);
        }
    }

    @Override
    public void getDefaultShopSuc(BaseDTO<HomeCourseDataBean> obj) {
        // The spinner ends and both lists are cleared first, so a reply with no data empties the
        // schedule and activities.
        smart_refresh.finishRefresh();
        courseBeans.clear();
        sActivities.clear();
        if (obj.getData() != null) {
            // 首页门店信息
            // 可见
            default_store.setVisibility(View.VISIBLE);
            // The text is the "gong" string, then bookedCount, then the "classes" string.
            tv_reservation_record_more.setText(getResources().getString(R.string.gong) + obj.getData().bookedCount + getResources().getString(R.string.classes));
            // Only one booked class is shown; mBookedClass is also what onItemCancelClick
            // cancels.
            if (obj.getData().bookedClass != null) {
                mBookedClass = obj.getData().bookedClass;
                // 可见
                reservation_record.setVisibility(View.VISIBLE);
                mReservations.clear();
                mReservations.add(mBookedClass);
                myAdapter.setListData(mReservations);
                // The tap listener is set again on each reply; it opens the booking page only when
                // isGoLogin() returns false.
                myAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<ReservationBean>() {
                    @Override
                    public void onItemClick(ReservationBean data, int postion) {
                        if (!isGoLogin()) {
                            MyWebViewActivity.startAction(getActivity(), data.detailUrl);

                        }
                    }
                });

            } else {
                mReservations.clear();
                myAdapter.setListData(mReservations);
                // 不可见
                reservation_record.setVisibility(View.GONE);
            }
            // When data is present, activity must be non-null because its size is read directly.
            if (obj.getData().activity.size() > 0) {
                // 可见
                rl_store_activity.setVisibility(View.VISIBLE);
                rv_three.setVisibility(View.VISIBLE);
                sActivities.addAll(obj.getData().activity);
                sActivityAdapter.setListData(sActivities);
            } else {
                // An empty reply hands the cleared list over, so activities from an earlier club
                // are removed from the grid.
                sActivityAdapter.setListData(sActivities);
            }

            // A null or empty schedule leaves courseBeans empty, and rl_schedule keeps whatever
            // visibility it had.
            if (obj.getData().schedule != null) {
                if (obj.getData().schedule.size() > 0) {
                    Log.i("TAG", "My courseBeans!!!!!!!!!!");
                    rl_schedule.setVisibility(View.VISIBLE);
                    courseBeans.addAll(obj.getData().schedule);
                }
            }
            courseBean = null;
        }
        // The schedule shows the list rebuilt above, also when it came back empty or without data.
        mCourseAdapter.setListData(courseBeans);
        // A response with no data keeps the club shown before; club is read from the same object and
        // must be non-null for the logo, name and distance below.
        if (obj.getData() == null) {
            return;
        }
        // club must be non-null here, because its logo, name and coordinates are read right away.
        mShopBean = obj.getData().club;
        GlideUtils.load(getActivity(), shop_img, mShopBean.logoPath);
        near_store.setText(mShopBean.name);
        club_schedule.setText(mShopBean.name + getString(R.string.schedule));

        // Distance is hidden when the saved longitude or the club's longitude is 0, the value used
        // here for "no position".
        if (PreUtils.getDouble(MyApplication.getContext(), PreUtils.SP_LONGTIUDE, 0) == 0 || mShopBean.longitude == 0) {
            // 不可见
            store_distance.setVisibility(View.GONE);
        } else {
            // 可见
            store_distance.setVisibility(View.VISIBLE);
            store_distance.setText(this.getResources().getString(R.string.the_distance_you) + LocationUtils.getDistance(mShopBean.latitude, mShopBean.longitude));
        }

        // Asked only after a club loads; the reply arrives in getStatusSuc.
        presenter.getStatus(getActivity());
    }

    @Override
    public void getDefaultShopErr(BaseDTO<HomeCourseDataBean> obj) {
        // On error only the spinner stops; the club, schedule and bookings shown before stay.
        smart_refresh.finishRefresh();
    }


    /**
     * HomeView requires these two callbacks; this screen takes no action on home-info replies.
     */
    @Override
    public void getMyHomeInfo(BaseDTO<HomeInfoBean> obj) {}

    @Override
    public void getMyHomeInfoErr(BaseDTO<HomeInfoBean> obj) {}

    @Override
    public void getSchoolClubsSuc(BaseDTO<Pages<ShopBean>> obj) {
        // getData() must be non-null; a null list leaves mShopBeans and the club as they were.
        if (obj.getData().list != null) {
            mShopBeans.clear();
            mShopBeans.addAll(obj.getData().list);

            // With no saved latitude, the club is requested here with the current fields, and
            // getMinDistance below requests it again.
            if (PreUtils.getDouble(getActivity(), PreUtils.SP_LATIUDE, 0) == 0) {
                // 拿不到经纬度
                presenter.getDefaultShop(getActivity(), Latitude, Longitude);
            }
            // 得到默认门店 提交经纬度
            getMinDistance(mShopBeans);
        }
    }

    @Override
    public void cancelBookSuc(BaseDTO obj) {
        // Shows the server's message and reloads the club data with the shown club's coordinates,
        // so mShopBean must be loaded.
        ToastUtils.showToast(getActivity(), obj.getMessage());
        isGoto = false;
        presenter.getNotloadDefaultShop(getActivity(), mShopBean.latitude, mShopBean.longitude);
    }

    @Override
    public void cancelBookErr(BaseDTO obj) {
        // Failures use the long toast and leave the list unchanged.
        ToastUtils.showLong(getActivity(), obj.getMessage());
    }

    @Override
    public void cancelWaitingSuc(BaseDTO obj) {
        ToastUtils.showToast(getActivity(), obj.getMessage());
        isGoto = false;
        presenter.getNotloadDefaultShop(getActivity(), mShopBean.latitude, mShopBean.longitude);
    }

    @Override
    public void cancelWaitingErr(BaseDTO obj) {
        ToastUtils.showLong(getActivity(), obj.getMessage());
    }

    /**
     * 获取用户门店Id
     *
     * @param obj
     */
    @Override
    public void getStatusSuc(String obj) {
        // The null check covers a reply that arrives before initView has created the adapter.
        if (myAdapter != null)
            myAdapter.setCheckInClubId(obj);

    }

    /**
     * Requests the default club with the latest Latitude and Longitude; which club is shown comes
     * from the server reply in getDefaultShopSuc.
     */
    private void getMinDistance(List<ShopBean> obj) {

        presenter.getDefaultShop(getActivity(), Latitude, Longitude);

    }

    @Override
    public void onItemClick(ClassTypeBean data, int position) {
        // Posts the type's dictValue for the screen that listens for SelectClassEvent to filter
        // by.
        EventBus.getDefault().post(new SelectClassEvent(data.dictValue));
    }

    /**
     * Dispatches on actionNum, and only when isGoLogin() returns false. A value of 6 posts a
     * CalenderEvent and cancels by bookingId. A value of 8 cancels the waiting entry by waitingId.
     * A value of 7 or any other value opens bookingUrl and sets isGoto.
     */
    @Override
    public void onSubscribe(int position) {

        // courseBean is recorded before the login check, so it changes even when nothing else
        // happens.
        courseBean = courseBeans.get(position);
        if (!isGoLogin()) {
            if (courseBeans.get(position).actionNum == 6) {
                EventBus.getDefault().post(new CalenderEvent(courseBeans.get(position).className + getResources().getString(R.string.calendar)));
                presenter.cancelBook(getActivity(), courseBeans.get(position).bookingId);
            } else if (courseBeans.get(position).actionNum == 8) {
                presenter.cancelWaiting(getActivity(), courseBeans.get(position).waitingId);
            } else if (courseBeans.get(position).actionNum == 7) {
                isGoto = true;
                MyWebViewActivity.startAction(getActivity(), courseBeans.get(position).bookingUrl);
            } else {
                isGoto = true;
                MyWebViewActivity.startAction(getActivity(), courseBeans.get(position).bookingUrl);
            }
        }
    }

    @Override
    public void onTeacherItem(int position) {
        // Unlike onSubscribe, opening a teacher page has no login check and does not set isGoto.
        courseBean = courseBeans.get(position);
        // 教师详情
        MyWebViewActivity.startAction(getActivity(), courseBeans.get(position).teacherDetailUrl);
    }

    /**
     * With sure false, only the club at 0,0 is requested, without touching permissions or GPS.
     * With true, a granted permission leads to GPSUtils, whose three callbacks each request the
     * club if the club list is loaded, or fetch the list first.
     */
    private void startLocation(boolean sure) {
        if (sure) {
            // 判断是否有权限访问 位置信息
            PermissionsUtils.checkPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, PermissionsUtils.PERMISSIOM_LOCATION, new PermissionsUtils.PermissionsResultListener() {
                @Override
                public void onSuccessful() {

                    GPSUtils.getInstance(getActivity()).getLngAndLat(new GPSUtils.OnLocationResultListener() {
                        @Override
                        public void onLocationResult(Location obj) {

                            Longitude = obj.getLongitude();
                            Latitude = obj.getLatitude();
                            // Only latitude is saved under SP_LATIUDE, and the zero check below
                            // reads the value just stored, so the extra 0,0 request happens only
                            // when the fix's latitude is 0.
                            PreUtils.putDouble(MyApplication.getContext(), PreUtils.SP_LATIUDE, Latitude);
                            if (mShopBeans.size() > 0) {
                                // 拿到经纬度
                                if (PreUtils.getDouble(getActivity(), PreUtils.SP_LATIUDE, 0) == 0) {
                                    // 不能拿到经纬度
                                    presenter.getDefaultShop(getActivity(), 0, 0);
                                }
                                getMinDistance(mShopBeans);

                            } else {
                                presenter.getSchoolClubs(getActivity());
                            }
                        }
                        @Override
                        public void OnLocationChange(Location location) {
                            Longitude = location.getLongitude();
                            Latitude = location.getLatitude();
                            PreUtils.putDouble(MyApplication.getContext(), PreUtils.SP_LATIUDE, Latitude);
                            if (mShopBeans.size() > 0) {
                                // 拿到经纬度
                                if (PreUtils.getDouble(MyApplication.getContext(), PreUtils.SP_LATIUDE, 0) == 0) {
                                    // 不能拿到经纬度
                                    presenter.getDefaultShop(MyApplication.getContext(), 0, 0);
                                }
                                getMinDistance(mShopBeans);

                            } else {
                                presenter.getSchoolClubs(getActivity());
                            }
                        }

                        @Override
                        public void onResertLocation() {

                            if (mShopBeans.size() > 0) {
                                // 拿到经纬度
                                if (PreUtils.getDouble(getActivity(), PreUtils.SP_LATIUDE, 0) == 0) {
                                    // 不能拿到经纬度
                                    presenter.getDefaultShop(getActivity(), 0, 0);
                                }
                                getMinDistance(mShopBeans);

                            } else {
                                presenter.getSchoolClubs(getActivity());
                            }
                        }
                    });
                }

                @Override
                public void onFailure() {
                    // Saving 0 makes the later latitude checks treat the position as unknown, and
                    // checkP false lets the banner reply end the spinner.
                    PreUtils.putDouble(MyApplication.getContext(), PreUtils.SP_LATIUDE, 0);
                    presenter.getDefaultShop(getActivity(), 0, 0);
                    checkP = false;
                }
            });
        } else {
            presenter.getDefaultShop(getActivity(), 0, 0);
        }
    }

    /**
     * Four independent requests start here; nothing ends the spinner locally, and the result
     * callbacks end it.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        presenter.getIndexBanner(getActivity());
        presenter.getIndexActivity(getActivity());
        presenter.getClassType(getActivity());

        startLocation(false);
    }

    @Override
    public HomeView createView() {
        return this;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Consumes the flag once, so a second resume does not reload; coordinates are sent as 0,0.
        if (isGoto) {
            isGoto = false;
            presenter.getNotloadDefaultShop(getActivity(), 0, 0);
        }
    }

    @Override
    public void onEventMainThread(NetworkErrorEvent obj) {
        super.onEventMainThread(obj);
        // 请求失败
        smart_refresh.finishRefresh();
    }

    /**
     * 点击取消按钮
     *
     * @param position
     */
    @Override
    public void onItemCancelClick(int position) {
        EventBus.getDefault().post(new CalenderEvent(mBookedClass.className + getResources().getString(R.string.calendar)));
        presenter.cancelBook(getActivity(), mBookedClass.bookingId);
    }


}
