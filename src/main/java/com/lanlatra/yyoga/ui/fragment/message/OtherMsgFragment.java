/*
 * Lists type 3 messages, loading them one page at a time into a pull-to-refresh list. Refresh and
 * load-more hand the type and a page number to the presenter, whose answer comes back through
 * getMsgSuc or getMsgErr. The page number and the collected message list carry state between those
 * calls. Page 1 replaces the list, later pages are appended, and an error steps the page back.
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

public class OtherMsgFragment extends BaseFragment<MessageModel, MessageView, MessagePresent> implements MessageView, XRecyclerView.LoadingListener {

    @BindView(R.id.rv)
    XRecyclerView rv;
    private MessageAdapter mAdapter;
    /**
     * Collects messages from every loaded page, and the same list is handed to the adapter after
     * each success.
     */
    private List<MessageBean> mmMessageBeans = new ArrayList<>();

    private int pageNum = 1;
    /**
     * Requests messages of type 3. The system and course tabs use types 1 and 2.
     */
    private int messageType = 3;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_item;
    }

    @Override
    protected void initView() {
        mAdapter = new MessageAdapter();
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setErrorView(mEmptyView = new EmptyView(getActivity(), R.drawable.icon_no_msg));
        rv.addItemDecoration(new RecyclerViewDivider(getActivity()));
        // Load-more is off until an answer shows there is a next page.
        rv.setLoadingMoreEnabled(false);
        rv.setAdapter(mAdapter);
        rv.setLoadingListener(this);
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // The first request is made on first visibility, not during initView.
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
        // A reset to 1 makes the next success clear the old items before adding the new ones.
        pageNum = 1;
        presenter.getMsg(getActivity(), messageType, pageNum);
    }

    @Override
    public void onLoadMore() {
        // Raised before the request and lowered again in getMsgErr, so a failed load-more asks for
        // the same page the next time.
        pageNum++;
        presenter.getMsg(getActivity(), messageType, pageNum);
    }

    @Override
    public void getMsgSuc(BaseDTO<Pages<MessageBean>> dto) {
        Utils.stopLoading(rv);
        // Always disabled first and enabled again only when hasNextPage is true, which turns
        // load-more off once the last page arrives.
        rv.setLoadingMoreEnabled(false);
        if (dto.getData().hasNextPage)
            rv.setLoadingMoreEnabled(true);
        // Only page 1 clears the list. Example: with pages 1 and 2 loaded, a refresh drops both
        // before adding the new first page.
        if(pageNum == 1)
            mmMessageBeans.clear();
        mmMessageBeans.addAll(dto.getData().list);
        mAdapter.setListData(mmMessageBeans);
    }

    @Override
    public void getMsgErr(BaseDTO<Pages<MessageBean>> dto) {
        // The page never drops below 1. A failed load-more at page 3 returns it to 2, and a failed
        // refresh stays at 1.
        if (pageNum > 1)
            pageNum--;
        Utils.stopLoading(rv);
    }

    @Override
    public MessageView createView() {
        return this;
    }
}
