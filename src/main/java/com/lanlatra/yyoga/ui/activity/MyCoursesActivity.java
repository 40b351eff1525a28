/*
 * Shows three course lists (all, have class, not class) as fragments in a CustomViewPager beneath
 * a tab strip built with custom tab views. initData builds the tabs and then the pager. Tab
 * selection moves the pager and restyles the labels, and page swipes select the matching tab
 * through TabLayoutOnPageChangeListener.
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
import com.lanlatra.yyoga.ui.fragment.mycourses.AllCoursesFragemnt;
import com.lanlatra.yyoga.ui.fragment.mycourses.HaveCoursesFragment;
import com.lanlatra.yyoga.ui.fragment.mycourses.NotCoursesFragment;
import com.lanlatra.yyoga.ui.present.MyCoursesPresent;
import com.lanlatra.yyoga.widget.CustomViewPager;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(MyCoursesPresent.class)
public class MyCoursesActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {
    @BindView(R.id.course_viewpager)
    CustomViewPager viewPager;
    @BindView(R.id.class_tab)
    TabLayout mTab;

    /**
     * The order must match the fragments in setTabViewPager, since the tab position is used as the
     * page index.
     */
    private int[] tabStrs = {R.string.all, R.string.have_class, R.string.not_class};
    private FragmentPagerItemAdapter adapter;

    private TabLayoutViewHolder holder;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_course;
    }

    @Override
    protected void initIntent() {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
    }

    @Override
    protected void initData() {
        // The tabs must exist before the pager's page listener starts selecting them.
        setTab1View();
        setTabViewPager();
    }
//初始化tab页
    private void setTab1View() {
        // Each tab gets the custom layout; the first starts at the enlarged 16 size.
        for (int i = 0; i < tabStrs.length; i++) {
            mTab.addTab(mTab.newTab());
            TabLayout.Tab tabAt = mTab.getTabAt(i);
            tabAt.setCustomView(R.layout.tab_my_order_item);
            holder = new TabLayoutViewHolder(tabAt.getCustomView());
            holder.tvTabName.setText(tabStrs[i]);
            if (i == 0) {
                //默认第一个tab页被选中
                holder.tvTabName.setTextSize(16);
            }

        }
        //默认第一个tab页被选中
        mTab.getTabAt(0).getCustomView().setSelected(true);
        // Added after all tabs exist, so the automatic first-tab selection does not reach
        // onTabSelected.
        mTab.addOnTabSelectedListener(this);
    }

    //加载三个课程页
    private void setTabViewPager() {
        // The fragments get no arguments; each class is its own list.
        FragmentPagerItems pages = FragmentPagerItems.with(this)
                .add(R.string.all, AllCoursesFragemnt.class)
                .add(R.string.have_class, HaveCoursesFragment.class)
                .add(R.string.not_class, NotCoursesFragment.class)
                .create();
        adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pages);
        // The limit equals the page count, so all three fragments stay alive.
        viewPager.setOffscreenPageLimit(pages.size());
        viewPager.setAdapter(adapter);
        // Page swipes select the tab, which in turn calls onTabSelected.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTab));
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        holder = new TabLayoutViewHolder(tab.getCustomView());
        // Moves the pager first, then styles the tab as selected (16) against the 13 used when
        // unselected.
        viewPager.setCurrentItem(tab.getPosition());
        holder.tvTabName.setSelected(true);
        holder.tvTabName.setTextSize(16);

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        holder = new TabLayoutViewHolder(tab.getCustomView());
        holder.tvTabName.setSelected(false);
        holder.tvTabName.setTextSize(13);
    }

    /**
     * This screen creates no model, presenter or view of its own.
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
