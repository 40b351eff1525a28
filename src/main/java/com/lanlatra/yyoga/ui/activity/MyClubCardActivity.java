/*
 * Shows a paged list of membership cards, either club cards (type extra "hjk") or private-lesson
 * cards (any other type), filtered by three tabs that map to a cardsStatus of 0, 1 or 2. Tab
 * changes, pull-to-refresh, resume, empty-view taps and a successful default-card change all
 * restart at page 1 with the shared list cleared. Load more bumps pageNum first. The presenter's
 * success callbacks append the page and decide whether more pages remain. Error callbacks and
 * network error events undo the bump only when a load more was pending.
 */
package com.lanlatra.yyoga.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtemex.base.widget.CommonTopBar;
import com.google.android.material.tabs.TabLayout;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.Utils.ToastUtils;
import com.lanlatra.yyoga.adapter.MyClubCardAdapter;
import com.lanlatra.yyoga.adapter.MyPrivateCardAdapter;
import com.lanlatra.yyoga.adapter.viewholder.TabLayoutViewHolder;
import com.lanlatra.yyoga.base.BaseActivity;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.MembershipBean;
import com.lanlatra.yyoga.bean.Page;
import com.lanlatra.yyoga.event.NetworkErrorEvent;
import com.lanlatra.yyoga.ui.model.MyClubCardModel;
import com.lanlatra.yyoga.ui.present.MyClubCardPresent;
import com.lanlatra.yyoga.ui.view.MyClubCardView;
import com.lanlatra.yyoga.widget.EmptyView;
import com.lanlatra.yyoga.widget.MySmartRefreshLayout;
import com.lanlatra.yyoga.widget.swipe.SwipeMenuRecyclerView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

/**
 * 我的会籍卡
 */
@RequiresPresenter(MyClubCardPresent.class)
public class MyClubCardActivity extends BaseActivity<MyClubCardModel, MyClubCardView, MyClubCardPresent> implements MyClubCardView, TabLayout.OnTabSelectedListener,
        OnRefreshListener, OnLoadMoreListener, MyClubCardAdapter.OnMyClubCardListener {
    /**
     * These five views are set by MyClubCardActivity_ViewBinding, and each lookup is required, so
     * a missing id fails at bind time.
     */
    @BindView(R.id.xrv_club_card)
    SwipeMenuRecyclerView rv;
    @BindView(R.id.smart_refresh)
    MySmartRefreshLayout smart_refresh;
    @BindView(R.id.empty)
    EmptyView empty;
    @BindView(R.id.club_card_tab)
    TabLayout mTab;
    @BindView(R.id.commonBar)
    CommonTopBar commonBar;
    /**
     * The index here is the tab position, which is also the cardsStatus value sent for that tab.
     */
    private int[] tabStrs = {R.string.all, R.string.occupied, R.string.other};
    private MyClubCardAdapter mAdapter;
    /**
     * Only one of the two adapters is ever created, chosen by type, and it wraps membershipBeans
     * directly.
     */
    private MyPrivateCardAdapter cAdapter;
    /**
     * Overwritten on every tab event, so it only refers to the most recently touched tab view.
     */
    private TabLayoutViewHolder holder;
    /**
     * Must be present in the intent: initData, refresh, tab and load-more paths all call equals on
     * it.
     */
    private String type;
    /**
     * Cleared on refresh or tab change and appended to by the success callbacks, so it holds pages
     * 1..pageNum of the current tab.
     */
    private List<MembershipBean> membershipBeans = new ArrayList<>();
    private int pageNum = 1;//起始页
    /**
     * Set while a load more waits for its page; a failed one gives pageNum back.
     */
    private boolean isLoadMore = false;
    private int cardsStatus = 0;//卡状态  0 全部 1占用中  2其他
    /**
     * Starts at 0 to match the tab selected during setup; onTabSelected reloads only when the
     * position differs from it.
     */
    private int mTabIndex = 0;

    @Override
    protected void initIntent() {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_club_card;
    }

    @Override
    protected void initData() {
        // The tabs are built before type is read; their listener does not fire during setup, so no
        // request can run yet.
        setTab1View();
        type = getIntent().getStringExtra("type");
        // Starts enabled; each success response then turns load more on or off according to the
        // page count.
        smart_refresh.setEnableLoadMore(true);
        smart_refresh.setOnRefreshListener(this);
        smart_refresh.setOnLoadMoreListener(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        if (type.equals("hjk")) {
            // Only the club adapter gets the listener, so item and default-card clicks arrive only
            // in "hjk" mode.
            mAdapter = new MyClubCardAdapter(this, membershipBeans);
            rv.setAdapter(mAdapter);
            mAdapter.setOnListener(this);
        } else {
            cAdapter = new MyPrivateCardAdapter(this, membershipBeans);
            rv.setAdapter(cAdapter);
            commonBar.setTitleText(getResources().getString(R.string.my_private_education));
        }
        // Only the image is set here; visibility is decided after each successful page.
        empty.setResource(R.drawable.icon_no_data);
    }

    /**
     * The binding routes this through a debouncing listener; a tap on the empty view reruns the
     * page-1 load via onRefresh.
     */
    @OnClick({R.id.empty})
    @Override
    public void onViewClicked(View view) {
        super.onViewClicked(view);
        if (view.getId() == R.id.empty) {
            smart_refresh.autoRefresh();
        }
    }

    //初始化tab页
    private void setTab1View() {
        for (int i = 0; i < tabStrs.length; i++) {
            mTab.addTab(mTab.newTab());
            TabLayout.Tab tabAt = mTab.getTabAt(i);
            tabAt.setCustomView(R.layout.tab_my_order_item);
            holder = new TabLayoutViewHolder(tabAt.getCustomView());
            holder.tvTabName.setText(tabStrs[i]);
            // The first tab gets the 16 size used for a selected tab; the others keep the layout
            // size until unselected sets 13.
            if (i == 0) {
                //默认第一个tab页被选中
                holder.tvTabName.setTextSize(16);
            }
        }
        //默认第一个tab页被选中
        mTab.getTabAt(0).getCustomView().setSelected(true);
        // Added after the loop, so TabLayout selecting the first added tab does not call
        // onTabSelected or trigger a load.
        mTab.addOnTabSelectedListener(this);
    }

    @Override
    public MyClubCardModel createModel() {
        return new MyClubCardModel();
    }

    @Override
    public MyClubCardView createView() {
        // The activity itself receives the presenter's callbacks.
        return this;
    }

    @Override
    public MyClubCardPresent createPresenter() {
        return new MyClubCardPresent();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        holder = new TabLayoutViewHolder(tab.getCustomView());
        holder.tvTabName.setSelected(true);
        holder.tvTabName.setTextSize(16);
        // Switching from tab 0 to tab 1 sets mTabIndex 1 and cardsStatus 1, then requests page 1
        // of that status.
        if (mTabIndex != tab.getPosition()) {
            mTabIndex = tab.getPosition();
            switch (tab.getPosition()) {
                case 0:
                    cardsStatus = 0;
                    break;
                case 1:
                    //占用中
                    cardsStatus = 1;
                    break;
                case 2:
                    cardsStatus = 2;
                    break;
            }
            pageNum = 1;
            // The list is emptied and the adapter told at once, so the old tab's cards vanish
            // before the new response arrives.
            membershipBeans.clear();
            if (type.equals("hjk")) {
                mAdapter.setChanged(membershipBeans);
                presenter.getClubCard(this, pageNum, cardsStatus);
            } else {
                cAdapter.setChanged(membershipBeans);
                presenter.getMyprivateCard(this, pageNum, cardsStatus);
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        holder = new TabLayoutViewHolder(tab.getCustomView());
        holder.tvTabName.setSelected(false);
        holder.tvTabName.setTextSize(13);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void getClubCardSuc(BaseDTO<Page<MembershipBean>> membershipBeanPage) {
        smart_refresh.finishRefresh();
        smart_refresh.finishLoadMore();
        isLoadMore = false;
        // A null dataList leaves the list, the empty view and the adapter untouched; only the
        // spinners stop.
        if (membershipBeanPage.getData().dataList != null) {
            // With pages 3, pageNum 2 keeps load more on, and pageNum 3 turns it off.
            if (membershipBeanPage.getData().pages > pageNum) {
                smart_refresh.setEnableLoadMore(true);
            } else {
                smart_refresh.setEnableLoadMore(false);
            }
            membershipBeans.addAll(membershipBeanPage.getData().dataList);
            // The check uses the whole accumulated list, so the empty view shows only when no page
            // has returned any card.
            if (membershipBeans.size() > 0) {
                empty.setVisibility(View.GONE);
            } else {
                empty.setVisibility(View.VISIBLE);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A failed load of page 3 sets pageNum back to 2, so the next load more asks for page 3 again;
     * a failed refresh keeps page 1 and the cleared list.
     */
    @Override
    public void getClubCardErr(BaseDTO<Page<MembershipBean>> baseDTO) {
        smart_refresh.finishRefresh();
        smart_refresh.finishLoadMore();
        if (isLoadMore) {
            isLoadMore = false;
            pageNum--;
        }
    }

    /**
     * Same flow as the club callback, but it notifies the private-card adapter.
     */
    @Override
    public void getMyprivateCardSuc(BaseDTO<Page<MembershipBean>> membershipBean) {
        smart_refresh.finishRefresh();
        smart_refresh.finishLoadMore();
        isLoadMore = false;
        if (membershipBean.getData().dataList != null) {
            if (membershipBean.getData().pages > pageNum) {
                smart_refresh.setEnableLoadMore(true);
            } else {
                smart_refresh.setEnableLoadMore(false);
            }
            membershipBeans.addAll(membershipBean.getData().dataList);
            if (membershipBeans.size() > 0) {
                empty.setVisibility(View.GONE);
            } else {
                empty.setVisibility(View.VISIBLE);
            }
            cAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same rollback rule as getClubCardErr.
     */
    @Override
    public void getMyprivateCardErr(BaseDTO<Page<MembershipBean>> membershipBean) {
        smart_refresh.finishRefresh();
        smart_refresh.finishLoadMore();
        if (isLoadMore) {
            isLoadMore = false;
            pageNum--;
        }
    }

    /**
     * Reloads from page 1 so the new default shows, then shows the server's message.
     */
    @Override
    public void setDetaultCardSuc(BaseDTO<String> membershipBean) {
        smart_refresh.autoRefresh();
        ToastUtils.showToast(this, membershipBean.getMessage());
    }

    /**
     * On failure the list is left as it is.
     */
    @Override
    public void setDetaultCardErr(BaseDTO<String> membershipBean) {
    }


    /**
     * Runs for a pull gesture and for each autoRefresh call; cardsStatus is kept, so the current
     * tab reloads from page 1.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        membershipBeans.clear();
        if (type.equals("hjk")) {
            mAdapter.setChanged(membershipBeans);
            presenter.getClubCard(this, pageNum, cardsStatus);
        } else {
            cAdapter.setChanged(membershipBeans);
            presenter.getMyprivateCard(this, pageNum, cardsStatus);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is also the first load, since initData itself requests nothing.
        smart_refresh.autoRefresh();
    }

    /**
     * A network error stops both spinners and rolls back a pending load more, as the error
     * callbacks do.
     */
    @Override
    public void onEventMainThread(NetworkErrorEvent event) {
        super.onEventMainThread(event);
        smart_refresh.finishRefresh();
        smart_refresh.finishLoadMore();
        if (isLoadMore) {
            isLoadMore = false;
            pageNum--;
        }
    }

    /**
     * Opens the card's detailUrl in the web view screen.
     */
    @Override
    public void onItemClick(MembershipBean membershipBean) {
        //跳转详情
        MyWebViewActivity.startAction(this, membershipBean.detailUrl);
    }

    @Override
    public void onDefaultClick(MembershipBean membershipBean) {
        // A null card is ignored; otherwise its cardsId goes to the presenter.
        if (membershipBean != null) {
            presenter.setDetaultClubCard(this, membershipBean.cardsId, "1");
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Set before the increment, so the error paths know the bump must be undone.
        isLoadMore = true;
        pageNum++;
        if (type.equals("hjk")) {
            presenter.getClubCard(this, pageNum, cardsStatus);
        } else {
            presenter.getMyprivateCard(this, pageNum, cardsStatus);
        }
    }
}
