/*
 * Shows the user's point balance, taken from the Intent's "point" extra, above a paged list of
 * point records. Pull-to-refresh on the smart refresh layout requests page 1 through the
 * presenter. Scrolling to the end of the MRecyclerView requests the next page. The presenter
 * answers through getRecordSuc or getRecordErr, and these callbacks close both loading indicators
 * and update the shared pageNum and mOrders. initData ends with autoRefresh, which starts the
 * first load.
 */
package com.lanlatra.yyoga.ui.activity;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.valtemex.base.widget.reshrecyclerview.MRecyclerView;
import com.valtemex.base.widget.reshrecyclerview.MRecyclerViewDivider;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.adapter.PointRecordAdapter;
import com.lanlatra.yyoga.base.BaseActivity;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.Page;
import com.lanlatra.yyoga.bean.PointRecordBean;
import com.lanlatra.yyoga.ui.model.PointRecordModel;
import com.lanlatra.yyoga.ui.present.PointRecordPresent;
import com.lanlatra.yyoga.ui.view.PointRecordView;
import com.lanlatra.yyoga.widget.EmptyView;
import com.lanlatra.yyoga.widget.MySmartRefreshLayout;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(PointRecordPresent.class)
public class PointRecordActivity extends BaseActivity<PointRecordModel, PointRecordView, PointRecordPresent>
                      implements PointRecordView, MRecyclerView.LoadingListener, OnRefreshListener {

    @BindView(R.id.tv_account_balance)
    TextView accountBalance;
    @BindView(R.id.rv)
    MRecyclerView rv;
    @BindView(R.id.refresh)
    MySmartRefreshLayout smartRefresh;
    private PointRecordAdapter pointRecordAdapter;
    /**
     * Accumulates the rows of every page loaded so far; getRecordSuc clears it when page 1 arrives
     * and then hands it to the adapter.
     */
    private List<PointRecordBean> mOrders = new ArrayList();
    /**
     * The page most recently asked for, starting at 1; refresh resets it, load more adds one and a
     * failed load more takes it back.
     */
    private int pageNum = 1;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_point_record_activiry;
    }

    protected void initIntent() {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
    }

    @Override
    protected void initData() {
        String pointStr = getIntent().getStringExtra("point");
        // A missing or empty extra shows "0" instead of a blank balance.
        if (!TextUtils.isEmpty(pointStr)) {
            accountBalance.setText(pointStr);
        } else {
            accountBalance.setText("0");
        }
        // Load-more on the refresh layout is turned off because the MRecyclerView's own
        // LoadingListener handles paging.
        smartRefresh.setEnableLoadMore(false);//禁止加载更多
        smartRefresh.setOnRefreshListener(this);
        pointRecordAdapter = new PointRecordAdapter();
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.addItemDecoration(new MRecyclerViewDivider(this));
        // mEmptyView is a field from the base activity; the list shows it as its error view.
        mEmptyView = new EmptyView(this, R.drawable.icon_no_data);
        rv.setErrorView(mEmptyView);
        rv.setAdapter(pointRecordAdapter);
        rv.setLoadingListener(this);
        // Triggers the refresh listener, so the first page is requested through onRefresh with
        // pageNum 1.
        smartRefresh.autoRefresh();
    }

    @Override
    public PointRecordModel createModel() {
        return new PointRecordModel();
    }

    @Override
    public PointRecordPresent createPresenter() {
        return new PointRecordPresent();
    }

    @Override
    public void getRecordSuc(BaseDTO<Page<PointRecordBean>> responseBeas) {
        smartRefresh.finishRefresh();//下拉刷新完成
        rv.stopLoadMore();//上拉加载完成
        // Page 1 replaces the list, so a refresh does not append duplicates.
        if (pageNum == 1) {
            mOrders.clear();
        }
        // With null data, the list and the load-more setting stay as they were, and the adapter
        // receives the existing rows again.
        if (responseBeas.getData() != null) {
            // Assumes 10 rows per page. For example, with totalRows 25, page 2 gives 20 < 25 and
            // load-more stays on; page 3 gives 30 < 25, which is false, so it turns off.
            if (pageNum * 10 < responseBeas.getData().totalRows) {//是否能添加更多
                rv.setLoadingMoreEnabled(true);
            } else {
                rv.setLoadingMoreEnabled(false);
            }
            mOrders.addAll(responseBeas.getData().dataList);
        }
        pointRecordAdapter.setListData(mOrders);
    }

    @Override
    public void getRecordErr(BaseDTO bean) {
        smartRefresh.finishRefresh();//下拉刷新完成
        rv.stopLoadMore();//上拉加载完成
        // On page 1 there is nothing to undo, so a failed refresh leaves pageNum at 1.
        if (pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    public void onLoadMore() {
        // The page number goes up before the request; getRecordErr takes it back when the
        // request fails.
        pageNum++;
        presenter.getHistoryList(this, pageNum);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        pageNum = 1;
        presenter.getHistoryList(this, pageNum);
    }

    @Override
    public PointRecordView createView() {
        return this;
    }
}
