/*
 * Shows a paged list of type 2 messages in a pull-to-refresh list. onRefresh and onLoadMore send
 * the type and a page number to the presenter, which answers through getMsgSuc or getMsgErr.
 * pageNum and mmMessageBeans hold the state across those calls. An answer for page 1 replaces the
 * list, later pages are appended, and a failed request moves the page number back.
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
public class CourseMsgFragment extends BaseFragment<MessageModel, MessageView, MessagePresent> implements MessageView, XRecyclerView.LoadingListener {

    @BindView(R.id.rv)
    XRecyclerView rv;
    private MessageAdapter mAdapter;

    /**
     * Holds every message loaded so far, across all pages, and is handed to the adapter whole on
     * each success.
     */
    private List<MessageBean> mmMessageBeans = new ArrayList<>();

    private int pageNum = 1;
    /**
     * This value goes with every request made by this fragment.
     */
    private int messageType = 2;

    @Override
    protected void initView() {
        mAdapter = new MessageAdapter();
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setErrorView(mEmptyView = new EmptyView(getActivity(), R.drawable.icon_no_msg));
        rv.addItemDecoration(new RecyclerViewDivider(getActivity()));
        // Load-more stays off until an answer reports another page, so an empty or single-page
        // result never triggers onLoadMore.
        rv.setLoadingMoreEnabled(false);
        rv.setAdapter(mAdapter);
        rv.setLoadingListener(this);
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // The first load waits until the fragment is first visible instead of starting in
        // initView.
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
        // Going back to 1 makes getMsgSuc clear the list, so a refresh replaces the items instead
        // of adding to them.
        pageNum = 1;
        presenter.getMsg(getActivity(), messageType, pageNum);
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request and stepped back in getMsgErr, so after a failed
        // load-more the next attempt asks for the same page again.
        pageNum++;
        presenter.getMsg(getActivity(), messageType, pageNum);
    }

    @Override
    public void getMsgSuc(BaseDTO<Pages<MessageBean>> dto) {
        Utils.stopLoading(rv);
        // Load-more is switched off first and back on only when hasNextPage is true, so the answer
        // for the last page leaves it off.
        rv.setLoadingMoreEnabled(false);
        if (dto.getData().hasNextPage)
            rv.setLoadingMoreEnabled(true);
        // Example: after pages 1 and 2 are loaded, a refresh sets pageNum to 1, so the items from
        // both pages are dropped before the new page 1 is added.
        if(pageNum == 1)
            mmMessageBeans.clear();
        mmMessageBeans.addAll(dto.getData().list);
        mAdapter.setListData(mmMessageBeans);
    }

    @Override
    public void getMsgErr(BaseDTO<Pages<MessageBean>> dto) {
        // The guard keeps pageNum at 1 or above. A failed refresh stays at 1, while a failed
        // load-more from 3 goes back to 2.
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
