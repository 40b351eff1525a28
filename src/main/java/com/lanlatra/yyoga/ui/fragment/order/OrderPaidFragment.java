/*
 * Lists orders requested with order status 2 as a paged pull-to-refresh list, opening a tapped
 * order's detail page in a web view. onRefresh and onLoadMore set pageNum and ask the presenter
 * for that page. getOrderListSuc appends the page and decides whether another may be loaded.
 * getOrderListErr and a network error event stop the spinner and undo a failed page advance. It
 * has no onResume reload, so returning from a detail page leaves the list as it was.
 */
package com.lanlatra.yyoga.ui.fragment.order;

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
import com.lanlatra.yyoga.ui.activity.MyWebViewActivity;
import com.lanlatra.yyoga.ui.model.MyOrderModl;
import com.lanlatra.yyoga.ui.present.MyOrderPresent;
import com.lanlatra.yyoga.ui.view.MyOrderView;
import com.lanlatra.yyoga.widget.EmptyView;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(MyOrderPresent.class)
public class OrderPaidFragment extends BaseFragment<MyOrderModl, MyOrderView,MyOrderPresent> implements MyOrderView,
        XRecyclerView.LoadingListener, SimpleRecyclerAdapter.OnItemClickListener<OrderBean> {
    @BindView(R.id.rv)
    XRecyclerView rv;
    private MyOrderAdapter mAdapter;
    private List<OrderBean> mOrders = new ArrayList<>();
    /**
     * Status value sent with every request from this list.
     */
    private int orderStatus = 2;
    private int pageNum = 1;

    @Override
    protected void initView() {
        mAdapter=new MyOrderAdapter(true);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.addItemDecoration(new RecyclerViewDivider(getActivity()));
        rv.setEmptyView(mEmptyView=new EmptyView(getActivity(),R.drawable.icon_no_data));
        // No load-more until a response shows a further page exists.
        rv.setLoadingMoreEnabled(false);
        rv.setAdapter(mAdapter);
        rv.setLoadingListener(this);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // The first request waits until the fragment is first visible.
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
        pageNum=1;
        // The rows are dropped right away, so a refresh shows an empty list until page 1 arrives.
        mOrders.clear();
        mAdapter.notifyDataSetChanged();
        presenter.getOrderList(getActivity(),orderStatus,pageNum);
    }

    @Override
    public void onLoadMore() {
        // The counter advances before the request is made. On error it is stepped back.
        pageNum++;
        presenter.getOrderList(getActivity(),orderStatus,pageNum);
    }


    @Override
    public void getOrderListSuc(BaseDTO<Page<OrderBean>> dto) {
        Utils.stopLoading(rv);
        rv.setLoadingMoreEnabled(false);
        // With pages 4, load-more is on after pages 1 to 3, because pageNum < 4, and is turned off
        // after page 4.
        if(pageNum<dto.getData().pages){
            rv.setLoadingMoreEnabled(true);
        }
        // Appended after earlier pages. For page 1 the list is already empty from onRefresh.
        mOrders.addAll(dto.getData().dataList);
        mAdapter.setListData(mOrders);
    }

    @Override
    public void getOrderListErr(BaseDTO<Page<OrderBean>> dto) {
        // A failed refresh leaves pageNum at 1. A failed load-more returns it to the last page
        // that loaded, for example from 3 back to 2.
        if (pageNum > 1) {
            pageNum--;
        }
        Utils.stopLoading(rv);
    }

    @Override
    public void onItemClick(OrderBean bean, int position) {
        // Opens the order's detailUrl in the web view activity.
        MyWebViewActivity.startAction(getActivity(),bean.detailUrl);
    }

    @Override
    public void onEventMainThread(NetworkErrorEvent event) {
        // Stops the spinner when a network error event arrives, since neither callback may run in
        // that case; a page this list was loading is asked for again next time.
        super.onEventMainThread(event);
        // Only a load-more had raised pageNum, so a refresh in progress leaves it unchanged.
        if (rv.isLoadingMore()) {
            pageNum--;
        }
        Utils.stopLoading(rv);
    }
}
