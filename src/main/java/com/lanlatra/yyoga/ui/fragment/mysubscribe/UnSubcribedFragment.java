/*
 * Shows a paged, pull-to-refresh list of reservations requested with the status "canceled", and
 * opens a reservation's detail page in a web view when a row is tapped. The list widget drives
 * loading: a pull calls onRefresh, and scrolling to the end calls onLoadMore. Each of these asks
 * the presenter for the page held in pageNum. The presenter answers through getSubscribeListSuc or
 * getSubscribeListErr. These stop the spinner, decide whether another page may be loaded, and fold
 * the page into mReservations, which is the list handed to the adapter.
 */
package com.lanlatra.yyoga.ui.fragment.mysubscribe;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.valtemex.base.widget.reshrecyclerview.RecyclerViewDivider;
import com.valtemex.base.widget.reshrecyclerview.XRecyclerView;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.Utils.Utils;
import com.lanlatra.yyoga.adapter.MyReservationAdapter;
import com.lanlatra.yyoga.adapter.base.SimpleRecyclerAdapter;
import com.lanlatra.yyoga.base.BaseFragment;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.Pages;
import com.lanlatra.yyoga.bean.ReservationBean;
import com.lanlatra.yyoga.ui.activity.MyWebViewActivity;
import com.lanlatra.yyoga.ui.model.MySubscribeModel;
import com.lanlatra.yyoga.ui.present.MySubscribePresent;
import com.lanlatra.yyoga.ui.view.MySubscribeView;
import com.lanlatra.yyoga.widget.EmptyView;

import java.util.ArrayList;
import java.util.List;

public class UnSubcribedFragment extends BaseFragment<MySubscribeModel, MySubscribeView, MySubscribePresent> implements MySubscribeView,
        XRecyclerView.LoadingListener, SimpleRecyclerAdapter.OnItemClickListener<ReservationBean>, MyReservationAdapter.OnItemReservationClickListener {
    @BindView(R.id.rv)
    XRecyclerView rv;
    private MyReservationAdapter myAdapter;
    /**
     * Every row loaded so far, in page order. It is kept across pages and passed whole to the
     * adapter after each successful page.
     */
    private List<ReservationBean> mReservations=new ArrayList<>();
    private String bookingStatus="canceled";
    /**
     * Number of the page last asked for, starting at 1. It is reset by a refresh and raised by one
     * for each load-more.
     */
    private int pageNum=1;
    @Override
    protected void initView() {
        myAdapter = new MyReservationAdapter();
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.addItemDecoration(new RecyclerViewDivider(getActivity()));
        rv.setEmptyView(mEmptyView=new EmptyView(getActivity(),R.drawable.icon_no_data));
        // Load-more stays off until a response shows that a further page exists.
        rv.setLoadingMoreEnabled(false);
        rv.setAdapter(myAdapter);
        rv.setLoadingListener(this);
        myAdapter.setOnItemClickListener(this);
        myAdapter.setOnItemReservationClickListener(this);
    }
    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // The first request waits until the fragment is first visible instead of being made in
        // initView.
        rv.setAutoRefresh();
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_item;
    }

    @Override
    public MySubscribeModel createModel() {
        return new MySubscribeModel();
    }

    @Override
    public MySubscribePresent createPresenter() {
        return new MySubscribePresent();
    }

    @Override
    public MySubscribeView createView() {
        return this;
    }

    @Override
    public void onRefresh() {
        // A refresh restarts at page 1. The old rows stay on screen until the new first page
        // arrives and replaces them.
        pageNum=1;
        presenter.getSubscribeList(getActivity(),bookingStatus,pageNum);
    }

    @Override
    public void onLoadMore() {
        pageNum++;
        presenter.getSubscribeList(getActivity(),bookingStatus,pageNum);
    }

    @Override
    public void getSubscribeListSuc(BaseDTO<Pages<ReservationBean>> dto) {
        Utils.stopLoading(rv);
        rv.setLoadingMoreEnabled(false);
        // More may be loaded only while the page just fetched is below the total page count. With
        // 3 pages, load-more is on after page 1 or 2 and stays off after page 3.
        if(pageNum<dto.getData().pages){
            rv.setLoadingMoreEnabled(true);
        }
        // Page 1 replaces the list instead of adding to it, so a refresh does not show rows twice.
        if(pageNum==1){
            mReservations.clear();
        }
        mReservations.addAll(dto.getData().list);
        myAdapter.setListData(mReservations);
    }

    @Override
    public void getSubscribeListErr(BaseDTO<Pages<ReservationBean>> dto) {
        // The list keeps its rows, and a failed load-more steps the counter back so the same
        // page is asked for again.
        if(pageNum>1){
            pageNum--;
        }
        Utils.stopLoading(rv);
    }

    @Override
    public void onItemClick(ReservationBean bean, int position) {
        // Opens the tapped row's detailUrl in the web view activity.
        MyWebViewActivity.startAction(getActivity(),bean.detailUrl);
    }

    @Override
    public void onItemCancelClick(int position) {

    }

    @Override
    public void cancelBookSuc(BaseDTO dto) {

    }

    @Override
    public void cancelBookErr(BaseDTO dto) {

    }
}
