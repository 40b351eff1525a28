/*
 * Shows the user's collected goods in a paged pull-to-refresh list; the user can un-collect or
 * re-collect an item or open its detail page. Refresh and load-more ask the presenter for a page
 * with sourceTyp, and results come back through the getCollectGoods and like callbacks. pageNum
 * and mGoodBeans are the shared state: a response for page 1 replaces the list, later pages append
 * to it, and the adapter is then given the whole list. Resuming the fragment triggers a refresh.
 */
package com.lanlatra.yyoga.ui.fragment.collectclass;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.valtemex.base.widget.reshrecyclerview.RecyclerViewDivider;
import com.valtemex.base.widget.reshrecyclerview.XRecyclerView;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.Utils.ToastUtils;
import com.lanlatra.yyoga.Utils.Utils;
import com.lanlatra.yyoga.adapter.CollectGoodsAdapter;
import com.lanlatra.yyoga.adapter.base.SimpleRecyclerAdapter;
import com.lanlatra.yyoga.base.BaseFragment;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.GoodBean;
import com.lanlatra.yyoga.bean.Page;
import com.lanlatra.yyoga.ui.activity.MyWebViewActivity;
import com.lanlatra.yyoga.ui.model.CollectGoodsModel;
import com.lanlatra.yyoga.ui.present.CollectGoodsPresent;
import com.lanlatra.yyoga.ui.view.CollectGoodsView;
import com.lanlatra.yyoga.widget.EmptyView;
import com.lanlatra.yyoga.widget.likeviewlibrary.LikeView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the user's collected goods. Paging starts at 1, and pageNum holds the last page that was
 * requested, stepped back when that request fails.
 */
public class MemberGoodFragemnt extends BaseFragment<CollectGoodsModel, CollectGoodsView, CollectGoodsPresent> implements CollectGoodsView, XRecyclerView.LoadingListener, CollectGoodsAdapter.OnLikeListener, SimpleRecyclerAdapter.OnItemClickListener<GoodBean> {
    @BindView(R.id.rv)
    XRecyclerView rv;

    private CollectGoodsAdapter mAdapter;
    /**
     * Backs the adapter; the same list object is passed to setListData on each response, and
     * onLike indexes into it by adapter position.
     */
    private List<GoodBean> mGoodBeans = new ArrayList<>();
    // 收藏类型：商品 - 3
    private int sourceTyp = 3;
    private int pageNum = 1;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_collect_class_item;
    }

    @Override
    protected void initView() {
        mAdapter = new CollectGoodsAdapter();
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.addItemDecoration(new RecyclerViewDivider(getActivity()));
        // The empty view is also stored in the inherited mEmptyView field.
        rv.setErrorView(mEmptyView = new EmptyView(getActivity(), R.drawable.icon_no_collect));
        // Load-more starts disabled and is switched on only by a response that shows further
        // pages.
        rv.setLoadingMoreEnabled(false);
        rv.setLoadingListener(this);
        rv.setAdapter(mAdapter);
        mAdapter.setOnLikeListener(this);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void addLikeSuc(BaseDTO<Void> voidBaseDTO) {

    }

    @Override
    public void addLikeErr(BaseDTO<Void> voidBaseDTO) {
        rv.setAutoRefresh();
    }

    @Override
    public void cancelLikeSuc(BaseDTO baseDTO) {
        // A refresh is requested after a successful cancel so the list again matches the server's
        // collected set.
        rv.setAutoRefresh();
        ToastUtils.showToast(getActivity(), getString(R.string.collection_cancelled));
    }

    @Override
    public void cancelLikeErr(BaseDTO baseDTO) {
        rv.setAutoRefresh();
    }

    @Override
    public void getCollectGoodsSur(BaseDTO<Page<GoodBean>> tBaseDTO) {
        Utils.stopLoading(rv);
        // Load-more is reset, then re-enabled only while pages remain. Example: with pages = 3,
        // the responses for pages 1 and 2 enable it, and the response for page 3 leaves it off
        // because 3 < 3 is false.
        rv.setLoadingMoreEnabled(false);
        if (pageNum < tBaseDTO.getData().pages) {
            rv.setLoadingMoreEnabled(true);
        }
        // A page-1 response comes from a refresh, so it replaces the list instead of appending
        // duplicates.
        if (pageNum == 1) {
            mGoodBeans.clear();
        }
        mGoodBeans.addAll(tBaseDTO.getData().dataList);
        mAdapter.setListData(mGoodBeans);
    }

    @Override
    public void getCollectGoodsErr(BaseDTO<Page<GoodBean>> tBaseDTO) {
        // On failure pageNum is stepped back, so the next load-more asks for the page that failed.
        if (pageNum > 1) {
            pageNum--;
        }
        Utils.stopLoading(rv);
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // Each return to this fragment reloads the list, for example after coming back from the
        // detail web page.
        rv.setAutoRefresh();
    }

    @Override
    public CollectGoodsModel createModel() {
        return new CollectGoodsModel();
    }

    @Override
    public CollectGoodsView createView() {
        return this;
    }

    @Override
    public CollectGoodsPresent createPresenter() {
        return new CollectGoodsPresent();
    }

    @Override
    public void onRefresh() {
        // Refresh always restarts at page 1, whatever was loaded before.
        pageNum = 1;
        presenter.getCollectGoods(getActivity(), pageNum, sourceTyp);
    }

    @Override
    public void onLoadMore() {
        // pageNum is advanced before the request, so with page 2 shown, load-more asks for page 3.
        pageNum++;
        presenter.getCollectGoods(getActivity(), pageNum, sourceTyp);
    }

    /**
     * isLike reports the state before the tap: true sends a cancel request and false sends an add
     * request. The view's state is toggled locally right away, without waiting for the server; a
     * failed request reloads the list.
     */
    @Override
    public void onLike(boolean isLike, int position, LikeView likeView) {
        if (isLike) {
            // position indexes mGoodBeans directly, so adapter positions must line up with list
            // positions.
            presenter.cancelLike(getActivity(), mGoodBeans.get(position).goodsId);
        } else {
            presenter.addLike(getActivity(), mGoodBeans.get(position).goodsId);
        }
        likeView.setClickLike();
    }

    @Override
    public void onItemClick(GoodBean goodBean, int position) {
        // Opens the item's detailUrl in the app's web view screen.
        MyWebViewActivity.startAction(getActivity(), goodBean.detailUrl);
    }
}
