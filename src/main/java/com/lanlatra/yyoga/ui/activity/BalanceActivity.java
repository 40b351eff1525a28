/*
 * Shows the account balance and a paged history: initData wires the list, empty view and refresh
 * control, asks the presenter for the balance and starts a refresh that loads page 1. The
 * presenter answers through the BalanceView callbacks, and pageNum, shared by onRefresh,
 * onLoadMore and getHistoryListSuc, decides whether a result replaces or extends mHistory. Further
 * pages come from MRecyclerView's loading listener.
 */
package com.lanlatra.yyoga.ui.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.Utils.ToastUtils;
import com.lanlatra.yyoga.Utils.Utils;
import com.lanlatra.yyoga.adapter.MyHistoryAdapter;
import com.lanlatra.yyoga.base.BaseActivity;
import com.lanlatra.yyoga.bean.AccountBean;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.HistoryBean;
import com.lanlatra.yyoga.bean.Page;
import com.lanlatra.yyoga.ui.model.BalanceModel;
import com.lanlatra.yyoga.ui.present.BalancePresent;
import com.lanlatra.yyoga.ui.view.BalanceView;
import com.lanlatra.yyoga.widget.EmptyView;
import com.lanlatra.yyoga.widget.MySmartRefreshLayout;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valtemex.base.widget.reshrecyclerview.MRecyclerView;
import com.valtemex.base.widget.reshrecyclerview.MRecyclerViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * The account balance and its history, ten records a page.
 */
public class BalanceActivity extends BaseActivity<BalanceModel, BalanceView, BalancePresent>
        implements BalanceView, MRecyclerView.LoadingListener, OnRefreshListener {
    private TextView accountBalance;
    private MRecyclerView rv;
    private MySmartRefreshLayout smartRefresh;
    private MyHistoryAdapter historyAdapter;
    private List<HistoryBean> mHistory = new ArrayList<>();
    /**
     * 1 means the next result replaces the list; onRefresh resets it, onLoadMore raises it.
     */
    private int pageNum = 1;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_point_record_activiry;
    }

    @Override
    protected void initIntent() {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
    }

    @Override
    protected void initData() {
        accountBalance = findViewById(R.id.tv_account_balance);
        rv = findViewById(R.id.rv);
        smartRefresh = findViewById(R.id.refresh);
        // Turned off so only MRecyclerView asks for further pages, never the refresh layout too.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(this);
        historyAdapter = new MyHistoryAdapter();
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.addItemDecoration(new MRecyclerViewDivider(this));
        mEmptyView = new EmptyView(this, R.drawable.icon_no_data);
        rv.setErrorView(mEmptyView);
        rv.setAdapter(historyAdapter);
        rv.setLoadingListener(this);
        // The balance loads apart from the history; each has its own success and error callbacks.
        presenter.getBalance(this);
        // Shows the refresh indicator and calls onRefresh, which requests page 1.
        smartRefresh.autoRefresh();
    }

    @Override
    public void getBalanceSuc(BaseDTO<AccountBean> accountBean) {
        // The yuan sign is prefixed to the amount as Utils.getMoneyNumber formats it.
        accountBalance.setText("￥" + Utils.getMoneyNumber(accountBean.getData().balanceAmount));
    }

    @Override
    public void getBalanceErr(BaseDTO<AccountBean> accountBean) {
        ToastUtils.showLong(this, accountBean.getMessage());
    }

    /**
     * A first page replaces the list, a later one is added; more load while pages remain.
     */
    @Override
    public void getHistoryListSuc(BaseDTO<Page<HistoryBean>> historyList) {
        // Both indicators are stopped, whichever one started this load.
        smartRefresh.finishRefresh();
        rv.stopLoadMore();
        if (pageNum == 1) {
            mHistory.clear();
        }
        // With no data the list keeps what it had and the load-more setting stays as it was.
        if (historyList.getData() != null) {
            // Assumes ten rows a page: with 25 rows, page 1 gives 10 < 25 and page 2 gives 20 <
            // 25, so more loads, while page 3 gives 30 < 25 and stops.
            rv.setLoadingMoreEnabled(pageNum * 10 < historyList.getData().totalRows);
            mHistory.addAll(historyList.getData().dataList);
        }
        // The same list instance is passed each time, and setListData redraws every row.
        historyAdapter.setListData(mHistory);
    }

    @Override
    public void getHistoryListErr(BaseDTO<Page<HistoryBean>> historyList) {
        // Only stops both indicators; the list keeps its rows.
        smartRefresh.finishRefresh();
        rv.stopLoadMore();
    }

    @Override
    public void onLoadMore() {
        // Raised before the request, so the success handler sees a page above 1 and appends.
        pageNum++;
        presenter.getHistoryList(this, pageNum);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Back to 1 so the answer clears the list before it fills it.
        pageNum = 1;
        presenter.getHistoryList(this, pageNum);
    }

    @Override
    public BalanceModel createModel() {
        return new BalanceModel();
    }

    @Override
    public BalanceView createView() {
        // The activity itself is the view the presenter calls back.
        return this;
    }

    @Override
    public BalancePresent createPresenter() {
        return new BalancePresent();
    }
}
