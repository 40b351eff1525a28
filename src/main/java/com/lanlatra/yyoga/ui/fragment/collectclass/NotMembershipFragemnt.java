/*
 * Lists the user's collected courses for one category in a pull-to-refresh XRecyclerView, fetched
 * page by page through the presenter, and lets the user open a course page or toggle its like. The
 * fragment is both the view the presenter reports back to and the list's loading, click and like
 * listener. mCourseBeans holds the rows and pageNum the last requested page. onRefresh resets
 * both, and the success callback appends rows and decides whether load-more stays on. Failed like
 * requests, a successful cancel, every resume and a network error each start a new refresh.
 */
package com.lanlatra.yyoga.ui.fragment.collectclass;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.valtemex.base.widget.reshrecyclerview.RecyclerViewDivider;
import com.valtemex.base.widget.reshrecyclerview.XRecyclerView;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.Utils.ToastUtils;
import com.lanlatra.yyoga.Utils.Utils;
import com.lanlatra.yyoga.adapter.MyCollectClassAdapter;
import com.lanlatra.yyoga.adapter.base.SimpleRecyclerAdapter;
import com.lanlatra.yyoga.base.BaseFragment;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.CourseBean;
import com.lanlatra.yyoga.bean.Page;
import com.lanlatra.yyoga.event.NetworkErrorEvent;
import com.lanlatra.yyoga.ui.activity.MyWebViewActivity;
import com.lanlatra.yyoga.ui.model.CollectClassModel;
import com.lanlatra.yyoga.ui.present.CollectClassPresent;
import com.lanlatra.yyoga.ui.view.CollectClassView;
import com.lanlatra.yyoga.widget.EmptyView;
import com.lanlatra.yyoga.widget.likeviewlibrary.LikeView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:  收藏课程_非会籍课程
 */
public class NotMembershipFragemnt extends BaseFragment<CollectClassModel, CollectClassView, CollectClassPresent> implements CollectClassView, XRecyclerView.LoadingListener, SimpleRecyclerAdapter.OnItemClickListener<CourseBean>, MyCollectClassAdapter.OnLikeListener {

    @BindView(R.id.rv)
    XRecyclerView rv;
    private MyCollectClassAdapter myClassAdapter;
    private List<CourseBean> mCourseBeans = new ArrayList<>();
    /**
     * Both sourceTyp and classType are sent unchanged with every list request.
     */
    private int sourceTyp = 4;
    /**
     * pageNum is 1-based and holds the page last asked for: it is reset to 1 on refresh, raised on
     * load-more and stepped back when a load fails.
     */
    private int pageNum = 1;
    private int classType = 1;

    @Override
    protected void initView() {
        myClassAdapter = new MyCollectClassAdapter();
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.addItemDecoration(new RecyclerViewDivider(getActivity()));
        mEmptyView = new EmptyView(getActivity(), R.drawable.icon_no_collect);
        rv.setErrorView(mEmptyView);
        // Load-more stays off until a successful response shows that more pages remain, so the
        // first refresh cannot start a page-2 request.
        rv.setLoadingMoreEnabled(false);
        rv.setLoadingListener(this);
        rv.setAdapter(myClassAdapter);
        myClassAdapter.setOnItemClickListener(this);
        myClassAdapter.setOnLikeListener(this);

    }


    @Override
    public CollectClassModel createModel() {
        return new CollectClassModel();
    }

    @Override
    public CollectClassPresent createPresenter() {
        return new CollectClassPresent();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_collect_class_item;
    }

    @Override
    public CollectClassView createView() {
        return this;
    }


    @Override
    public void onRefresh() {
        pageNum = 1;
        // The rows are emptied and redrawn before the request is sent, so a failed refresh leaves
        // an empty list instead of the old rows.
        mCourseBeans.clear();
        myClassAdapter.notifyDataSetChanged();
        presenter.getCollectMembership(getActivity(), sourceTyp, pageNum, classType);
    }

    @Override
    public void onLoadMore() {
        pageNum = pageNum + 1;
        presenter.getCollectMembership(getActivity(), sourceTyp, pageNum, classType);
    }

    @Override
    public void getCollectMembershipSur(BaseDTO<Page<CourseBean>> baseDTO) {
        Utils.stopLoading(rv);
        // A null dataList leaves the rows and the load-more state as they were, but the adapter is
        // still handed the list below.
        if (baseDTO.getData().dataList != null) {
            rv.setLoadingMoreEnabled(false);
            // Example: with pages = 3, load-more turns on after pages 1 and 2 and stays off after
            // page 3, because 3 < 3 is false.
            if (pageNum < baseDTO.getData().pages) {
                rv.setLoadingMoreEnabled(true);
            }
            mCourseBeans.addAll(baseDTO.getData().dataList);
        }
        myClassAdapter.setListData(mCourseBeans);
    }

    @Override
    public void getCollectMembershipErr(BaseDTO<Page<CourseBean>> baseDTO) {
        // Undoing the increment from onLoadMore makes the next load-more ask for the same page
        // again; page 1 is never decremented.
        if (pageNum > 1) {
            pageNum--;
        }
        Utils.stopLoading(rv);
    }

    @Override
    public void cancelLikeSuc(BaseDTO baseDTO) {
        // The list reloads so that it shows the server's collection without the cancelled course.
        rv.setAutoRefresh();
        ToastUtils.showToast(getActivity(), getString(R.string.collection_cancelled));
    }

    @Override
    public void onItemClick(CourseBean item, int position) {
        MyWebViewActivity.startAction(getActivity(), item.detailUrl);
    }

    @Override
    public void onLike(boolean isLike, int position, LikeView view) {
        // isLike is the state at the moment of the tap. A liked row sends a cancel with goodsId
        // and phaseId, and an unliked row sends an add with goodsId only; position is looked up in
        // mCourseBeans.
        if (isLike) {//取消
            presenter.cancelLike(getActivity(), mCourseBeans.get(position).goodsId, mCourseBeans.get(position).phaseId);
        } else {//点赞
            presenter.addLike(getActivity(), mCourseBeans.get(position).goodsId);
        }
        // The like view is toggled at once, before the server answers; the add and cancel error
        // callbacks reload the list, so a failed request shows the server's state again.
        view.setClickLike();
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // The list reloads from page 1 each time the fragment resumes, so changes made on other
        // screens show on return.
        rv.setAutoRefresh();
    }

    @Override
    public void onEventMainThread(NetworkErrorEvent event) {
        super.onEventMainThread(event);
        rv.setAutoRefresh();
        Utils.stopLoading(rv);
    }

    /**
     * Nothing is reloaded here because onLike has already toggled the like view.
     */
    @Override
    public void addLikeSuc(BaseDTO<Void> baseDTO) {

    }

    @Override
    public void addLikeErr(BaseDTO<Void> baseDTO) {
        rv.setAutoRefresh();
    }

    @Override
    public void cancelLikeErr(BaseDTO baseDTO) {
        rv.setAutoRefresh();
    }
}
