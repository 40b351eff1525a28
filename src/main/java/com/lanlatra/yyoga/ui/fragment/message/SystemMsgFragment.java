/*
 * Shows type 1 messages in a pull-to-refresh list that can load further pages. Refresh and
 * load-more pass the type and page number to the presenter, which replies through getMsgSuc or
 * getMsgErr. pageNum and mmMessageBeans are kept between calls. A first-page reply replaces the
 * collected messages, later replies add to them, and a failure moves pageNum back one step.
 */
package com.lanlatra.yyoga.ui.fragment.message;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.valtemex.base.widget.reshrecyclerview.RecyclerViewDivider;
import com.valtemex.base.widget.reshrecyclerview.XRecyclerView;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.Utils.Utils;
import com.lanlatra.yyoga.adapter.MessageAdapter;
import com.lanlatra.yyoga.base.BaseFragment;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.MessageBean;
import com.lanlatra.yyoga.bean.Pages;
import com.lanlatra.yyoga.ui.model.MessageModel;
import com.lanlatra.yyoga.ui.present.MessagePresent;
import com.lanlatra.yyoga.ui.view.MessageView;
import com.lanlatra.yyoga.widget.EmptyView;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(MessagePresent.class)
public class SystemMsgFragment extends BaseFragment<MessageModel, MessageView, MessagePresent> implements MessageView, XRecyclerView.LoadingListener {

    @BindView(R.id.rv)
    XRecyclerView rv;
    private MessageAdapter mAdapter;

    /**
     * Accumulates the messages of all loaded pages, and the whole list is given to the adapter on
     * every success.
     */
    private List<MessageBean> mmMessageBeans = new ArrayList<>();

    private int pageNum = 1;
    /**
     * System messages are type 1; the course and other tabs ask for types 2 and 3.
     */
    private int messageType = 1;

    @Override
    protected void initView() {
        mAdapter = new MessageAdapter();
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setErrorView(mEmptyView = new EmptyView(getActivity(), R.drawable.icon_no_msg));
        rv.addItemDecoration(new RecyclerViewDivider(getActivity()));
        // Stays off until a reply says more pages exist, so a short result never asks for page 2.
        rv.setLoadingMoreEnabled(false);
        rv.setLoadingListener(this);
        rv.setAdapter(mAdapter);
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Loading starts when the fragment is first shown, not while the views are set up.
        rv.setAutoRefresh();
    }

    @Override
    public MessageModel createModel() {
        return new MessageModel();
    }

    @Override
    public MessagePresent createPresenter() {
        return new MessagePresent();
    }

    @Override
    public void onRefresh() {
        // Returning to page 1 makes getMsgSuc clear the old items, so a refresh replaces the list.
        pageNum = 1;
        presenter.getMsg(getActivity(), messageType, pageNum);
    }

    @Override
    public void onLoadMore() {
        // Stepped back in getMsgErr, so a failed page is asked for again on the next load-more.
        pageNum++;
        presenter.getMsg(getActivity(), messageType, pageNum);
    }

    @Override
    public void getMsgSuc(BaseDTO<Pages<MessageBean>> dto) {
        Utils.stopLoading(rv);
        // Disabling first and re-enabling only on hasNextPage leaves load-more off after the last
        // page.
        rv.setLoadingMoreEnabled(false);
        if (dto.getData().hasNextPage)
            rv.setLoadingMoreEnabled(true);
        // Example: with pages 1 to 3 loaded, a refresh resets pageNum to 1, so all of those items
        // are cleared before the fresh first page is added.
        if(pageNum == 1)
            mmMessageBeans.clear();
        mmMessageBeans.addAll(dto.getData().list);
        mAdapter.setListData(mmMessageBeans);
    }

    @Override
    public void getMsgErr(BaseDTO<Pages<MessageBean>> dto) {
        // The check keeps pageNum at 1 or more. A failed refresh stays at 1, and a failed
        // load-more at 2 drops back to 1.
        if (pageNum > 1)
            pageNum--;
        Utils.stopLoading(rv);
    }

    @Override
    public MessageView createView() {
        return this;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_item;
    }
}
