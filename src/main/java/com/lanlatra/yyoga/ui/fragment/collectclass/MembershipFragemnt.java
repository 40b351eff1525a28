/*
 * Shows the user's collected class entries as a paged pull-to-refresh list; a tap opens an entry's
 * detail page and the like button un-collects it. Paging works as in the goods list: onRefresh
 * resets pageNum to 1, onLoadMore advances it, and a failed request steps it back. Each request
 * also sends classType. Successful pages replace or extend mCourseBeans, which the adapter shows.
 * A cancelled collection or a resume triggers a refresh.
 */
package com.lanlatra.yyoga.ui.fragment.collectclass;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.valtemex.base.widget.reshrecyclerview.RecyclerViewDivider;
import com.valtemex.base.widget.reshrecyclerview.XRecyclerView;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.Utils.ToastUtils;
import com.lanlatra.yyoga.Utils.Utils;
import com.lanlatra.yyoga.adapter.MyMemberShipClassAdapter;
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

public class MembershipFragemnt extends BaseFragment<CollectClassModel, CollectClassView, CollectClassPresent>
        implements CollectClassView, XRecyclerView.LoadingListener, SimpleRecyclerAdapter.OnItemClickListener<CourseBean>, MyMemberShipClassAdapter.OnLikeListener {

    @BindView(R.id.rv)
    XRecyclerView rv;

    private MyMemberShipClassAdapter myClassAdapter;
    private List<CourseBean> mCourseBeans = new ArrayList<>();
    // 收藏类型：优约 - 4
    private int sourceTyp = 4;
    private int pageNum = 1;
    /**
     * Passed unchanged as the last argument of every getCollectMembership request.
     */
    private int classType = 2;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_collect_class_item;
    }

    @Override
    protected void initView() {
        myClassAdapter = new MyMemberShipClassAdapter();
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.addItemDecoration(new RecyclerViewDivider(getActivity()));
        rv.setErrorView(mEmptyView = new EmptyView(getActivity(), R.drawable.icon_no_collect));
        rv.setAdapter(myClassAdapter);
        // Load-more stays off until a response reports more pages than the current one.
        rv.setLoadingMoreEnabled(false);
        rv.setLoadingListener(this);
        myClassAdapter.setOnItemClickListener(this);
        myClassAdapter.setOnLikeListener(this);
    }

    @Override
    public CollectClassModel createModel() {
        return new CollectClassModel();
    }

    @Override
    public CollectClassView createView() {
        return this;
    }

    @Override
    public CollectClassPresent createPresenter() {
        return new CollectClassPresent();
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        presenter.getCollectMembership(getActivity(), sourceTyp, pageNum, classType);
    }

    @Override
    public void onLoadMore() {
        pageNum++;
        presenter.getCollectMembership(getActivity(), sourceTyp, pageNum, classType);
    }

    @Override
    public void getCollectMembershipSur(BaseDTO<Page<CourseBean>> pageBaseDTO) {
        Utils.stopLoading(rv);
        // A response with a null dataList leaves pageNum, the list and the load-more state as they
        // were. Otherwise, for example, pages = 2 with pageNum = 1 enables load-more, and the
        // response for page 2 turns it off.
        if (pageBaseDTO.getData().dataList != null) {
            rv.setLoadingMoreEnabled(false);
            if (pageNum < pageBaseDTO.getData().pages) {
                rv.setLoadingMoreEnabled(true);
            }
            // Page 1 replaces the list so a refresh does not append duplicates.
            if (pageNum == 1) {
                mCourseBeans.clear();
            }
            mCourseBeans.addAll(pageBaseDTO.getData().dataList);
        }
        // Called even when nothing was added, so the adapter redraws from the unchanged list.
        myClassAdapter.setListData(mCourseBeans);
    }

    @Override
    public void getCollectMembershipErr(BaseDTO<Page<CourseBean>> pageBaseDTO) {
        // As in the goods list, a failed load-more steps pageNum back.
        if (pageNum > 1) {
            pageNum--;
        }
        Utils.stopLoading(rv);
    }

    @Override
    public void cancelLikeSuc(BaseDTO baseDTO) {
        // A refresh reloads the entries from the server after the cancel.
        rv.setAutoRefresh();
        ToastUtils.showToast(getActivity(), getString(R.string.collection_cancelled));
    }

    @Override
    public void cancelLikeErr(BaseDTO baseDTO) {
        // A failed cancel also refreshes, bringing back the server's state after the like view was
        // toggled locally.
        rv.setAutoRefresh();
    }
    @Override
    public void addLikeSuc(BaseDTO<Void> voidBaseDTO) {

    }

    @Override
    public void addLikeErr(BaseDTO<Void> voidBaseDTO) {

    }

    @Override
    public void onItemClick(CourseBean courseBean, int position) {
        // Opens the entry's detailUrl in the app's web view screen.
        MyWebViewActivity.startAction(getActivity(),courseBean.detailUrl);
    }

    @Override
    public void onLike(boolean isLike, int position, LikeView likeView) {
        if (isLike) {
            // Only a tap on a liked entry sends a request: a cancel by scheduleId with null as the
            // third argument. In both cases the like view is toggled locally right away.
            presenter.cancelLike(getActivity(), mCourseBeans.get(position).scheduleId, null);
        }
        likeView.setClickLike();
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // Reloads the list each time the fragment resumes.
        rv.setAutoRefresh();
    }
}
