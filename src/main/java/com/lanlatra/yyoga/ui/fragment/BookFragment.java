/*
 * Shows a booking screen with a banner, a seven-day date strip, a grid of filter menus and a paged
 * list of classes grouped under club headers. initView builds the adapters and asks the presenter
 * for the schedule, banner and filter menus; the presenter answers through the SubscribeView
 * callbacks, and getScheduleSuc passes each page through buildMap, setPullAction and
 * initDecoration into the list. Requests share classDate, pageNum and five filter-id lists, which
 * day taps, menu events, refresh and load-more change before calling getSchedule. The first
 * schedule response may move the selection to the server's next class date and request again
 * before anything is listed. Booking actions record the tapped index in mPosition so that later
 * callbacks refresh that one course.
 */
package com.lanlatra.yyoga.ui.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valtemex.base.glide.GlideUtils;
import com.valtemex.base.widget.reshrecyclerview.GridSpacingItemDecoration;
import com.valtemex.base.widget.reshrecyclerview.MRecyclerView;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.Utils.ActivityUtils;
import com.lanlatra.yyoga.Utils.ToastUtils;
import com.lanlatra.yyoga.Utils.date.DateUtil;
import com.lanlatra.yyoga.adapter.BannerAdapter;
import com.lanlatra.yyoga.adapter.ConditionAdapter;
import com.lanlatra.yyoga.adapter.DayDataAdapter;
import com.lanlatra.yyoga.adapter.WeekDataAdapter;
import com.lanlatra.yyoga.adapter.menu.CeilingAdapter;
import com.lanlatra.yyoga.base.BaseFragment;
import com.lanlatra.yyoga.bean.BannerBrean;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.CourseBean;
import com.lanlatra.yyoga.bean.FilterBean;
import com.lanlatra.yyoga.bean.Pages;
import com.lanlatra.yyoga.bean.ScheduleMenuBean;
import com.lanlatra.yyoga.bean.ScheduleStatusBean;
import com.lanlatra.yyoga.bean.group.GroupBean;
import com.lanlatra.yyoga.event.CalenderEvent;
import com.lanlatra.yyoga.event.ClearScheduleMenuEvent;
import com.lanlatra.yyoga.event.DrawerLayoutEvent;
import com.lanlatra.yyoga.event.NetworkErrorEvent;
import com.lanlatra.yyoga.event.SelectConditionEvent;
import com.lanlatra.yyoga.event.SelectShopEvent;
import com.lanlatra.yyoga.ui.activity.MyWebViewActivity;
import com.lanlatra.yyoga.ui.model.SubscribeModel;
import com.lanlatra.yyoga.ui.present.SubscribePresent;
import com.lanlatra.yyoga.ui.view.SubscribeView;
import com.lanlatra.yyoga.widget.MySmartRefreshLayout;
import com.lanlatra.yyoga.widget.SectionDecoration;
import com.lanlatra.yyoga.widget.listener.PowerGroupListener;
import com.lanlatra.yyoga.widget.pagerindicator.AutoLoopViewPager;
import com.lanlatra.yyoga.widget.pagerindicator.CirclePageIndicator;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import nucleus.factory.RequiresPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

/**
 * Acts as its own SubscribeView and listens to the day strip, the filter grid, pull-to-refresh,
 * load-more, the section headers and the per-course buttons.
 */
@RequiresPresenter(SubscribePresent.class)
public class BookFragment extends BaseFragment<SubscribeModel, SubscribeView, SubscribePresent>
        implements SubscribeView, DayDataAdapter.OnDayItemClickListener, ConditionAdapter.OnScheduleMenuClickListener,
        OnRefreshListener, MRecyclerView.LoadingListener, PowerGroupListener , CeilingAdapter.OnItemSubscribeClickListener {

    @BindView(R.id.autoLoop)
    AutoLoopViewPager autoLoop;
    @BindView(R.id.indy)
    CirclePageIndicator indy;
    @BindView(R.id.frame)
    FrameLayout frame;
    @BindView(R.id.rv_week)
    RecyclerView rv_week;
    @BindView(R.id.rv_date)
    RecyclerView rv_date;
    @BindView(R.id.rv_condition)
    RecyclerView rv_condition;
    @BindView(R.id.rv_store_class)
    MRecyclerView rv_class;
    @BindView(R.id.smart_refresh)
    MySmartRefreshLayout smart_refresh;
    @BindView(R.id.tommorrowClick)
    TextView tommorrowClick;
    @BindView(R.id.no_data_icon)
    GifImageView no_data_icon;
    @BindView(R.id.warrior)
    TextView warrior;
    @BindView(R.id.no_data_text)
    TextView no_data_text;

    /**
     * Set true before a course detail or teacher page is opened and false in initData; being
     * static, one value is shared by every instance of this fragment.
     */
    public static boolean isRefresh = false;


    private WeekDataAdapter mWeeAdapter;
    /**
     * Seven Calendar days from DateUtil.getDateTime(7); the index of each matches its item
     * position in the day strip, which lets a date string be turned into a selection.
     */
    private List<Calendar> dateList = new ArrayList<Calendar>();
    private DayDataAdapter mDayAdapter;
    private ConditionAdapter cAdapter;
    /**
     * Filter menus from the server; their selected flags and selectSize are changed in place by
     * clearC and getCheckedCounts, and the same objects back cAdapter.
     */
    private List<ScheduleMenuBean> mScheduleMenus = new ArrayList<>();
    /**
     * This list and the four after it hold the titleIds of selected filters and are sent with
     * every getSchedule call; setCondition, clearC and onSelectShopEvent rebuild them.
     */
    private List<String> classTimes = new ArrayList<>();
    private List<String> clubs = new ArrayList<>();
    private List<String> contentTags = new ArrayList<>();
    private List<String> contentTypes = new ArrayList<>();
    private List<String> levels = new ArrayList<>();
    /**
     * Date string of the day being requested, starting at today.
     */
    private String classDate;
    /**
     * One-based page of the schedule: onLoadMore raises it, a new query resets it to 1 and
     * getScheduleErr lowers it again after a failed later page.
     */
    private int pageNum = 1;
    /**
     * One GroupBean per entry of mCourseBeans at the same index, so the section decoration can
     * look up a club name by list position.
     */
    private ArrayList<GroupBean> dataList;
    private  SectionDecoration decoration;
    /**
     * Every loaded page concatenated in order; adapter positions index straight into it.
     */
    private List<CourseBean> mCourseBeans = new ArrayList<>();
    private int current = -1;
    /**
     * Set by dataChange: true for statuses 2 and 3, where the empty-state button jumps to the next
     * class date instead of clearing the filters.
     */
    private boolean tommorrowChange = false;
    /**
     * Index of the course last acted on; the detail reload after a booking action replaces the
     * entry at this index.
     */
    private int mPosition = 0;
    private CeilingAdapter adapter;
    /**
     * True until the first schedule response has been handled, or until a status outside 1 to 6
     * clears it in dataChange.
     */
    private boolean firstVisible = true;
    /**
     * Next class date from the last schedule response, in the same string form as classDate.
     */
    private String date;
    @BindView(R.id.no_Data_ll)
    LinearLayout no_Data_ll;
    private LinearLayout.LayoutParams params_1;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_subscribe;
    }

    @Override
    public SubscribeModel createModel() {
        return new SubscribeModel();
    }

    @Override
    protected void initView() {
        smart_refresh.setEnableLoadMore(false);
        smart_refresh.setEnableRefresh(true);
        smart_refresh.setOnRefreshListener(this);
        // Must come before initData, whose first getSchedule call sends classDate.
        classDate = DateUtil.getDate(new Date());
        initData();
        initWeekData();
        iniDayData();
        initCondition();
        presenter.getBanner(getActivity());
        presenter.getScheduleMenu(getActivity());
        tommorrowClick.setOnClickListener(new View.OnClickListener() {           //点击明日
            @Override
            public void onClick(View view) {
                // With tommorrowChange set, selects the day matching the server's next class date
                // and loads it. Otherwise the filters are cleared and the current day is loaded
                // again. Either way from its first page.
                if(tommorrowChange){
                    // If no day in the strip matches date, the selection stays where it was, but
                    // classDate still becomes date below.
                    for (int i = 0;i<dateList.size();i++){
                        if(DateUtil.getDate(dateList.get(i).getTimeInMillis()).equals(date)){
                            mDayAdapter.setSelectItem(i);
                        }
                    }
                    classDate = date;
                }else {
                    clearC();
                }
                pageNum = 1;
                presenter.getSchedule(getActivity(),  classDate,  classTimes, clubs, contentTags, contentTypes, levels , pageNum);
            }
        });
    }


    @Override
    public SubscribePresent createPresenter() {
        return new SubscribePresent();
    }

    @Override
    public SubscribeView createView() {
        return this;
    }


    private void initCondition() {
        cAdapter = new ConditionAdapter();
        rv_condition.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rv_condition.addItemDecoration(new GridSpacingItemDecoration(3, false));
        rv_condition.setAdapter(cAdapter);
        cAdapter.setOnScheduleMenuClickListener(this);
    }

    private void initData() {
        adapter = new CeilingAdapter(getActivity());
        rv_class.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_class.setItemAnimator(new DefaultItemAnimator());
        rv_class.setAdapter(adapter);
        rv_class.setLoadingListener(this);
        adapter.setOnItemSubscribeClickListener(this);
        // First request, for today at page 1 with no filters; its answer may trigger the jump to
        // the next class date in getScheduleSuc.
        presenter.getSchedule(getActivity(),  classDate, classTimes, clubs, contentTags, contentTypes, levels , pageNum);
        isRefresh = false;
    }

    private void initWeekData() {
        // Seven header labels above the day strip, one per grid column.
        mWeeAdapter = new WeekDataAdapter(getActivity(), DateUtil.getWeekTime(7));
        rv_week.setLayoutManager(new GridLayoutManager(getActivity(), 7));
        // getData rebuilds the strips when the day changed; their spacing is added once.
        if (rv_week.getItemDecorationCount() == 0) {
            rv_week.addItemDecoration(new GridSpacingItemDecoration(7, false));
        }
        rv_week.setAdapter(mWeeAdapter);
    }

    private void iniDayData() {
        // A new list and a new adapter each time, so a rebuild from getData replaces the previous
        // selection.
        dateList = DateUtil.getDateTime(7);
        mDayAdapter = new DayDataAdapter(getActivity(), dateList, this);
        rv_date.setLayoutManager(new GridLayoutManager(getActivity(), 7));
        if (rv_date.getItemDecorationCount() == 0) {
            rv_date.addItemDecoration(new GridSpacingItemDecoration(7, false));
        }
        rv_date.setAdapter(mDayAdapter);
    }

    @Override
    public void getBanner(BaseDTO<List<BannerBrean>> data) {
        setBanner(data.getData());
    }

    @Override
    public void getScheduleMenu(BaseDTO<List<ScheduleMenuBean>> data) {
        // Items are appended to mScheduleMenus, which starts empty; a null list leaves the grid as
        // it was.
        if (data.getData() != null) {
            mScheduleMenus.addAll(data.getData());
            cAdapter.setListData(mScheduleMenus);
        }
    }

    @Override
    public void getClassesDetailsSuc(BaseDTO<CourseBean> data) {
        // The fresh course replaces the entry at mPosition, but detailUrl, levelName and
        // teacherDetailUrl are carried over from the old entry so those three values survive the
        // replacement.
        CourseBean mCourseBean = data.getData();
        String detailUrl = mCourseBeans.get(mPosition).detailUrl;
        String levelName = mCourseBeans.get(mPosition).levelName;
        String teacherDetailUrl = mCourseBeans.get(mPosition).teacherDetailUrl;
        mCourseBeans.set(mPosition, mCourseBean);
        mCourseBeans.get(mPosition).detailUrl = detailUrl;
        mCourseBeans.get(mPosition).levelName = levelName;
        mCourseBeans.get(mPosition).teacherDetailUrl = teacherDetailUrl;
        adapter.notifyDataSetChanged();
    }

    private void clearC(){
        // For a two-level menu the nested filters are deselected, for a flat one the filter
        // itself; selectSize then returns to 0. No request is sent from here: callers do that.
        for (int i = 0; i < mScheduleMenus.size(); i++){
            List<FilterBean> filterBeans = mScheduleMenus.get(i).filter;
            for (int j = 0;j<filterBeans.size();j++){
                if ( filterBeans.get(j).filter!=null){
                    List<FilterBean> filterBeanList = filterBeans.get(j).filter;
                    for (int k = 0;k<filterBeanList.size();k++){
                        filterBeanList.get(k).selected = false;
                    }
                }else {
                    filterBeans.get(j).selected = false;
                }
            }
            mScheduleMenus.get(i).selectSize = 0 ;
        }
        classTimes.clear();
        contentTags.clear();
        contentTypes.clear();
        levels.clear();
        clubs.clear();
        cAdapter.notifyDataSetChanged();
    }


    @Override
    public void getScheduleSuc(BaseDTO<Pages<CourseBean>> data) {
        // All empty-state views are hidden first; dataChange shows again the ones its status
        // needs.
        no_data_text.setVisibility(View.GONE);
        no_Data_ll.setVisibility(View.GONE);
        tommorrowClick.setVisibility(View.GONE);
        no_data_icon.setVisibility(View.GONE);
        if(data.getExtend().scheduleStatus != null){
            dataChange(data);
        }
        rv_class.stopLoadMore();
        smart_refresh.finishRefresh();
        // Load-more is switched off and turned back on only when the server reports a next page,
        // so the last page stops further onLoadMore calls.
        rv_class.setLoadingMoreEnabled(false);
        if (data.getData().hasNextPage) {
            rv_class.setLoadingMoreEnabled(true);
        }
       date = DateUtil.getDate(data.getExtend().nextClassDate);
        // On the first response the list is not shown: the day equal to nextClassDate is selected
        // and that day is requested. For example, if nothing is on today and nextClassDate is two
        // days ahead, item 2 is selected, classDate moves there, and the second response reaches
        // buildMap because firstVisible is now false.
        if (firstVisible && data.getExtend()!=null) {  //首次加载时切换到下一个有课的日期
            firstVisible = false;
            for (int i = 0;i<dateList.size();i++){
                if(DateUtil.getDate(dateList.get(i).getTimeInMillis()).equals(date)){
                    mDayAdapter.setSelectItem(i);
                }
            }
            classDate = date;
            presenter.getSchedule(getActivity(),  classDate, classTimes, clubs, contentTags, contentTypes, levels , pageNum);
        }else {
            buildMap(data);
        }
    }

    /**
     * Loads the server's empty-state image, with a local placeholder, and sets the message and
     * title before the status decides which views show.
     */
    private void dataChange(BaseDTO<Pages<CourseBean>> data){
        ScheduleStatusBean scheduleStatusBean = data.getExtend().scheduleStatus;
        GlideUtils.load(getContext(), no_data_icon,scheduleStatusBean.imageUrl, R.mipmap.zhanshisanshi);
        no_data_text.setText(scheduleStatusBean.message);
        warrior.setText(scheduleStatusBean.title);
        // Statuses 1 to 6 show the empty state. Status 1 offers a button that clears the filters;
        // statuses 2 and 3 offer the next-day button, and status 2 leaves the message hidden;
        // statuses 4 to 6 hide the button.
        switch (data.getExtend().scheduleStatus.status){
            case 1:
                no_data_icon.setVisibility(View.VISIBLE);
                no_Data_ll.setVisibility(View.VISIBLE);
                tommorrowClick.setVisibility(View.VISIBLE);
                no_data_text.setVisibility(View.VISIBLE);
                tommorrowClick.setText(R.string.tosee);
                tommorrowChange = false;
                break;
            case 2:
                no_data_icon.setVisibility(View.VISIBLE);
                no_Data_ll.setVisibility(View.VISIBLE);
                tommorrowClick.setVisibility(View.VISIBLE);
                tommorrowChange = true;
                tommorrowClick.setText(R.string.toseetomorrow);
                break;
            case 3:
                no_data_icon.setVisibility(View.VISIBLE);
                no_Data_ll.setVisibility(View.VISIBLE);
                tommorrowClick.setVisibility(View.VISIBLE);
                tommorrowChange = true;
                tommorrowClick.setText(R.string.toseetomorrow);
                no_data_text.setVisibility(View.VISIBLE);
                break;
            case 4:
                no_data_icon.setVisibility(View.VISIBLE);
                no_Data_ll.setVisibility(View.VISIBLE);
                tommorrowClick.setVisibility(View.GONE);
                tommorrowChange = false;
                tommorrowClick.setText(R.string.toseetomorrow);
                no_data_text.setVisibility(View.VISIBLE);
                break;
            case 5:
                no_data_icon.setVisibility(View.VISIBLE);
                no_Data_ll.setVisibility(View.VISIBLE);
                tommorrowClick.setVisibility(View.GONE);
                tommorrowChange = false;
                tommorrowClick.setText(R.string.toseetomorrow);
                no_data_text.setVisibility(View.VISIBLE);
                break;
            case 6:
                no_data_icon.setVisibility(View.VISIBLE);
                no_Data_ll.setVisibility(View.VISIBLE);
                tommorrowClick.setVisibility(View.GONE);
                tommorrowChange = false;
                tommorrowClick.setText(R.string.toseetomorrow);
                no_data_text.setVisibility(View.VISIBLE);
                break;
            // Any other status hides the empty state and clears firstVisible, so getScheduleSuc
            // lists this response instead of jumping to the next class date.
            default:
                firstVisible=false;
                no_data_text.setVisibility(View.GONE);
                no_Data_ll.setVisibility(View.GONE);
                tommorrowClick.setVisibility(View.GONE);
                no_data_icon.setVisibility(View.GONE);
                break;

        }
    }

    @Override
    public void getScheduleErr(BaseDTO<Pages<CourseBean>> data) {
        // Both loading indicators are stopped so neither keeps spinning after a failure.
        rv_class.stopLoadMore();
        smart_refresh.finishRefresh();
        // A failed page is asked for again on the next load-more.
        if (pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    public void cancelBookSuc(BaseDTO data) {
        ToastUtils.showToast(getActivity(), data.getMessage());
        presenter.getClassesDetails(getActivity(),mCourseBeans.get(mPosition).scheduleId);
    }

    @Override
    public void cancelBookErr(BaseDTO data) {
        ToastUtils.showLong(getActivity(), data.getMessage());
    }

    @Override
    public void cancelWaitingSuc(BaseDTO data) {
        ToastUtils.showToast(getActivity(), data.getMessage());
        presenter.getClassesDetails(getActivity(),mCourseBeans.get(mPosition).scheduleId);
    }

    @Override
    public void cancelWaitingErr(BaseDTO data) {
        ToastUtils.showLong(getActivity(), data.getMessage());
    }

    private void buildMap(BaseDTO<Pages<CourseBean>> data) {
        // A first page, by the server's flag or by pageNum 1, replaces the list; any later page is
        // appended, so page 2 follows the items of page 1.
        if (data.getData().isFirstPage || pageNum == 1) {
            mCourseBeans.clear();
        }
        mCourseBeans.addAll(data.getData().list);
        setPullAction(mCourseBeans);
    }

    /**
     * Rebuilds dataList in step with scheduleList and hands the courses to the adapter. groupName
     * is reset to the current club whenever it differs, so entry i always carries the club name of
     * course i; an empty or null list yields an empty dataList.
     */
    private void setPullAction(List<CourseBean> scheduleList) {
        dataList = new ArrayList<>();
        if (scheduleList != null && scheduleList.size() > 0) {
            String groupName = scheduleList.get(0).clubName;
            for (int i = 0; i < scheduleList.size(); i++) {
                GroupBean mGroupBean = new GroupBean();
                String clubName = scheduleList.get(i).clubName;
                if (!clubName.equals(groupName)) {
                    groupName = clubName;
                }
                mGroupBean.clubName = groupName;
                mGroupBean.gotoClubUrl = scheduleList.get(i).gotoClubUrl;
                mGroupBean.clubId = scheduleList.get(i).clubId;
                dataList.add(mGroupBean);
            }
        }
        adapter.setData(scheduleList);
        initDecoration();
    }

    /**
     * The old decoration is removed and released before a new one is added, so only one set of
     * section headers is drawn after each data change; headers are 32dp tall, converted to pixels.
     */
    private void initDecoration() {
        if (decoration != null) {
            rv_class.removeItemDecoration(decoration);
            decoration.onDestory();
        }
        decoration = SectionDecoration.Builder.init(this)
                .setGroupHeight(ActivityUtils.dip2px(getActivity(), 32)).build();
        rv_class.addItemDecoration(decoration);
    }


    private void setBanner(List<BannerBrean> files) {
        // The banner area stays hidden unless at least one banner arrives; if it does, the pager
        // is set to 116dp high, loops with an interval of 5000 and drives the dot indicator.
        frame.setVisibility(View.GONE);
        if (files != null && files.size() > 0) {
            frame.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams linearParams = (FrameLayout.LayoutParams) autoLoop.getLayoutParams(); //取轮播控件当前的布局参数
            linearParams.height = ActivityUtils.dip2px(getActivity(), 116);
            autoLoop.setLayoutParams(linearParams);
            BannerAdapter bannerAdapter = new BannerAdapter(getActivity(), files);
            autoLoop.setAdapter(bannerAdapter);
            autoLoop.setBoundaryCaching(true);
            autoLoop.setInterval(5000);
            autoLoop.startAutoScroll();
            indy.setViewPager(autoLoop);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onLoadMore() {
        // The page number rises before the request; getScheduleErr lowers it again if that page
        // fails.
        pageNum++;
        getScheduleMenus();
    }

    /**
     * Inflates a new header for every call, showing the club name at that position, and stretches
     * it to the screen width; the cast needs the header's parent layout to be a LinearLayout.
     */
    public View getGroupDecorationView(int position) {
        View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.item_expandalbe_group, null, false);
        TextView tv_near_store = itemView.findViewById(R.id.tv_near_store);
        tv_near_store.setText(dataList.get(position).clubName);
        RelativeLayout relativeLayout = itemView.findViewById(R.id.rl_parent_);
        params_1 = (LinearLayout.LayoutParams) relativeLayout.getLayoutParams();
        params_1.width = ActivityUtils.getScreenWidth(getActivity());
        relativeLayout.setLayoutParams(params_1);
        return itemView;
    }

    @Override
    public String getGroupName(int position) {
        String string = null;
        if (dataList.size() > position) {
            string = dataList.get(position).clubName;
        }
        return string;
    }

    @Override
    public View getGroupView(int position) {
        View view = null;
        if (dataList.size() > position) {
            view = getGroupDecorationView(position);
        }
        return view;
    }

    @Override
    public void onItemSubscribeClick(int position) {
        this.mPosition = position;
        Intent intent = new Intent(getActivity(), MyWebViewActivity.class);

        if (!isGoLogin()) {
            if (mCourseBeans.get(position).actionNum == 6) {
                EventBus.getDefault().post(new CalenderEvent(mCourseBeans.get(position).className + getResources().getString(R.string.calendar)));
                presenter.cancelBook(getActivity(), mCourseBeans.get(position).bookingId);
            } else if (mCourseBeans.get(position).actionNum == 8) {
                presenter.cancelWaiting(getActivity(), mCourseBeans.get(position).waitingId);
            } else if (mCourseBeans.get(position).actionNum == 7) {
                intent.putExtra("DETAILURL", mCourseBeans.get(position).bookingUrl);
                startActivityForResult(intent, 20);
            } else {
                intent.putExtra("DETAILURL", mCourseBeans.get(position).bookingUrl);
                startActivityForResult(intent, 20);
            }
        }

    }

    @Override
    public void onItemeClick(int position) {
        this.mPosition = position;
        isRefresh = true;
        Intent intent = new Intent(getActivity(), MyWebViewActivity.class);
        intent.putExtra("DETAILURL", mCourseBeans.get(position).detailUrl);
        startActivityForResult(intent, 20);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 20) {
            presenter.getClassesDetails(getActivity(),mCourseBeans.get(mPosition).scheduleId);
        }
    }

    @Override
    public void onItemeImgClick(int position) {
        isRefresh = true;
        MyWebViewActivity.startAction(getActivity(), mCourseBeans.get(position).teacherDetailUrl);
    }

    @Override
    public void onDayItemClick(int position) {
        if (!classDate.equals(DateUtil.getDateAfterTime(position))) {
            classDate = DateUtil.getDateAfterTime(position);
        }
        getData();
    }

    private void getScheduleMenus() {
        //获取日程表数据
        presenter.getSchedule(getActivity(),  classDate,  classTimes, clubs, contentTags, contentTypes, levels , pageNum);
    }


    @Override
    public void onScheduleMenuClick(View view, int position) {
        this.current = position;
        EventBus.getDefault().post(new DrawerLayoutEvent(true));
        EventBus.getDefault().post(mScheduleMenus.get(current));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectConditionEvent(SelectConditionEvent event) {
        cAdapter.notifyDataSetChanged();
        List<FilterBean> filterBeans = event.schedule.filter;
        if (filterBeans.get(0).filter != null) {
            for (int i = 0; i < event.schedule.filter.size(); i++) {
                setCondition(event.schedule.filter.get(i).titleType, event.schedule.filter.get(i).filter);
            }
        } else {
            setCondition(event.schedule.titleType, event.schedule.filter);
        }
        pageNum = 1;
        getScheduleMenus();
    }

    private void setCondition(String value, List<FilterBean> filterBeans) {
        // Rebuilds only the list named by value from the selected filters; for example "levels"
        // with A selected and B not gives levels equal to A's titleId alone. Any other value
        // changes nothing.
        if (value.equals("classTimes")) {
            classTimes.clear();
            for (int i = 0; i < filterBeans.size(); i++) {
                if (filterBeans.get(i).selected) {
                    classTimes.add(filterBeans.get(i).titleId);
                }
            }
        } else if (value.equals("clubs")) {
            clubs.clear();
            for (int i = 0; i < filterBeans.size(); i++) {
                if (filterBeans.get(i).selected) {
                    clubs.add(filterBeans.get(i).titleId);
                }
            }
        } else if (value.equals("contentTags")) {
            contentTags.clear();
            for (int i = 0; i < filterBeans.size(); i++) {
                if (filterBeans.get(i).selected) {
                    contentTags.add(filterBeans.get(i).titleId);
                }
            }
        } else if (value.equals("contentTypes")) {
            contentTypes.clear();
            for (int i = 0; i < filterBeans.size(); i++) {
                if (filterBeans.get(i).selected) {
                    contentTypes.add(filterBeans.get(i).titleId);
                }
            }
        } else if (value.equals("levels")) {
            levels.clear();
            for (int i = 0; i < filterBeans.size(); i++) {
                if (filterBeans.get(i).selected) {
                    levels.add(filterBeans.get(i).titleId);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectShopEvent(SelectShopEvent event) {
        getCheckedCounts(mScheduleMenus.get(0),event.clubId);
        clubs.clear();
        clubs.add(event.clubId);
        getData();
    }


    /**
     * 计算条件选中的个数
     */
    public void getCheckedCounts(ScheduleMenuBean scheduleMenuBean, String id) {
        int count = 0;
        List<FilterBean> filterBeans = scheduleMenuBean.filter;
        for (int i = 0; i < filterBeans.size(); i++) {
            if (filterBeans.get(i).titleId.equals(id)) {
                count++;
                filterBeans.get(i).selected = true;
            } else {
                filterBeans.get(i).selected = false;
            }
        }
        scheduleMenuBean.selectSize = count;
        cAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
    }


    @Override
    public void onEventMainThread(NetworkErrorEvent event) {
        super.onEventMainThread(event);
        smart_refresh.finishRefresh();
    }

    @Override
    public void headerClick(int position, MotionEvent event) {

    }

    private void getData() {
        // When getOneDay returns a value other than DateUtil.getDate(0), both strips are rebuilt
        // from the current date. The menu clear event is posted, the list is emptied, and page 1
        // is requested for classDate with the current filters.
        if(mDayAdapter.getOneDay() != null && !mDayAdapter.getOneDay().equals(DateUtil.getDate(0))){
            iniDayData();
            initWeekData();
        }
        EventBus.getDefault().post(new ClearScheduleMenuEvent());
        pageNum = 1;
        adapter.clearDataSetChanged();
        presenter.getSchedule(getActivity(), classDate, classTimes, clubs, contentTags, contentTypes, levels , pageNum);
    }
}
