/*
 * Lists subscriptions on five fragment pages under a tab strip, opening on a page picked by the
 * launching intent's "type" extra. setTab1View relies on type having been read by initIntent.
 * initData builds the pager first, then the tabs. After that, swipes select tabs through a page
 * listener and tab taps move the pager through onTabSelected. Selected labels are drawn at size 15
 * and unselected ones at 13.
 */
package com.lanlatra.yyoga.ui.activity;

import butterknife.BindView;

import com.valtemex.base.ui.contract.BaseModel;
import com.valtemex.base.ui.present.BasePresenter;
import com.valtemex.base.ui.view.BaseView;
import com.google.android.material.tabs.TabLayout;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.adapter.viewholder.TabLayoutViewHolder;
import com.lanlatra.yyoga.base.BaseActivity;
import com.lanlatra.yyoga.ui.fragment.mysubscribe.AllSubscribeFragemnt;
import com.lanlatra.yyoga.ui.fragment.mysubscribe.NotSignFragment;
import com.lanlatra.yyoga.ui.fragment.mysubscribe.ReservedSubscribeFragment;
import com.lanlatra.yyoga.ui.fragment.mysubscribe.SignedSubscribeFragment;
import com.lanlatra.yyoga.ui.fragment.mysubscribe.UnSubcribedFragment;
import com.lanlatra.yyoga.ui.present.MyCoursesPresent;
import com.lanlatra.yyoga.widget.CustomViewPager;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import nucleus.factory.RequiresPresenter;

/**
 * Names MyCoursesPresent as this screen's presenter class for the nucleus library.
 */
@RequiresPresenter(MyCoursesPresent.class)
public class MySubscribeActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {


    @BindView(R.id.subscribe_viewpager)
    CustomViewPager viewPager;
    @BindView(R.id.subscribe_tab)
    TabLayout mTab;
    /**
     * Five labels, one per page in setTabViewPager and in the same order; the array length decides
     * how many tabs are added.
     */
    private int[] tabStrs = {R.string.all, R.string.reserved, R.string.signed, R.string.not_sign, R.string.unsubcribed};
    private FragmentPagerItemAdapter adapter;
    private TabLayoutViewHolder holder;
    /**
     * Holds "" until initIntent runs, and becomes null there when the intent lacks the extra.
     */
    private String type = "";

    @Override
    protected void initIntent() {
        // getStringExtra gives null when the extra is absent; the constant-first equals in
        // setTab1View handles that.
        type = getIntent().getStringExtra("type");
        QMUIStatusBarHelper.setStatusBarLightMode(this);
    }

    @Override
    protected void initData() {
        setTabViewPager();
        setTab1View();
    }

    private void setTabViewPager() {
        FragmentPagerItems pages = FragmentPagerItems.with(this)
                .add(R.string.all, AllSubscribeFragemnt.class)
                .add(R.string.reserved, ReservedSubscribeFragment.class)
                .add(R.string.signed, SignedSubscribeFragment.class)
                .add(R.string.not_sign, NotSignFragment.class)
                .add(R.string.unsubcribed, UnSubcribedFragment.class)
                .create();
        adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pages);
        // keep every page alive
        viewPager.setOffscreenPageLimit(pages.size());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTab));
    }

    private void setTab1View() {
        // type "2" opens on the second tab
        int defaultIndex = 0;
        // Any other value, including null or "", falls back to index 0.
        if ("2".equals(type)) {
            defaultIndex = 1;
        }
        for (int i = 0; i < tabStrs.length; i++) {
            mTab.addTab(mTab.newTab());
            TabLayout.Tab tab = mTab.getTabAt(i);
            tab.setCustomView(R.layout.tab_my_order_item);
            holder = new TabLayoutViewHolder(tab.getCustomView());
            holder.tvTabName.setText(tabStrs[i]);
            // Only the starting tab gets the selected size; the others keep the layout's size
            // until a callback restyles them.
            if (i == defaultIndex) {
                holder.tvTabName.setTextSize(15);
            }
        }
        mTab.getTabAt(defaultIndex).getCustomView().setSelected(true);
        // The pager must be moved to match the tab chosen above; the tab listener is attached only
        // on the next line, so this initial move does not run onTabSelected.
        viewPager.setCurrentItem(defaultIndex);
        mTab.addOnTabSelectedListener(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_subscribe;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        holder = new TabLayoutViewHolder(tab.getCustomView());
        holder.tvTabName.setSelected(true);
        holder.tvTabName.setTextSize(15);
        // Tab position maps straight to page index; for example, tapping the fourth tab (position
        // 3) shows NotSignFragment.
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        holder = new TabLayoutViewHolder(tab.getCustomView());
        holder.tvTabName.setSelected(false);
        // Undoes onTabSelected: the label is deselected and drops back to size 13.
        holder.tvTabName.setTextSize(13);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * The three factory overrides all return null, so this screen hands the base class no model,
     * presenter or view through them.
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
}
