/*
 * Lists the studios the member has collected, page by page, and lets the member unlike one or open
 * its detail page. On every resume the list auto-refreshes, and onRefresh sends a request for page
 * 1 to the presenter. getCollectStoreSuc then either replaces or extends mShopBeans and hands it
 * to the adapter. Like taps also go to the presenter, and a successful cancel starts another
 * refresh.
 */
package com.lanlatra.yyoga.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.Utils.ToastUtils;
import com.lanlatra.yyoga.Utils.Utils;
import com.lanlatra.yyoga.adapter.ShopCollectAdapter;
import com.lanlatra.yyoga.adapter.base.SimpleRecyclerAdapter;
import com.lanlatra.yyoga.base.BaseActivity;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.Page;
import com.lanlatra.yyoga.bean.ShopBean;
import com.lanlatra.yyoga.ui.model.CollectStoreModel;
import com.lanlatra.yyoga.ui.present.CollectStorePresent;
import com.lanlatra.yyoga.ui.view.CollectStoreView;
import com.lanlatra.yyoga.widget.EmptyView;
import com.lanlatra.yyoga.widget.likeviewlibrary.LikeView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.valtemex.base.widget.reshrecyclerview.RecyclerViewDivider;
import com.valtemex.base.widget.reshrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The member's collected studios; unliking one reloads the list without it.
 */
public class CollectStoreActivity extends BaseActivity<CollectStoreModel, CollectStoreView, CollectStorePresent>
        implements CollectStoreView, XRecyclerView.LoadingListener, ShopCollectAdapter.OnLikeListener, SimpleRecyclerAdapter.OnItemClickListener<ShopBean> {
    private XRecyclerView rv;
    private ShopCollectAdapter mAdapter;
    /**
     * This is the adapter's backing list, owned here. A page-1 result replaces its contents and
     * later pages are appended. onLike indexes into it by adapter position, so the two must stay
     * in step.
     */
    private List<ShopBean> mShopBeans = new ArrayList<>();
    // 收藏类型：门店 - 1
    private int sourceType = 1;
    /**
     * Holds the page last requested. It is set to 1 by a refresh and incremented before each
     * load-more request.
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
        mAdapter = new ShopCollectAdapter();
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.addItemDecoration(new RecyclerViewDivider(this));
        rv.setErrorView(mEmptyView = new EmptyView(this, R.drawable.icon_no_collect));
        // Load-more stays off until a response reports more pages than the ones loaded so far.
        rv.setLoadingMoreEnabled(false);
        rv.setLoadingListener(this);
        rv.setAdapter(mAdapter);
        mAdapter.setOnLikeListener(this);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so the list is fetched again from page 1 whenever the screen
        // comes back to the front.
        rv.setAutoRefresh();
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        presenter.getCollectStore(this, pageNum, sourceType);
    }

    @Override
    public void onLoadMore() {
        // The page number is incremented before the request, and getCollectStoreSuc compares it
        // with the server's page count.
        pageNum++;
        presenter.getCollectStore(this, pageNum, sourceType);
    }

    @Override
    public void getCollectStoreSuc(BaseDTO<Page<ShopBean>> baseDTO) {
        Utils.stopLoading(rv);
        // Example: with pages = 3, load-more stays on after pages 1 and 2. After page 3, the check
        // 3 < 3 is false, so it is turned off.
        rv.setLoadingMoreEnabled(pageNum < baseDTO.getData().pages);
        // A refresh resets pageNum to 1, so the old rows are dropped and replaced instead of being
        // appended to.
        if (pageNum == 1) {
            mShopBeans.clear();
        }
        mShopBeans.addAll(baseDTO.getData().dataList);
        mAdapter.setListData(mShopBeans);
    }

    @Override
    public void getCollectStoreErr(BaseDTO<Page<ShopBean>> baseDTO) {
        // Only the spinner stops here, and the rows already shown stay as they were.
        Utils.stopLoading(rv);
    }

    /**
     * isLike is the state before the tap: liked sends a cancel, else an add.
     */
    @Override
    public void onLike(boolean isLike, int position, LikeView likeView) {
        if (isLike) {
            presenter.cancelLike(this, mShopBeans.get(position).clubId);
        } else {
            presenter.addLike(this, mShopBeans.get(position).clubId);
        }
        // The icon toggles at once and does not wait for the server's reply.
        likeView.setClickLike();
    }

    @Override
    public void cancelLikeSuc(BaseDTO<Void> baseDTO) {
        // The row is not removed locally. Instead the list is rebuilt from the server's answer,
        // which keeps positions in mShopBeans aligned with the adapter.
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
    public void onItemClick(ShopBean shopBean, int position) {
        // A studio's detail is a web page, and its detailUrl is opened in the web view activity.
        MyWebViewActivity.startAction(this, shopBean.detailUrl);
    }

    @Override
    public CollectStoreModel createModel() {
        return new CollectStoreModel();
    }

    /**
     * The activity is its own view, so the presenter's replies arrive on the Suc and Err methods
     * of this class.
     */
    @Override
    public CollectStoreView createView() {
        return this;
    }

    @Override
    public CollectStorePresent createPresenter() {
        return new CollectStorePresent();
    }
}
