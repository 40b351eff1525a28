/*
 * Lists the teachers the member has collected, page by page, and lets the member unlike one or
 * open the teacher's detail page. On every resume the list auto-refreshes, and onRefresh sends a
 * request for page 1 to the presenter. getCollectTutorSuc then either replaces or extends
 * mTutorBeans and passes it to the adapter. Like taps also go to the presenter, and a successful
 * cancel refreshes the list again.
 */
package com.lanlatra.yyoga.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.Utils.ToastUtils;
import com.lanlatra.yyoga.Utils.Utils;
import com.lanlatra.yyoga.adapter.TutorAdapter;
import com.lanlatra.yyoga.adapter.base.SimpleRecyclerAdapter;
import com.lanlatra.yyoga.base.BaseActivity;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.Page;
import com.lanlatra.yyoga.bean.TutorBean;
import com.lanlatra.yyoga.ui.model.CollectTutorModel;
import com.lanlatra.yyoga.ui.present.CollectTutorPresent;
import com.lanlatra.yyoga.ui.view.CollectTutorView;
import com.lanlatra.yyoga.widget.EmptyView;
import com.lanlatra.yyoga.widget.likeviewlibrary.LikeView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.valtemex.base.widget.reshrecyclerview.RecyclerViewDivider;
import com.valtemex.base.widget.reshrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The member's collected teachers; unliking one reloads the list without it.
 */
public class CollectTutorActivity extends BaseActivity<CollectTutorModel, CollectTutorView, CollectTutorPresent>
        implements CollectTutorView, XRecyclerView.LoadingListener, TutorAdapter.OnLikeListener, SimpleRecyclerAdapter.OnItemClickListener<TutorBean> {
    private XRecyclerView rv;
    private TutorAdapter mAdapter;
    /**
     * This is the adapter's backing list, owned here. Page 1 clears it and later pages are
     * appended. onLike reads teacherId from it by adapter position.
     */
    private List<TutorBean> mTutorBeans = new ArrayList<>();
    // 收藏类型：导师 - 2
    private int sourceType = 2;
    /**
     * Holds the page last requested: 1 after a refresh, and one more before each load-more
     * request.
     */
    private int pageNum = 1;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_collect_class_item;
    }

    @Override
    protected void initIntent() {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
    }

    @Override
    protected void initData() {
        rv = findViewById(R.id.rv);
        mAdapter = new TutorAdapter();
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.addItemDecoration(new RecyclerViewDivider(this));
        rv.setErrorView(mEmptyView = new EmptyView(this, R.drawable.icon_no_collect));
        // Load-more stays disabled until a response shows that more pages remain.
        rv.setLoadingMoreEnabled(false);
        rv.setLoadingListener(this);
        rv.setAdapter(mAdapter);
        mAdapter.setOnLikeListener(this);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every time the screen returns to the front, the list is fetched again from page 1.
        rv.setAutoRefresh();
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        // CollectTutorPresent hands its two ints to the model swapped: sourceType first.
        presenter.getCollectTutor(this, sourceType, pageNum);
    }

    @Override
    public void onLoadMore() {
        // This is incremented before the request, so getCollectTutorSuc sees the number of the
        // page that was just asked for.
        pageNum++;
        presenter.getCollectTutor(this, sourceType, pageNum);
    }

    @Override
    public void getCollectTutorSuc(BaseDTO<Page<TutorBean>> baseDTO) {
        Utils.stopLoading(rv);
        // Example: if the server reports pages = 2, load-more stays enabled after page 1 (1 < 2)
        // and is switched off after page 2.
        rv.setLoadingMoreEnabled(pageNum < baseDTO.getData().pages);
        // On a refresh the old rows are cleared first, so page 1 never lands on top of a stale
        // list.
        if (pageNum == 1) {
            mTutorBeans.clear();
        }
        mTutorBeans.addAll(baseDTO.getData().dataList);
        mAdapter.setListData(mTutorBeans);
    }

    @Override
    public void getCollectTutorErr(BaseDTO<Page<TutorBean>> baseDTO) {
        // An error only stops the loading indicator, and the shown rows are kept.
        Utils.stopLoading(rv);
    }

    /**
     * isLike is the state before the tap: liked sends a cancel, else an add.
     */
    @Override
    public void onLike(boolean isLike, int position, LikeView likeView) {
        if (isLike) {
            presenter.cancelLike(this, mTutorBeans.get(position).teacherId);
        } else {
            presenter.addLike(this, mTutorBeans.get(position).teacherId);
        }
        // The like icon flips immediately and does not wait for the server's answer.
        likeView.setClickLike();
    }

    @Override
    public void cancelLikeSuc(BaseDTO<Void> baseDTO) {
        // The list is rebuilt from the server instead of a row being dropped locally, so positions
        // in mTutorBeans stay matched to the adapter.
        rv.setAutoRefresh();
        ToastUtils.showToast(this, getString(R.string.collection_cancelled));
    }

    @Override
    public void cancelLikeErr(BaseDTO<Void> baseDTO) {
    }

    @Override
    public void addLikeSuc(BaseDTO<Void> baseDTO) {
    }

    @Override
    public void addLikeErr(BaseDTO<Void> baseDTO) {
    }

    @Override
    public void onItemClick(TutorBean tutorBean, int position) {
        // A teacher's detail is a web page, opened from the bean's detailUrl.
        MyWebViewActivity.startAction(this, tutorBean.detailUrl);
    }

    @Override
    public CollectTutorModel createModel() {
        return new CollectTutorModel();
    }

    /**
     * Returning this means the presenter's replies land on the Suc and Err callbacks above.
     */
    @Override
    public CollectTutorView createView() {
        return this;
    }

    @Override
    public CollectTutorPresent createPresenter() {
        return new CollectTutorPresent();
    }
}
