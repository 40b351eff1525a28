/*
 * Hosts three pages of collected classes behind a tab bar. initData builds a pager item list,
 * hands it to a pager adapter, and then links the tab bar to the pager so the tabs take their
 * titles from it. The activity keeps no model, view or presenter of its own, so any loading is
 * left to the page fragments.
 */
package com.lanlatra.yyoga.ui.activity;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.base.BaseActivity;
import com.lanlatra.yyoga.ui.fragment.collectclass.MembershipFragemnt;
import com.lanlatra.yyoga.ui.fragment.collectclass.NotMembershipFragemnt;
import com.lanlatra.yyoga.ui.fragment.collectclass.OnlineCourseFragment;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.valtemex.base.ui.contract.BaseModel;
import com.valtemex.base.ui.present.BasePresenter;
import com.valtemex.base.ui.view.BaseView;

/**
 * The member's collected classes in three tabs: timetable classes, courses and online classes; each
 * page loads its own list.
 */
public class CollectClassActivity extends BaseActivity {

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
        // The order of the add calls sets the tab order from left to right. Each entry pairs a
        // title string with the fragment class that the adapter instantiates for that page.
        FragmentPagerItems pages = FragmentPagerItems.with(this)
                .add(R.string.membership_class, MembershipFragemnt.class)
                .add(R.string.not_membership_class, NotMembershipFragemnt.class)
                .add(R.string.online_class, OnlineCourseFragment.class)
                .create();
        ViewPager viewPager = findViewById(R.id.course_viewpager);
        // The limit equals the page count (3 here), so each page stays alive once it is created
        // and is not rebuilt when the user swipes back to it.
        viewPager.setOffscreenPageLimit(pages.size());
        // The adapter must be set before the tab bar is linked on the next line, because the tab
        // bar reads its titles from this adapter.
        viewPager.setAdapter(new FragmentPagerItemAdapter(getSupportFragmentManager(), pages));
        ((TabLayout) findViewById(R.id.class_tab)).setupWithViewPager(viewPager);
    }

    /**
     * All three factories return null, and nothing in this activity calls a presenter.
     */
    @Override
    public BaseModel createModel() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
