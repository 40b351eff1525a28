/*
 * Shows orders requested with order status 1 in a paged pull-to-refresh list and opens an order's
 * detail page in a web view on tap. Requests for the page in pageNum go through the presenter from
 * onRefresh and onLoadMore. The success, error and network-error handlers then stop the spinner
 * and adjust the counter. The fragment must be attached to a MyOrderActivity. Opening a row sets
 * that activity's isGoto flag, and while the flag is set, each resume reloads the list.
 */
package com.lanlatra.yyoga.ui.fragment.order;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.valtemex.base.widget.reshrecyclerview.RecyclerViewDivider;
import com.valtemex.base.widget.reshrecyclerview.XRecyclerView;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.Utils.Utils;
import com.lanlatra.yyoga.adapter.MyOrderAdapter;
import com.lanlatra.yyoga.adapter.base.SimpleRecyclerAdapter;
import com.lanlatra.yyoga.base.BaseFragment;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.OrderBean;
import com.lanlatra.yyoga.bean.Page;
import com.lanlatra.yyoga.event.NetworkErrorEvent;
import com.lanlatra.yyoga.ui.activity.MyOrderActivity;
import com.lanlatra.yyoga.ui.activity.MyWebViewActivity;
import com.lanlatra.yyoga.ui.model.MyOrderModl;
import com.lanlatra.yyoga.ui.present.MyOrderPresent;
import com.lanlatra.yyoga.ui.view.MyOrderView;
import com.lanlatra.yyoga.widget.EmptyView;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(MyOrderPresent.class)
public class OrderUnpaidFragment extends BaseFragment<MyOrderModl, MyOrderView, MyOrderPresent> implements MyOrderView,
        XRecyclerView.LoadingListener, SimpleRecyclerAdapter.OnItemClickListener<OrderBean> {
    @BindView(R.id.rv)
    XRecyclerView rv;
    private MyOrderAdapter mAdapter;
    /**
     * Rows of all pages loaded so far. It is emptied on refresh and extended on each successful
     * page.
     */
    private List<OrderBean> mOrders = new ArrayList<>();
    private int orderStatus = 1;
    /**
     * Page last requested, starting at 1.
     */
    private int pageNum = 1;
    private MyOrderActivity myOrderActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored to read and set isGoto on the host. The cast fails with an exception unless the
        // host is a MyOrderActivity.
        myOrderActivity = (MyOrderActivity) context;
    }

    @Override
    protected void initView() {
        mAdapter = new MyOrderAdapter(true);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.addItemDecoration(new RecyclerViewDivider(getActivity()));
        rv.setEmptyView(mEmptyView = new EmptyView(getActivity(), R.drawable.icon_no_data));
        // Load-more stays disabled until a response reports more pages.
        rv.setLoadingMoreEnabled(false);
        rv.setAdapter(mAdapter);
        rv.setLoadingListener(this);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Loading starts only when the fragment first becomes visible.
        rv.setAutoRefresh();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_item;
    }

    @Override
    public MyOrderModl createModel() {
        return new MyOrderModl();
    }

    @Override
    public MyOrderPresent createPresenter() {
        return new MyOrderPresent();
    }

    @Override
    public MyOrderView createView() {
        return this;
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        mOrders.clear();
        // The adapter is told right away, so the emptied list is shown while page 1 loads.
        mAdapter.notifyDataSetChanged();
        presenter.getOrderList(getActivity(), orderStatus, pageNum);
    }

    @Override
    public void onLoadMore() {
        pageNum++;
        presenter.getOrderList(getActivity(), orderStatus, pageNum);
    }


    @Override
    public void getOrderListSuc(BaseDTO<Page<OrderBean>> dto) {
        Utils.stopLoading(rv);
        rv.setLoadingMoreEnabled(false);
        // Another page is allowed only when pageNum is below pages. With pages 2, it is allowed
        // after page 1 and not after page 2.
        if (pageNum < dto.getData().pages) {
            rv.setLoadingMoreEnabled(true);
        }
        // Appends only. Page 1 follows the clear in onRefresh, so rows are not repeated.
        mOrders.addAll(dto.getData().dataList);
        mAdapter.setListData(mOrders);
    }

    @Override
    public void getOrderListErr(BaseDTO<Page<OrderBean>> dto) {
        // A failed load-more is undone, for example pageNum 3 back to 2. Page 1 is left as it is.
        if (pageNum > 1) {
            pageNum--;
        }
        Utils.stopLoading(rv);
    }

    @Override
    public void onItemClick(OrderBean bean, int position) {
        // Sets the activity's flag before leaving, so onResume reloads the list on return.
        myOrderActivity.isGoto = true;
        MyWebViewActivity.startAction(getActivity(), bean.detailUrl);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is shared through the host activity and is not cleared here, so every resume
        // refreshes while it remains set.
        if (myOrderActivity.isGoto) {
            rv.setAutoRefresh();
        }
    }

    @Override
    public void onEventMainThread(NetworkErrorEvent event) {
        // Stops the spinner when a network error event arrives, since neither callback may run in
        // that case; a page this list was loading is asked for again next time.
        super.onEventMainThread(event);
        // Steps back only when a load-more was running, because only that had advanced pageNum.
        if (rv.isLoadingMore()) {
            pageNum--;
        }
        Utils.stopLoading(rv);
    }
}
