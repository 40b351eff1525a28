/*
 * Lists clubs in a pull-to-refresh XRecyclerView, one server page at a time, and opens a club's
 * detail page in MyWebViewActivity when its row is tapped. initData wires the list and calls
 * setAutoRefresh. onRefresh and onLoadMore then set pageNum and ask ShopsPresent for that page,
 * which answers through getSchoolClubsSuc or getSchoolClubsErr. mShopBeans holds every page loaded
 * so far and is the list the adapter shows, so row positions index it directly. Like taps go to
 * the presenter as add or cancel requests whose result callbacks leave the screen unchanged.
 */
package com.lanlatra.yyoga.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.Utils.Utils;
import com.lanlatra.yyoga.adapter.ShopSearchAdapter;
import com.lanlatra.yyoga.adapter.base.SimpleRecyclerAdapter;
import com.lanlatra.yyoga.base.BaseActivity;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.Pages;
import com.lanlatra.yyoga.bean.ShopBean;
import com.lanlatra.yyoga.ui.model.ShopsModel;
import com.lanlatra.yyoga.ui.present.ShopsPresent;
import com.lanlatra.yyoga.ui.view.ShopsView;
import com.lanlatra.yyoga.widget.EmptyView;
import com.lanlatra.yyoga.widget.likeviewlibrary.LikeView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.valtemex.base.widget.reshrecyclerview.RecyclerViewDivider;
import com.valtemex.base.widget.reshrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The chain's studios, a page at a time; a row's map button opens the map apps.
 */
public class ShopsActivity extends BaseActivity<ShopsModel, ShopsView, ShopsPresent>
        implements ShopsView, XRecyclerView.LoadingListener, ShopSearchAdapter.OnLikeListener, SimpleRecyclerAdapter.OnItemClickListener<ShopBean> {
    private XRecyclerView rv;
    private ShopSearchAdapter mAdapter;
    /**
     * Rows of all pages loaded so far; page 1 replaces them, later pages append, and the adapter
     * is given this same list.
     */
    private List<ShopBean> mShopBeans = new ArrayList<>();
    /**
     * Page being requested or last requested, starting at 1; compared with the server's page count
     * to decide whether more can load.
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
        // The layout must hold an XRecyclerView with id rv.
        rv = findViewById(R.id.rv);
        mAdapter = new ShopSearchAdapter(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.addItemDecoration(new RecyclerViewDivider(this));
        // The empty view is also kept in the inherited mEmptyView field.
        rv.setErrorView(mEmptyView = new EmptyView(this, R.drawable.icon_no_data));
        // Load-more starts off; getSchoolClubsSuc switches it on only when the server reports
        // pages beyond the current one.
        rv.setLoadingMoreEnabled(false);
        rv.setLoadingListener(this);
        rv.setAdapter(mAdapter);
        mAdapter.setOnLikeListener(this);
        mAdapter.setOnItemClickListener(this);
        rv.setAutoRefresh();
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        presenter.getSchoolClubs(this, pageNum);
    }

    @Override
    public void onLoadMore() {
        pageNum++;
        presenter.getSchoolClubs(this, pageNum);
    }

    @Override
    public void getSchoolClubsSuc(BaseDTO<Pages<ShopBean>> baseDTO) {
        Utils.stopLoading(rv);
        // Example: with pages = 3, pages 1 and 2 leave load-more on, and page 3 turns it off
        // because 3 < 3 is false.
        rv.setLoadingMoreEnabled(pageNum < baseDTO.getData().pages);
        // A refresh asks for page 1, so the old rows are dropped before the new ones are added;
        // rows from later pages are appended to the kept ones.
        if (pageNum == 1) {
            mShopBeans.clear();
        }
        mShopBeans.addAll(baseDTO.getData().list);
        mAdapter.setListData(mShopBeans);
    }

    @Override
    public void getSchoolClubsErr(BaseDTO<Pages<ShopBean>> baseDTO) {
        Utils.stopLoading(rv);
    }

    /**
     * like is the state before the tap: liked sends a cancel, else an add.
     */
    @Override
    public void onLike(boolean like, int position, LikeView likeView) {
        if (like) {
            // position indexes mShopBeans, which is the list handed to the adapter.
            presenter.cancelLike(this, mShopBeans.get(position).clubId);
        } else {
            presenter.addLike(this, mShopBeans.get(position).clubId);
        }
        // The like view is switched at once, before the request answers.
        likeView.setClickLike();
    }

    @Override
    public void cancelLikeSuc(BaseDTO baseDTO) {
    }

    @Override
    public void cancelLikeErr(BaseDTO baseDTO) {
    }

    @Override
    public void addLikeErr(BaseDTO baseDTO) {
    }

    @Override
    public void addLikeSuc(BaseDTO baseDTO) {
    }

    @Override
    public void onItemClick(ShopBean shopBean, int position) {
        // Tapping a row opens the club's detailUrl in the in-app web view.
        MyWebViewActivity.startAction(this, shopBean.detailUrl);
    }

    @Override
    public ShopsModel createModel() {
        return new ShopsModel();
    }

    @Override
    public ShopsView createView() {
        // The activity itself is the view the presenter calls back.
        return this;
    }

    @Override
    public ShopsPresent createPresenter() {
        return new ShopsPresent();
    }
}
