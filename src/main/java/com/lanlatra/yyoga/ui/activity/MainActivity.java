/*
 * Runs the app's main screen, a five-tab pager with a side drawer, and acts as the view for
 * MainPresent. initData builds the tabs and drawer, then asks the presenter for the ad list and
 * the version check. The ad reply only stores ads locally, while the version reply either opens an
 * update dialog or shows the first stored ad. A "type" extra on launch or on a later intent
 * selects a tab or opens a web page. EventBus events from other screens switch tabs, open the
 * drawer or write calendar entries. Sign-in requests arrive as SignInEvent, pass through the
 * presenter and leave again as SignInResultEvent.
 */
package com.lanlatra.yyoga.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;

import com.valtemex.base.utils.PermissionsUtils;
import com.lanlatra.qcoder.event.SignInEvent;
import com.lanlatra.qcoder.event.SignInResultEvent;
import com.lanlatra.yyoga.MyApplication;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.Utils.CalendarUtil;
import com.lanlatra.yyoga.Utils.PreUtils;
import com.lanlatra.yyoga.Utils.ToastUtils;
import com.lanlatra.yyoga.Utils.Utils;
import com.lanlatra.yyoga.Utils.VersionUtils;
import com.lanlatra.yyoga.base.AppManager;
import com.lanlatra.yyoga.base.BaseActivity;
import com.lanlatra.yyoga.bean.AdvertiesBean;
import com.lanlatra.yyoga.bean.AdvertiesDataBase;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.CheckVersionEntity;
import com.lanlatra.yyoga.bean.SelectProduceEvent;
import com.lanlatra.yyoga.dbflow.AdvertiesDb;
import com.lanlatra.yyoga.event.CalenderEvent;
import com.lanlatra.yyoga.event.DrawerLayoutEvent;
import com.lanlatra.yyoga.event.SelectClassEvent;
import com.lanlatra.yyoga.event.SelectShopEvent;
import com.lanlatra.yyoga.ui.fragment.BookFragment;
import com.lanlatra.yyoga.ui.fragment.ClassFragment;
import com.lanlatra.yyoga.ui.fragment.GoodsFragment;
import com.lanlatra.yyoga.ui.fragment.HomeFragment;
import com.lanlatra.yyoga.ui.fragment.MineFragment;
import com.lanlatra.yyoga.ui.model.MainModel;
import com.lanlatra.yyoga.ui.present.MainPresent;
import com.lanlatra.yyoga.ui.view.MainView;
import com.lanlatra.yyoga.widget.AdvertisementDialog;
import com.lanlatra.yyoga.widget.CustomViewPager;
import com.lanlatra.yyoga.widget.VersionUpdateDialog;
import com.lanlatra.yyoga.widget.kfydDialog;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.List;

import nucleus.factory.RequiresPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@RequiresPresenter(MainPresent.class)
public class MainActivity extends BaseActivity<MainModel, MainView, MainPresent> implements MainView, SmartTabLayout.TabProvider {

    @BindView(R.id.id_drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.act_main_viewpager)
    CustomViewPager viewPager;
    @BindView(R.id.act_main_tab)
    SmartTabLayout viewpagerTab;

    /**
     * Time in ms of the last back press that showed the exit toast. It starts at 0, so the first
     * press always shows the toast.
     */
    private long exitTime;
    private FragmentPagerItemAdapter adapter;
    /**
     * Both arrays are indexed by tab position in createTabView, so their order and length must
     * match the pages in setupTabView: 0 home, 1 book, 2 class, 3 goods, 4 mine.
     */
    private int[] tabStrs = {R.string.home, R.string.book, R.string.classs, R.string.goods, R.string.mine};
    private int[] tabImgs = {R.drawable.bg_main_home, R.drawable.bg_main_subscribe, R.drawable.bg_main_class, R.drawable.bg_main_goods, R.drawable.bg_main_mine};

    /**
     * Created lazily on first use and reused afterwards, as are the two dialogs below.
     */
    private VersionUpdateDialog mDialog;
    private kfydDialog kfydDialog;

    private AdvertisementDialog nDialog;

    /**
     * Shows the dialog opened from tab 4 while the SP_SFYD preference is false. Confirming it sets
     * that preference to true, so later taps on tab 4 skip it, and sends a local "kfyd" broadcast
     * through LocalBroadcastManager. The listener is attached again on every call to the same
     * reused dialog.
     */
    private void kfyd() {
        if (kfydDialog == null) {
            kfydDialog = new kfydDialog(this);
        }
        kfydDialog.setInitView(new kfydDialog.OnUpdateListener() {
            @Override
            public void onUpdate() {
                PreUtils.putBoolean(MyApplication.getContext(), PreUtils.SP_SFYD, true);
                LocalBroadcastManager.getInstance(getApplicationContext())
                        .sendBroadcast(new Intent("kfyd"));
                kfydDialog.dismiss();
            }
        });
        kfydDialog.show();
    }

    @Override
    protected void initIntent() {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        String type = getIntent().getStringExtra("type");
        if (type != null) {
            // the tabs are set up in initData, after this
            viewPager.post(() -> openLink(type));
        }
    }

    /**
     * Routes a link string to a page. YPLUS_WH is tested first, so a string containing both
     * markers opens the text after "URL=" in MyWebViewActivity. A YPLUS_NH string picks a tab by
     * the text after "YPLUS_NH//", and anything else selects tab 0. Example:
     * "YPLUS_NH//COURSE_LIST" splits into "" and "COURSE_LIST", which selects tab 2.
     */
    private void openLink(String type) {
        if (type.contains("YPLUS_WH")) {
            String[] split = type.split("URL=");
            MyWebViewActivity.startAction(this, split[1]);
        } else if (type.contains("YPLUS_NH")) {
            String[] split = type.split("YPLUS_NH//");
            switch (split[1]) {
                case "OpenMyOrderList":
                    // The mine tab is made current before Utils.toIsGoLoginActivity runs with
                    // MyOrderActivity, so that tab is showing whatever that call then does.
                    viewPager.setCurrentItem(4);
                    Utils.toIsGoLoginActivity(this, MyOrderActivity.class);
                    break;
                case "BookPage":
                    viewPager.setCurrentItem(1);
                    break;
                case "COURSE_LIST":
                    viewPager.setCurrentItem(2);
                    break;
                case "PRODUCT_LIST":
                    viewPager.setCurrentItem(3);
                    break;
                case "MinePage":
                    viewPager.setCurrentItem(4);
                    break;
                default:
                    viewPager.setCurrentItem(0);
                    break;
            }
        } else {
            viewPager.setCurrentItem(0);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String type = intent.getStringExtra("type");
        if (type != null) {
            openLink(type);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        setupTabView();
        initDrawerLayout();
        // Posting with zero delay runs the version request on a later pass of the main loop, after
        // the rest of initData. The ad request below therefore starts first.
        viewpagerTab.postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.getAppVersion(MainActivity.this);
            }
        }, 0);
        presenter.getAppAd(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so fitApp repeats each time the screen returns while a phone
        // number is stored. An empty stored value skips the call.
        String sp_phone = PreUtils.getString(this, PreUtils.SP_PHONE, "");
        if (!TextUtils.isEmpty(sp_phone)) {
            presenter.fitApp(this, sp_phone, "", 0);
        }
    }

    /**
     * Locks the drawer closed so it cannot be swiped open; only onDrawerLayoutEvent opens it. Once
     * open, the drawer is unlocked so the user can swipe it shut, and closing locks it again.
     */
    private void initDrawerLayout() {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Example: presses at 10000 ms and 11500 ms differ by 1500, which is not above 2000, so
        // the second press exits. A press at 13000 after a toast at 10000 differs by 3000, so it
        // shows the toast again and restarts the window.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            exitTime = System.currentTimeMillis();
            ToastUtils.showToast(MainActivity.this, getResources().getString(R.string.press_again_to_exit_the_program));
        } else {
            AppManager.getAppManager().finishAllActivity();
        }
    }

    /**
     * The page order here fixes the tab indices that openLink, the select events and the tab-4
     * check depend on. The offscreen limit equals the page count, so all five fragments stay
     * created once they are loaded.
     */
    protected void setupTabView() {

        FragmentPagerItems pages = FragmentPagerItems.with(this)
                .add(R.string.home, HomeFragment.class)
                .add(R.string.book, BookFragment.class)
                .add(R.string.classs, ClassFragment.class)
                .add(R.string.goods, GoodsFragment.class)
                .add(R.string.mine, MineFragment.class).create();
        adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pages);
        viewPager.setOffscreenPageLimit(pages.size());
        viewPager.setAdapter(adapter);
        viewpagerTab.setCustomTabView(this);
        viewpagerTab.setOnTabClickListener(new SmartTabLayout.OnTabClickListener() {
            @Override
            public void onTabClicked(int position) {
                // Index 4 is the mine tab. The listener only adds the dialog check; the tab layout
                // still switches the page itself.
                if (position == 4) {
                    if (!PreUtils.getBoolean(getApplicationContext(), PreUtils.SP_SFYD, false)) {
                        kfyd();
                    }
                }
            }
        });
        viewpagerTab.setViewPager(viewPager);
        viewPager.setNoScroll(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDrawerLayoutEvent(DrawerLayoutEvent event) {
        // Opens the drawer without animation (false), while closing uses closeDrawer's default
        // animation.
        if (event.isOpen) {
            drawerLayout.openDrawer(Gravity.LEFT, false);
        } else {
            drawerLayout.closeDrawer(Gravity.LEFT);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectClassEvent(SelectClassEvent event) {
        // These handlers use the indices from setupTabView: SelectClassEvent selects tab 2,
        // SelectShopEvent tab 1 and SelectProduceEvent tab 3.
        viewPager.setCurrentItem(2);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectShopEvent(SelectShopEvent event) {
        viewPager.setCurrentItem(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectProduceEvent(SelectProduceEvent event) {
        viewPager.setCurrentItem(3);
    }

    /**
     * Delivered on an EventBus background thread, so the permission check and calendar calls run
     * off the main thread. Nothing happens unless the showAddCalenderPop preference is true. Once
     * both calendar permissions are granted, action number 6 adds an event through CalendarUtil
     * with 60, and any other number calls deleteCalendarEvent with the class name. A refused
     * permission does nothing.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void addCalenderEvent(final CalenderEvent calenderEvent) {

        if (PreUtils.getBoolean(this, "showAddCalenderPop", false)) {

            PermissionsUtils.checkPermissions(this,
                    new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR},
                    PermissionsUtils.PERMISSIOM_EXTERNAL_STORAGE, new PermissionsUtils.PermissionsResultListener() {
                        @Override
                        public void onSuccessful() {
                            if (calenderEvent.getActionNum() == 6) {
                                CalendarUtil.addCalendarEvent(MainActivity.this, calenderEvent, 60);
                            } else {
                                CalendarUtil.deleteCalendarEvent(MainActivity.this,
                                        calenderEvent.getClassName());
                            }
                        }

                        @Override
                        public void onFailure() {
                        }
                    });
        }

    }

    @Override
    public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
        // Builds each tab from item_tab_view, taking the label and background drawable from
        // tabStrs and tabImgs at the same position.
        View view = LayoutInflater.from(this).inflate(R.layout.item_tab_view, container, false);
        ImageView imageView = view.findViewById(R.id.item_tab_iv);
        TextView textView = view.findViewById(R.id.item_tab_tv);
        textView.setText(getResources().getString(tabStrs[position]));
        imageView.setBackgroundResource(tabImgs[position]);
        return view;
    }

    @Override
    public void getAppVersionSuc(BaseDTO<CheckVersionEntity> data) {
        // One reply never leads to both dialogs. If validateVersion finds the server version newer
        // than the installed name from Utils.getAppCodeOrName, the update dialog opens and the ad
        // is skipped. An up-to-date version, or a reply with no data or no version, falls through
        // to queryData.
        if (data.getData() != null && data.getData().version != null) {
            String versionName = Utils.getAppCodeOrName(this);
            boolean isUpdate = VersionUtils.validateVersion(versionName, data.getData().version);
            if (isUpdate) {
                updateApp(data.getData());
            } else {
                queryData();
            }
            return;
        }
        queryData();
    }

    /**
     * Reads the ad table as it stands, without waiting for getAppAdSuc, shows the first row and
     * then passes that row to AdvertiesDb.upodate. A null or empty result shows nothing.
     */
    public void queryData() {
        //查询数据库并获取最新广告
        List<AdvertiesDataBase> advertiesDataBases = AdvertiesDb.findall();
        if (advertiesDataBases != null && advertiesDataBases.size() > 0) {
            AdvertiesDataBase advertiesDataBase = advertiesDataBases.get(0);
            advertisementDialog(advertiesDataBase);
            AdvertiesDb.upodate(advertiesDataBase);
        }
    }

    @Override
    public void getAppAdSuc(BaseDTO<List<AdvertiesBean>> data) {
        if (data.getData() != null) {
            AdvertiesDb.saveDB(data.getData());
        }
    }

    /**
     * Tapping the ad opens its link in MyWebViewActivity and cancels the dialog. The show call is
     * posted, so it runs after the current main-loop message finishes.
     */
    private void advertisementDialog(final AdvertiesDataBase advertisBean) {
        if (nDialog == null) {
            nDialog = new AdvertisementDialog(this);
        }
        nDialog.setInitView(advertisBean, new AdvertisementDialog.OnAdvertisementListener() {
            @Override
            public void onAdvertisement() {
                MyWebViewActivity.startAction(MainActivity.this, advertisBean.getLinkUrl());
                nDialog.cancel();
            }
        });
        viewpagerTab.postDelayed(new Runnable() {
            @Override
            public void run() {
                nDialog.show();
            }
        }, 0);

    }

    /**
     * Tapping update opens versionEntity.linkUrl with an ACTION_VIEW intent. This listener does
     * not dismiss the dialog.
     */
    private void updateApp(final CheckVersionEntity versionEntity) {
        if (mDialog == null) {
            mDialog = new VersionUpdateDialog(this);
        }
        mDialog.setInitView(versionEntity, new VersionUpdateDialog.OnUpdateListener() {
            @Override
            public void onUpdate() {
                Uri uri = Uri.parse(versionEntity.linkUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        mDialog.show();

    }

    @Override
    public MainModel createModel() {
        return new MainModel();
    }

    @Override
    public MainPresent createPresenter() {
        return new MainPresent();
    }

    /**
     * Uses the default posting mode, so this runs on whichever thread posted the SignInEvent. It
     * forwards the event's fields to the presenter, and the answer comes back through signIn
     * below.
     */
    @Subscribe
    public void onSignInEvent(SignInEvent event) {
        presenter.signIn(this, event.customerId, event.origin, event.scheduleClassId, event.courseNum);
    }

    @Override
    public void signIn(String data) {
        EventBus.getDefault().post(new SignInResultEvent(data));
    }

    @Override
    public MainView createView() {
        return this;
    }
}
