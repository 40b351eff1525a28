/*
 * Shows the user's collected online courses in a pull-to-refresh XRecyclerView, paged through the
 * presenter, and lets the user open a course page or toggle its like. The fragment acts as the
 * presenter's view and as the list's loading, click and like listener. The first time it becomes
 * visible it starts a refresh. onRefresh only resets pageNum; the success callback clears
 * mCourseBeans when page 1 arrives, so old rows stay on screen until new data comes. A failed add
 * or cancel reloads the list.
 */
package com.lanlatra.yyoga.ui.fragment.collectclass;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.valtemex.base.widget.reshrecyclerview.RecyclerViewDivider;
import com.valtemex.base.widget.reshrecyclerview.XRecyclerView;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.Utils.Utils;
import com.lanlatra.yyoga.adapter.MyCollectClassAdapter;
import com.lanlatra.yyoga.adapter.base.SimpleRecyclerAdapter;
import com.lanlatra.yyoga.base.BaseFragment;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.CourseBean;
import com.lanlatra.yyoga.bean.Page;
import com.lanlatra.yyoga.ui.activity.MyWebViewActivity;
import com.lanlatra.yyoga.ui.model.CollectClassModel;
import com.lanlatra.yyoga.ui.present.CollectClassPresent;
import com.lanlatra.yyoga.ui.view.CollectClassView;
import com.lanlatra.yyoga.widget.EmptyView;
import com.lanlatra.yyoga.widget.likeviewlibrary.LikeView;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 收藏课程_在线课程
 */
public class OnlineCourseFragment extends BaseFragment<CollectClassModel, CollectClassView, CollectClassPresent> implements CollectClassView, XRecyclerView.LoadingListener, SimpleRecyclerAdapter.OnItemClickListener<CourseBean>, MyCollectClassAdapter.OnLikeListener {

    @BindView(R.id.rv)
    XRecyclerView rv;
    private MyCollectClassAdapter myClassAdapter;
    private List<CourseBean> mCourseBeans = new ArrayList<>();
    private int sourceTyp = 4;
    private int pageNum = 1;
    /**
     * sourceTyp and classType are sent unchanged with each list request.
     */
    private int classType = 3;

    @Override
    protected void initView() {

        myClassAdapter = new MyCollectClassAdapter();
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.addItemDecoration(new RecyclerViewDivider(getActivity()));
        mEmptyView = new EmptyView(getActivity(), R.drawable.icon_no_collect);
        rv.setErrorView(mEmptyView);
        rv.setAdapter(myClassAdapter);
        // Load-more starts off and is turned on only by a successful response that reports more
        // pages.
        rv.setLoadingMoreEnabled(false);
        rv.setLoadingListener(this);
        myClassAdapter.setOnItemClickListener(this);
        myClassAdapter.setOnLikeListener(this);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_item;
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // The list loads automatically only on the first visit. After that it reloads only on a
        // pull or a failed like request.
        rv.setAutoRefresh();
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
    public CollectClassView createView() {
        return this;
    }

    @Override
    public void onRefresh() {
        // Rows are not cleared here. The success handler clears them when the page-1 response
        // arrives, so a failed refresh keeps the previous list.
        pageNum = 1;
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
        if (baseDTO.getData().dataList != null) {
            rv.setLoadingMoreEnabled(false);
            if (pageNum < baseDTO.getData().pages) {
                rv.setLoadingMoreEnabled(true);
            }
            // Clearing on page 1 makes a refresh replace the rows, while later pages are appended.
            // Example: refreshing after two loaded pages of 10 rows leaves 10 rows, not 30.
            if (pageNum==1){
                mCourseBeans.clear();
            }
            mCourseBeans.addAll(baseDTO.getData().dataList);
        }
        myClassAdapter.setListData(mCourseBeans);
    }

    @Override
    public void getCollectMembershipErr(BaseDTO<Page<CourseBean>> baseDTO) {
        // Stepping back after a failed load-more makes the next load-more ask for the same page;
        // pageNum never drops below 1.
        if (pageNum > 1) {
            pageNum--;
        }
        Utils.stopLoading(rv);
    }

    @Override
    public void addLikeSuc(BaseDTO<Void> baseDTO) {

    }

    @Override
    public void addLikeErr(BaseDTO<Void> baseDTO) {
        rv.setAutoRefresh();
    }

    /**
     * A successful cancel does not reload, so the row stays in the list with the like view that
     * onLike already toggled.
     */
    @Override
    public void cancelLikeSuc(BaseDTO baseDTO) {

    }

    @Override
    public void cancelLikeErr(BaseDTO baseDTO) {
        rv.setAutoRefresh();
    }

    @Override
    public void onItemClick(CourseBean item, int position) {
        MyWebViewActivity.startAction(getActivity(), item.detailUrl);
    }

    @Override
    public void onLike(boolean isLike, int position, LikeView view) {
        // isLike is the state before the tap. A cancel sends classId with null as its second id,
        // and an add sends classId alone.
        if (isLike) {//取消
            presenter.cancelLike(getActivity(), mCourseBeans.get(position).classId, null);
        } else {//点赞
            presenter.addLike(getActivity(), mCourseBeans.get(position).classId);
        }
        // The view is toggled before the server replies; on failure the list reloads to undo it.
        view.setClickLike();
    }
}
