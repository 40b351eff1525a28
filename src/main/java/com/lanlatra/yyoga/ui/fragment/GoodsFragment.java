/*
 * Lists purchasable products in a pull-to-refresh list split into two tabs, keeping only the
 * products whose memberType matches the selected tab. Selecting a tab sets goodsType and starts a
 * refresh. onRefresh resets pageNum to 1, empties the list and asks the presenter for that page,
 * and onLoadMore advances pageNum. The presenter answers through getProductSuc or getProductErr,
 * and a network error event also stops loading. Tapping a row opens its detail page in a web view,
 * and the buy button opens its pay page there unless isGoLogin returns true.
 */
package com.lanlatra.yyoga.ui.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.valtemex.base.widget.reshrecyclerview.RecyclerViewDivider;
import com.valtemex.base.widget.reshrecyclerview.XRecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.Utils.Utils;
import com.lanlatra.yyoga.adapter.GoodsAdapter;
import com.lanlatra.yyoga.adapter.base.SimpleRecyclerAdapter;
import com.lanlatra.yyoga.adapter.viewholder.TabLayoutViewHolder;
import com.lanlatra.yyoga.base.BaseFragment;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.GoodBean;
import com.lanlatra.yyoga.bean.Page;
import com.lanlatra.yyoga.event.NetworkErrorEvent;
import com.lanlatra.yyoga.ui.activity.MyWebViewActivity;
import com.lanlatra.yyoga.ui.model.GoodsHomeModel;
import com.lanlatra.yyoga.ui.present.GoodsHomePresent;
import com.lanlatra.yyoga.ui.view.GoodsHomeView;
import com.lanlatra.yyoga.widget.EmptyView;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(GoodsHomePresent.class)
public class GoodsFragment extends BaseFragment<GoodsHomeModel, GoodsHomeView, GoodsHomePresent> implements GoodsHomeView,
        TabLayout.OnTabSelectedListener, GoodsAdapter.OnBuyItemListener,
        XRecyclerView.LoadingListener,SimpleRecyclerAdapter.OnItemClickListener<GoodBean> {
    @BindView(R.id.xrv_goods)
    XRecyclerView rv;
    @BindView(R.id.tab_goods)
    TabLayout mTab;

    private GoodsAdapter mGoodsAdapter;
    private List<GoodBean> mGoodBeans = new ArrayList<>();
    private TabLayoutViewHolder holder;
    private int[] tabStr = {R.string.monthly_card, R.string.times_card};
    private int goodsType = 1;
    private int pageNum = 1;
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_goods;
    }

    @Override
    protected void initView() {
        setTabView();
        mGoodsAdapter = new GoodsAdapter();
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.addItemDecoration(new RecyclerViewDivider(getActivity()));
        rv.setEmptyView(mEmptyView = new EmptyView(getActivity(), R.drawable.icon_no_data));
        rv.setLoadingListener(this);
        rv.setAdapter(mGoodsAdapter);
        mGoodsAdapter.setOnBuyItemListener(this);
        mGoodsAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        rv.setAutoRefresh();
    }
    @Override
    public GoodsHomeModel createModel() {
        return new GoodsHomeModel();
    }

    @Override
    public GoodsHomePresent createPresenter() {
        return new GoodsHomePresent();
    }

    @Override
    public GoodsHomeView createView() {
        return this;
    }

    @Override
    public void getProductSuc(BaseDTO<Page<GoodBean>> goodsBaseDTO) {
        Utils.stopLoading(rv);
        if (pageNum==1) mGoodBeans.clear();
        // A null page or an empty dataList adds nothing, leaving the list as it was after the
        // optional clear.
        if (goodsBaseDTO.getData() != null && goodsBaseDTO.getData().dataList.size() > 0) {
            for (GoodBean b : goodsBaseDTO.getData().dataList) {
                // Products of the other type are dropped here, so one page can yield fewer rows
                // than the server returned.
                if (goodsType == b.memberType) {
                    mGoodBeans.add(b);
                }
            }
        }
        // Load-more is switched off after each successful response, whatever the server returned.
        rv.setLoadingMoreEnabled(false);
        mGoodsAdapter.setListData(mGoodBeans);
    }

    @Override
    public void getProductErr(BaseDTO<Page<GoodBean>> goodsBaseDTO) {
        // A failed page is asked for again on the next load-more.
        if (pageNum > 1) {
            pageNum--;
        }
        Utils.stopLoading(rv);
    }

    private void setTabView() {
        for (int i = 0; i < tabStr.length; i++) {
            mTab.addTab(mTab.newTab());
            TabLayout.Tab tabAt = mTab.getTabAt(i);
            tabAt.setCustomView(R.layout.tab_my_order_item);
            holder = new TabLayoutViewHolder(tabAt.getCustomView());
            holder.tvTabName.setText(getString(tabStr[i]));
            // The first tab starts at the larger 16 size that onTabSelected applies, matching the
            // selected state set below.
            if (i == 0) holder.tvTabName.setTextSize(16);
        }
        // Marks the first tab's custom view as selected during setup; the listener is added only
        // afterwards, so no onTabSelected call runs for this initial tab.
        mTab.getTabAt(0).getCustomView().setSelected(true);
        mTab.addOnTabSelectedListener(this);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        holder = new TabLayoutViewHolder(tab.getCustomView());
        holder.tvTabName.setSelected(true);
        holder.tvTabName.setTextSize(16);
        // Position 0 gives goodsType 1 and position 1 gives goodsType 2, the values matched
        // against memberType.
        goodsType = tab.getPosition() + 1;
        rv.setAutoRefresh();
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
    public void onBuyItem(int position) {
        // Returns early when isGoLogin reports true, so no pay page opens.
        if (isGoLogin()) return;
        MyWebViewActivity.startAction(getActivity(), mGoodBeans.get(position).payUrl);
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        mGoodBeans.clear();
        // The adapter is notified of the emptied list before the request, so rows from the
        // previous tab disappear while the new page loads.
        mGoodsAdapter.notifyDataSetChanged();
        presenter.getProduct(getActivity(), goodsType, pageNum);
    }

    @Override
    public void onLoadMore() {
        pageNum++;
        presenter.getProduct(getActivity(), goodsType, pageNum);
    }

    @Override
    public void onItemClick(GoodBean bean, int i) {
        MyWebViewActivity.startAction(getActivity(), bean.detailUrl);
    }

    @Override
    public void onEventMainThread(NetworkErrorEvent event) {
        super.onEventMainThread(event);
        // Stops the refresh spinner when a network error event arrives, since no success or error
        // callback may follow; a page this list was loading is asked for again next time.
        if (rv.isLoadingMore()) {
            // Example: if page 3 was loading, pageNum drops back to 2, so the next load-more asks
            // for page 3 again.
            pageNum--;
        }
        Utils.stopLoading(rv);

    }
}
