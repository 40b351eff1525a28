/*
 * Shows a user's orders on three swipeable fragment pages under a tab strip. initData builds the
 * pager first and then the tabs. After that the two stay in step: a page listener moves the tab
 * selection on swipes, and onTabSelected moves the pager on taps. Each tab has a custom view whose
 * label grows to size 15 when selected and shrinks to 13 when not.
 */
package com.lanlatra.yyoga.ui.activity;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.valtemex.base.ui.contract.BaseModel;
import com.valtemex.base.ui.present.BasePresenter;
import com.valtemex.base.ui.view.BaseView;
import com.google.android.material.tabs.TabLayout;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.adapter.viewholder.TabLayoutViewHolder;
import com.lanlatra.yyoga.base.BaseActivity;
import com.lanlatra.yyoga.ui.fragment.order.OrderAllFragemnt;
import com.lanlatra.yyoga.ui.fragment.order.OrderPaidFragment;
import com.lanlatra.yyoga.ui.fragment.order.OrderUnpaidFragment;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class MyOrderActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {


    @BindView(R.id.order_viewpager)
    ViewPager viewPager;
    @BindView(R.id.order_tab)
    TabLayout mTab;

    /**
     * Label resources for the custom tab views, in tab order; the array's length decides how many
     * tabs setTab1View adds, so it has to match the number of pages built in setTab.
     */
    private int[] tabStrs = {R.string.all, R.string.unpaid, R.string.paid};
    private FragmentPagerItemAdapter adapter;
    /**
     * Reused for whichever tab is being styled; it only ever wraps the last tab view touched and
     * carries no state between calls.
     */
    private TabLayoutViewHolder holder;

    public boolean isGoto = false;


    @Override
    protected void initIntent() {
        // Light status bar mode, so the bar's icons are drawn dark.
        QMUIStatusBarHelper.setStatusBarLightMode(this);
    }

    @Override
    protected void initData() {
        // setTab1View only touches the tab strip, but the listener it registers last drives the
        // pager built here.
        setTab();
        setTab1View();
    }

    private void setTab() {
        FragmentPagerItems pages = FragmentPagerItems.with(this)
                .add(R.string.all, OrderAllFragemnt.class)
                .add(R.string.club_card, OrderUnpaidFragment.class)
                .add(R.string.other, OrderPaidFragment.class)
                .create();
        adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pages);
        // keep every page alive
        viewPager.setOffscreenPageLimit(pages.size());
        viewPager.setAdapter(adapter);
        // Swipes update the tab strip's selection; taps going the other way are handled in
        // onTabSelected.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTab));
    }

    private void setTab1View() {
        // Tabs are added one at a time and fetched back by index, so tab i gets label tabStrs[i];
        // only the first starts at the selected size 15, the rest keep the layout's size.
        for (int i = 0; i < tabStrs.length; i++) {
            mTab.addTab(mTab.newTab());
            TabLayout.Tab tab = mTab.getTabAt(i);
            tab.setCustomView(R.layout.tab_my_order_item);
            holder = new TabLayoutViewHolder(tab.getCustomView());
            holder.tvTabName.setText(tabStrs[i]);
            if (i == 0) {
                holder.tvTabName.setTextSize(15);
            }
        }
        // The first tab's custom view is marked selected by hand, before the listener is attached,
        // so this initial state never passes through onTabSelected.
        mTab.getTabAt(0).getCustomView().setSelected(true);
        mTab.addOnTabSelectedListener(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_order;
    }

    @Override
    public BaseModel createModel() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // A tap on tab n moves the pager to page n, keeping the pager on the same index as the
        // tab.
        viewPager.setCurrentItem(tab.getPosition());
        holder = new TabLayoutViewHolder(tab.getCustomView());
        holder.tvTabName.setSelected(true);
        holder.tvTabName.setTextSize(15);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        holder = new TabLayoutViewHolder(tab.getCustomView());
        holder.tvTabName.setSelected(false);
        // 13 is the unselected size, the counterpart of 15 in onTabSelected.
        holder.tvTabName.setTextSize(13);

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
