/*
 * Shows four coupon lists as CouponFragment pages in a ViewPager, each given its couponStatus (1
 * to 4) in a Bundle. The tab strip is built by hand with custom views and kept in step with the
 * pager in both directions: swiping selects the tab, and selecting a tab moves the pager. The
 * screen uses no model, presenter or view, so all three factories return null.
 */
package com.lanlatra.yyoga.ui.activity;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.valtemex.base.ui.contract.BaseModel;
import com.valtemex.base.ui.present.BasePresenter;
import com.valtemex.base.ui.view.BaseView;
import com.google.android.material.tabs.TabLayout;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.adapter.viewholder.TabLayoutViewHolder;
import com.lanlatra.yyoga.base.BaseActivity;
import com.lanlatra.yyoga.ui.fragment.CouponFragment;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.Objects;

public class MyCouponActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    /**
     * Reused for each tab event; it wraps only the last tab view touched.
     */
    TabLayoutViewHolder holder;
    @BindView(R.id.tab_coupon)
    TabLayout tabCoupon;
    @BindView(R.id.vp_coupon)
    ViewPager viewPager;
    private FragmentPagerItemAdapter adapter;
    /**
     * The order must match the pages added in initData, because tab index equals page index.
     */
    private int[] tabStr = {R.string.unused, R.string.used, R.string.expired, R.string.transferred};

    protected int getLayoutResId() {
        return R.layout.activity_my_coupon;
    }

    @Override
    protected void initIntent() {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
    }

    @Override
    protected void initData() {
        // Unused, used, expired and transferred get couponStatus 1, 2, 3 and 4 in that order.
        FragmentPagerItems pages = FragmentPagerItems.with(this)
                .add(R.string.unused, CouponFragment.class, getBundle(1))
                .add(R.string.used, CouponFragment.class, getBundle(2))
                .add(R.string.expired, CouponFragment.class, getBundle(3))
                .add(R.string.transferred, CouponFragment.class, getBundle(4))
                .create();
        adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pages);
        // The limit equals the page count, so all four fragments stay alive while swiping.
        viewPager.setOffscreenPageLimit(pages.size());
        viewPager.setAdapter(adapter);
        // Swiping a page updates the tab selection, which then runs onTabSelected for styling.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabCoupon));
        for (int i = 0; i < tabStr.length; i++) {
            tabCoupon.addTab(tabCoupon.newTab());
            TabLayout.Tab tabAt = tabCoupon.getTabAt(i);
            tabAt.setCustomView(R.layout.tab_my_order_item);
            holder = new TabLayoutViewHolder(tabAt.getCustomView());
            holder.tvTabName.setText(tabStr[i]);
            // The first tab starts at the enlarged selected size.
            if (i == 0) {
                holder.tvTabName.setTextSize(16);
            }
        }
        // Done before the listener is added, so onTabSelected does not run here; requireNonNull
        // fails if tab 0 is missing.
        Objects.requireNonNull(tabCoupon.getTabAt(0)).select();
        tabCoupon.addOnTabSelectedListener(this);
    }

    /**
     * Bundle passed to a CouponFragment under the key "couponStatus".
     */
    private Bundle getBundle(int couponStatus) {
        Bundle args = new Bundle();
        args.putInt("couponStatus", couponStatus);
        return args;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        holder = new TabLayoutViewHolder(tab.getCustomView());
        holder.tvTabName.setSelected(true);
        holder.tvTabName.setTextSize(16);
        // Tab taps move the pager to the same index.
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        holder = new TabLayoutViewHolder(tab.getCustomView());
        holder.tvTabName.setSelected(false);
        holder.tvTabName.setTextSize(13);
    }

    /**
     * No model, presenter or view exists for this screen.
     */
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
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
