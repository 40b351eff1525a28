/*
 * Shows a paged list of courses filtered by a course-type tab, a teacher-name search and an
 * optional multi-select of content types, and opens a course's detail page on tap. On first
 * visibility it asks the presenter for the tags and the content types. The tag reply fills the
 * tabs, picks courseType and loads courses, while the content-type reply builds the filter popup.
 * Every course request carries the shared filter fields (courseType, classStatus, pageNum,
 * contentTypeIds, teacherName). Replies come back through getGoodsClassSuc or getGoodsClassErr,
 * which append pages or roll pageNum back.
 */
package com.lanlatra.yyoga.ui.fragment;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valtemex.base.widget.reshrecyclerview.MRecyclerView;
import com.valtemex.base.widget.reshrecyclerview.XRecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.Utils.ActivityUtils;
import com.lanlatra.yyoga.Utils.Utils;
import com.lanlatra.yyoga.adapter.ClassHomeAdapter;
import com.lanlatra.yyoga.adapter.ContentTypeAdapter;
import com.lanlatra.yyoga.adapter.base.SimpleRecyclerAdapter;
import com.lanlatra.yyoga.base.BaseFragment;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.ClassBean;
import com.lanlatra.yyoga.bean.ClassTagsBean;
import com.lanlatra.yyoga.bean.Page;
import com.lanlatra.yyoga.event.NetworkErrorEvent;
import com.lanlatra.yyoga.event.SelectClassEvent;
import com.lanlatra.yyoga.ui.activity.MyWebViewActivity;
import com.lanlatra.yyoga.ui.model.CourseHomeModel;
import com.lanlatra.yyoga.ui.present.CourseHomePresent;
import com.lanlatra.yyoga.ui.view.CourseHomeView;
import com.lanlatra.yyoga.widget.DetailPopup;
import com.lanlatra.yyoga.widget.EmptyView;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程
 */
@RequiresPresenter(CourseHomePresent.class)
public class ClassFragment extends BaseFragment<CourseHomeModel, CourseHomeView, CourseHomePresent> implements CourseHomeView, MRecyclerView.LoadingListener, XRecyclerView.LoadingListener, SimpleRecyclerAdapter.OnItemClickListener<ClassBean> {
    @BindView(R.id.tab1)
    TabLayout mTab1;
    @BindView(R.id.mrv_class)
    XRecyclerView mRv;
    @BindView(R.id.sxlp_ll)
    LinearLayout sxlp_ll;
    @BindView(R.id.sxlp_tv)
    TextView sxlp_tv;
    @BindView(R.id.search_teacher_et)
    EditText search_teacher_et;


    @BindView(R.id.rv_tab)
    RecyclerView rv_tab;
    private ClassHomeAdapter mAdapter;
    /**
     * Tabs as received from the server, in tab order; a tab's position indexes this list in
     * onTabSelected and onSelectClassEvent.
     */
    private List<ClassTagsBean> mllTabList = new ArrayList<>();
    /**
     * Accumulates the pages loaded since the last page-1 reply; the adapter is always handed this
     * same list.
     */
    private List<ClassBean> classBeanList = new ArrayList<>();
    private List<String> classStatus = new ArrayList<>();//课程状态
    /**
     * Filled and emptied only by the filter popup, and read by every course request.
     */
    private List<String> contentTypeIds = new ArrayList<>();//课程多选栏目

    /**
     * Page of the current course request; load-more raises it before asking and the error paths
     * lower it again.
     */
    private int pageNum = 1;
    /**
     * Course type sent by a SelectClassEvent; when set before the tags arrive it becomes the first
     * courseType instead of the first tab's.
     */
    private String mDictValue = null;
    private String courseType;//课程类型
    private String teacherName = "";
    private DetailPopup popupWindow;
    /**
     * Number of content types ticked in the popup, kept in step with contentTypeIds and shown in
     * both filter labels.
     */
    private int chooseNuM = 0;
    private int mheight;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_course;
    }

    @Override
    protected void initView() {
        initRecycView();
    }


    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        presenter.getClassTags(getActivity());
        presenter.getListContentType(getActivity());//获取筛选接口
    }


    private void initRecycView() {
        // Image height for the course items, in the unit px2dip returns: the screen width less 30,
        // divided by 1.9. If px2dip turns a 1080 px screen into 360, the height is (360 - 30) /
        // 1.9 = 173.7, cut to 173.
        mheight = (int) ((ActivityUtils.px2dip(getActivity(), ActivityUtils.getScreenWidth(getActivity())) - 30) / 1.9);
        mAdapter = new ClassHomeAdapter();
        mAdapter.setMheight(mheight);//设置图片高度
        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mEmptyView = new EmptyView(getActivity(), R.drawable.icon_no_data);
        mRv.setEmptyView(mEmptyView);
        mRv.setAdapter(mAdapter);
        mRv.setLoadingListener(this);
        mRv.setLoadingMoreEnabled(false);
        mAdapter.setOnItemClickListener(this);
//设置输入框 提示的字体大小
        String str = getActivity().getResources().getString(R.string.search_teacher);
        SpannableString ss = new SpannableString(str);
        // The second argument makes 13 a size in dip, so the hint keeps the same physical size on
        // every screen density.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(13, true);
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        search_teacher_et.setHint(new SpannedString(ss));
        final InputMethodManager manager = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        //设置键盘的搜索键
        search_teacher_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles both the keyboard's send action and a hardware Enter key.
                if ((actionId == EditorInfo.IME_ACTION_SEND) || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // For a key event only the release goes on, so one Enter press does not send
                    // two searches; the press itself is still consumed.
                    if (event != null && event.getAction() != KeyEvent.ACTION_UP) {
                        return true;
                    }
                    if (manager.isActive()) {
                        manager.hideSoftInputFromWindow(search_teacher_et.getApplicationWindowToken(), 0);
                    }
                    // The trimmed term is stored, so later refreshes and load-more pages keep
                    // filtering by it.
                    teacherName = search_teacher_et.getText().toString().trim();
                    // A new search starts again at page 1, which makes getGoodsClassSuc replace
                    // the list instead of appending.
                    pageNum = 1;
                    presenter.getGoodsClass(getActivity(), courseType, classStatus, pageNum, contentTypeIds, teacherName);
                    return true;
                }
                return false;
            }
        });
        //筛选联排的筛选按钮
        sxlp_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // popupWindow is created only after getListContentTypeSuc, so a tap before that
                // response, or after it failed, shows nothing.
                if (popupWindow != null) {
                    popupWindow.showAsDropDown(mTab1);
                }
            }
        });
    }

    @Override
    public CourseHomeModel createModel() {
        return new CourseHomeModel();
    }

    @Override
    public CourseHomePresent createPresenter() {
        return new CourseHomePresent();
    }

    @Override
    public void getClassTagsSuc(BaseDTO<List<ClassTagsBean>> baseDTO) {
        // Tags replace the earlier ones, so a repeated tag request adds no duplicate tabs.
        mllTabList.clear();
        mllTabList.addAll(baseDTO.getData());
        if (mllTabList == null || mllTabList.size() <= 0) {
            return;
        }
        if (mDictValue != null) {//mDictValue接收通知的类型值
            courseType = mDictValue;
        } else {
            courseType = mllTabList.get(0).dictValue;
        }
        setTab1View();//设置tab
        getGoodsClass();
    }

    @Override
    public void getListContentTypeSuc(BaseDTO<List<ClassTagsBean>> baseDTO) {
        initPopupWindow(baseDTO);
    }

    @Override
    public void getGoodsClassSuc(BaseDTO<Page<ClassBean>> baseDTO) {
        Utils.stopLoading(mRv);
        // Load-more is switched off first and turned back on below only when more pages remain.
        mRv.setLoadingMoreEnabled(false);
        //按课程类型设置每项的value
        if (courseType.equals("5")) {
            for (int i = 0; i < baseDTO.getData().dataList.size(); i++) {
                baseDTO.getData().dataList.get(i).value = 5;
            }
        } else {
            for (int i = 0; i < baseDTO.getData().dataList.size(); i++) {
                baseDTO.getData().dataList.get(i).value = 0;
            }
        }

        // Page 1 replaces the list, so the clear must run before addAll; later pages append.
        if (pageNum == 1) {
            classBeanList.clear();
        }
        // With 3 pages in total, replies for pages 1 and 2 turn load-more on and the reply for
        // page 3 leaves it off.
        if (pageNum < baseDTO.getData().pages) {
            mRv.setLoadingMoreEnabled(true);
        }
        classBeanList.addAll(baseDTO.getData().dataList);
        mAdapter.setListData(classBeanList);
    }

    @Override
    public void getGoodsClassErr(BaseDTO<Page<ClassBean>> baseDTO) {
        Utils.stopLoading(mRv);
        // A failed page is asked for again on the next load-more.
        if (pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    public CourseHomeView createView() {
        return this;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab positions follow mllTabList order, so the position gives the tab's course type.
        courseType = mllTabList.get(tab.getPosition()).dictValue;
            // The filter bar that opens the content-type popup is shown only for course type "5".
            if (courseType.equals("5")){
            sxlp_ll.setVisibility(View.VISIBLE);
        }else {
            sxlp_ll.setVisibility(View.GONE);
        }
        mRv.setAutoRefresh();
    }

    @Override
    public void onTabChecked(List<String> permissions) {
        mRv.setAutoRefresh();
    }


    /**
     * 加载 tab 1
     */
    private void setTab1View() {
        presenter.setTab1View(mTab1, mllTabList, mDictValue);
    }

    //获取课程
    private void getGoodsClass() {
        presenter.getGoodsClass(getActivity(), courseType, classStatus, pageNum, contentTypeIds,teacherName);
    }


    @Override
    public void onRefresh() {
        // The list is emptied and the adapter told at once, so courses of the old filter do not
        // stay visible while the request runs.
        pageNum = 1;
        classBeanList.clear();
        mAdapter.notifyDataSetChanged();
        // Without tags there is no courseType yet, so the tags are requested first and their reply
        // then loads the courses.
        if (mllTabList.size() > 0) {
            getGoodsClass();
        } else {
            presenter.getClassTags(getActivity());
        }
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request; a failed request takes it back.
        pageNum++;
        getGoodsClass();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectClassEvent(SelectClassEvent selectClassEvent) {
        // Stored even when no tab matches, and used as the starting course type if the tags are
        // still to come.
        mDictValue = selectClassEvent.dictValue;
        if (mllTabList != null && mllTabList.size() > 0) {
            for (int i = 0; i < mllTabList.size(); i++) {
                if (mllTabList.get(i).dictValue.equals(mDictValue)) {
                    mTab1.selectTab(mTab1.getTabAt(i));
                    return;
                }
            }
        }
    }

    @Override
    public void onItemClick(ClassBean model, int position) {
        MyWebViewActivity.startAction(getActivity(), model.detailUrl);
    }


    @Override
    public void onEventMainThread(NetworkErrorEvent networkErrorEvent) {
        super.onEventMainThread(networkErrorEvent);
        // A network error reaches every screen: only a page this list was loading is given back.
        if (mRv.isLoadingMore()) {
            pageNum--;
        }
        Utils.stopLoading(mRv);

    }

    //初始化popuwindow
    private void initPopupWindow(BaseDTO<List<ClassTagsBean>> baseDTO) {
        // Builds the filter popup once per content-type reply; each call replaces popupWindow with
        // a new one over a fresh list.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_detail, null, false);
        View mengceng = contentView.findViewById(R.id.mengceng);
        final RecyclerView lpRv = contentView.findViewById(R.id.lp_rv);
        TextView look_tv = contentView.findViewById(R.id.look_tv);
        lpRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        final ContentTypeAdapter typeAdapter = new ContentTypeAdapter();
        lpRv.setAdapter(typeAdapter);
        final List<ClassTagsBean> list = new ArrayList<>();
        list.addAll(baseDTO.getData());
        // An extra first entry with an empty id stands for no content-type filter and starts
        // ticked.
        final ClassTagsBean bean = new ClassTagsBean();
        bean.contentTypeId = "";
        bean.contentTypeName = getActivity().getResources().getString(R.string.noSchools);
        bean.checked = true;
        list.add(0, bean);
        typeAdapter.setListData(list);
        typeAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<ClassTagsBean>() {
            @Override
            public void onItemClick(ClassTagsBean model, int position) {
                // Ticking the empty-id entry clears every other tick, the count and the selected
                // ids, so the next request has no content-type filter.
                if (model.contentTypeId.equals("")) {
                    model.checked = true;
                    for (int i = 1; i < list.size(); i++) {
                        list.get(i).checked = false;
                    }
                    chooseNuM = 0;
                    contentTypeIds.clear();
                } else {
                    // Any other entry toggles and unticks the first entry, and its id is added or
                    // removed to match; ticking two entries gives chooseNuM 2 with two ids, and
                    // unticking one leaves 1.
                    model.checked = !model.checked;
                    list.get(0).checked = false;
                    if (model.checked) {
                        chooseNuM++;
                        contentTypeIds.add(model.contentTypeId);
                    } else {
                        chooseNuM--;
                        contentTypeIds.remove(model.contentTypeId);
                    }
                }
                String look = getActivity().getResources().getString(R.string.look);
                String ScreeningSchools = getActivity().getResources().getString(R.string.ScreeningSchools);
                // With types ticked both labels show the count, e.g. two ticks append (2).
                if (chooseNuM > 0) {
                    look_tv.setText(look + "（" + chooseNuM + "）");
                    sxlp_tv.setText(ScreeningSchools + "(" + chooseNuM + ")");
                } else {
                    // When the last tick is removed the empty-id entry is ticked again, so the
                    // list never shows nothing ticked.
                    list.get(0).checked = true;
                    look_tv.setText(look);
                    sxlp_tv.setText(ScreeningSchools);
                }
                typeAdapter.notifyDataSetChanged();
            }
        });
        popupWindow = new DetailPopup(getActivity());
        popupWindow.setContentView(contentView);
        //查看获取对应的课程并且选中
        look_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Applying the filters starts again at page 1 with the current tab, search term
                // and ticked types.
                pageNum = 1;
                presenter.getGoodsClass(getActivity(), courseType, classStatus, pageNum, contentTypeIds,teacherName);
                popupWindow.dismiss();
            }
        });
        // Tapping the mengceng view closes the popup without a request; the ticks already made
        // stay in contentTypeIds.
        mengceng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    //加载二级tab
    private void setTab2View() {

    }
}
