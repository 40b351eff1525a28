/*
 * Shows a paged list of the user's reservations, requested with the booking status "booked",
 * loading page 1 on first visibility or pull-to-refresh and later pages on scroll. Each request
 * goes through the presenter; the success callback appends or replaces rows and sets whether
 * load-more is on, and the error callback rolls back pageNum. Each successful page also triggers a
 * status request whose answer is passed to the adapter. Cancelling a row posts a calendar event
 * and sends a cancel request; a successful cancel reloads the list from page 1.
 */
package com.lanlatra.yyoga.ui.fragment.mysubscribe;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.valtemex.base.widget.reshrecyclerview.RecyclerViewDivider;
import com.valtemex.base.widget.reshrecyclerview.XRecyclerView;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.Utils.ToastUtils;
import com.lanlatra.yyoga.Utils.Utils;
import com.lanlatra.yyoga.adapter.MyReservationAdapter;
import com.lanlatra.yyoga.adapter.base.SimpleRecyclerAdapter;
import com.lanlatra.yyoga.base.BaseFragment;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.Pages;
import com.lanlatra.yyoga.bean.ReservationBean;
import com.lanlatra.yyoga.event.CalenderEvent;
import com.lanlatra.yyoga.ui.activity.MyWebViewActivity;
import com.lanlatra.yyoga.ui.model.MySubscribeModel;
import com.lanlatra.yyoga.ui.present.MySubscribePresent;
import com.lanlatra.yyoga.ui.view.MySubscribeView;
import com.lanlatra.yyoga.widget.EmptyView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 已预约的界面
 */
public class ReservedSubscribeFragment extends BaseFragment<MySubscribeModel, MySubscribeView, MySubscribePresent> implements MySubscribeView,
        XRecyclerView.LoadingListener,
        SimpleRecyclerAdapter.OnItemClickListener<ReservationBean>,
        MyReservationAdapter.OnItemReservationClickListener {

    @BindView(R.id.rv)
    XRecyclerView rv;

    private MyReservationAdapter myAdapter;
    /**
     * Rows of all loaded pages; the adapter's positions index into it, so its order must match
     * what the adapter shows.
     */
    private List<ReservationBean> mReservations = new ArrayList<>();

    //booked 已预约
    private String bookingStatus="booked";
    /**
     * The 1-based page of the latest request; reset to 1 by a refresh and by a successful cancel.
     */
    private int pageNum=1;

    @Override
    protected void initView() {
        myAdapter = new MyReservationAdapter();
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.addItemDecoration(new RecyclerViewDivider(getActivity()));
        rv.setEmptyView(mEmptyView = new EmptyView(getActivity(), R.drawable.icon_no_data));
        // Kept off until a response shows that more pages exist than the one just loaded.
        rv.setLoadingMoreEnabled(false);
        rv.setAdapter(myAdapter);
        rv.setLoadingListener(this);
        myAdapter.setOnItemClickListener(this);
        myAdapter.setOnItemReservationClickListener(this);
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // The first load is tied to the first-visible callback rather than to view creation.
        rv.setAutoRefresh();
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
    public void onRefresh() {
        pageNum=1;
        presenter.getSubscribeList(getActivity(),bookingStatus,pageNum);
    }

    @Override
    public void onLoadMore() {
        // pageNum advances before the request and is stepped back if that request fails.
        pageNum++;
        presenter.getSubscribeList(getActivity(),bookingStatus,pageNum);
    }

    @Override
    public void getSubscribeListSuc(BaseDTO<Pages<ReservationBean>> dto) {
        Utils.stopLoading(rv);
        rv.setLoadingMoreEnabled(false);
        // With pages = 4, pages 1 to 3 turn load-more on and page 4 leaves it off; 0 pages, as an
        // empty result may report, leaves it off too.
        if (pageNum < dto.getData().pages) {
            rv.setLoadingMoreEnabled(true);
        }
        // A page-1 response comes from a refresh or a cancel reload, so the old rows are discarded
        // first.
        if (pageNum == 1) {
            mReservations.clear();
        }
        mReservations.addAll(dto.getData().list);

        myAdapter.setListData(mReservations);

        // The answer comes back in getStatusSuc, which updates the adapter after each successful
        // page.
        presenter.getStatus(getActivity());
    }

    @Override
    public void getSubscribeListErr(BaseDTO<Pages<ReservationBean>> dto) {
        // Page 1 is never stepped back, so a failed refresh leaves pageNum at 1, while a failed
        // page 2 returns it to 1.
        if (pageNum > 1) {
            pageNum--;
        }
        Utils.stopLoading(rv);
    }

    @Override
    public void cancelBookSuc(BaseDTO dto) {
        ToastUtils.showLong(getActivity(),dto.getMessage());
        // Reloads from page 1, which clears and refills the list.
        pageNum=1;
        presenter.getSubscribeList(getActivity(),bookingStatus,pageNum);
    }

    @Override
    public void cancelBookErr(BaseDTO dto) {
        // The rows stay as they are when a cancel fails; only the message is shown.
        ToastUtils.showLong(getActivity(),dto.getMessage());
    }

    @Override
    public void getStatusSuc(String s) {
        // Ignores a status that arrives before initView has created the adapter.
        if (myAdapter != null) {
            myAdapter.setCheckInClubId(s);
        }
    }



    @Override
    public MySubscribeView createView() {
        return this;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_item;
    }

    @Override
    public void onItemClick(ReservationBean bean, int i) {
        // 点击跳转详情
        MyWebViewActivity.startAction(getActivity(),bean.detailUrl);
    }

    @Override
    public void onItemCancelClick(int i) {
        // The event is posted before the cancel request is sent, so it goes out whatever the
        // result of the cancel; i must be a valid index into mReservations.
        EventBus.getDefault().post(new CalenderEvent(mReservations.get(i).className+getResources().getString(R.string.calendar)));
        presenter.cancelBook(getActivity(), mReservations.get(i).bookingId);
    }
}
