/*
 * Shows a paged list of reservation records in a pull-to-refresh list and opens a record's detail
 * page in a web view when it is tapped. The presenter fetches each page. Its success callback
 * merges the result into courseList and decides whether load-more stays available, while its error
 * callback only stops the loading indicator. The refresh, load-more and success paths share
 * pageNum, so a page-1 result replaces the list and later pages append to it.
 */
package com.lanlatra.yyoga.ui.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.valtemex.base.widget.reshrecyclerview.XRecyclerView;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.Utils.Utils;
import com.lanlatra.yyoga.adapter.MyAttendedAdapter;
import com.lanlatra.yyoga.adapter.base.SimpleRecyclerAdapter;
import com.lanlatra.yyoga.base.BaseFragment;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.Pages;
import com.lanlatra.yyoga.bean.ReservationBean;
import com.lanlatra.yyoga.ui.activity.MyWebViewActivity;
import com.lanlatra.yyoga.ui.model.CourseModel;
import com.lanlatra.yyoga.ui.present.CoursePresent;
import com.lanlatra.yyoga.ui.view.CourseView;
import com.lanlatra.yyoga.widget.EmptyView;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(CoursePresent.class)
public class CourseFragment extends BaseFragment<CourseModel, CourseView, CoursePresent>
        implements CourseView, XRecyclerView.LoadingListener, SimpleRecyclerAdapter.OnItemClickListener<ReservationBean> {
    @BindView(R.id.rv_my_courses)
    XRecyclerView rv;
    private List<ReservationBean> courseList = new ArrayList<>();
    private MyAttendedAdapter mAdapter;
    private int pageNum = 1;
    /**
     * Read from the fragment arguments in initView, falling back to 1 when the key is absent, and
     * sent with every page request.
     */
    private int appraiseStatus = 0;

    @Override
    protected void initView() {
        appraiseStatus = getArguments().getInt("appraiseStatus",1);
        mAdapter = new MyAttendedAdapter();
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setEmptyView(new EmptyView(getActivity(), R.drawable.icon_no_data));
        // Load-more stays off until a success response reports more pages than the current
        // pageNum.
        rv.setLoadingMoreEnabled(false);
        rv.setAdapter(mAdapter);
        rv.setLoadingListener(this);

        mAdapter.setOnItemClickListener(this);

    }


    @Override
    public void onResume() {
        super.onResume();
        // Starts an automatic refresh on each resume, so the list is reloaded whenever the
        // fragment comes back into view.
        rv.setAutoRefresh();
    }

    @Override
    public CourseModel createModel() {
        return new CourseModel();
    }

    @Override
    public CoursePresent createPresenter() {
        return new CoursePresent();
    }

    @Override
    public CourseView createView() {
        return this;
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        presenter.getCourseRecode(getActivity(), pageNum,appraiseStatus);
    }

    @Override
    public void onLoadMore() {
        pageNum++;
        presenter.getCourseRecode(getActivity(), pageNum,appraiseStatus);
    }

    @Override
    public void getCourseRecodeSuc(BaseDTO<Pages<ReservationBean>> baseDTO) {
        Utils.stopLoading(rv);
        rv.setLoadingMoreEnabled(false);
        // Example: with pages = 3, load-more is enabled after pages 1 and 2 and left off after
        // page 3.
        if (pageNum < baseDTO.getData().pages) {
            rv.setLoadingMoreEnabled(true);
        }
        if (pageNum == 1) {
            // Only a page-1 result clears the list, so load-more pages append to the rows already
            // shown.
            courseList.clear();
        }
        List<ReservationBean> list = baseDTO.getData().list;
        courseList.addAll(list);
        mAdapter.setListData(courseList);
    }

    @Override
    public void getCourseRecodeSErr() {
        Utils.stopLoading(rv);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my_course;
    }

    @Override
    public void onItemClick(ReservationBean bean, int i) {
        MyWebViewActivity.startAction(getActivity(),bean.detailUrl);
    }
}
