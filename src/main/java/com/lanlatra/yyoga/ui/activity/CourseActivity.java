/*
 * Shows attended classes in two tabs that both use CourseFragment. The tabs differ only in the
 * appraiseStatus int that is put into each fragment's arguments. No presenter is created here, so
 * any loading is left to the fragments.
 */
package com.lanlatra.yyoga.ui.activity;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.base.BaseActivity;
import com.lanlatra.yyoga.ui.fragment.CourseFragment;
import com.ogaclejapan.smarttablayout.utils.v4.Bundler;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.valtemex.base.ui.contract.BaseModel;
import com.valtemex.base.ui.present.BasePresenter;
import com.valtemex.base.ui.view.BaseView;

/**
 * The classes the member attended, by appraiseStatus: 2 can still be reviewed, 1 was reviewed (as
 * MyAttendedAdapter shows them).
 */
public class CourseActivity extends BaseActivity {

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
        // Each Bundler call builds the argument bundle for that page's fragment. Its
        // "appraiseStatus" value is the only thing that tells the two otherwise identical pages
        // apart.
        FragmentPagerItems pages = FragmentPagerItems.with(this)
                .add(R.string.review, CourseFragment.class, new Bundler().putInt("appraiseStatus", 2).get())
                .add(R.string.reviews, CourseFragment.class, new Bundler().putInt("appraiseStatus", 1).get())
                .create();
        ViewPager viewPager = findViewById(R.id.course_viewpager);
        // Both pages stay alive once they are built, so switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(pages.size());
        // The adapter has to be in place before the tab bar is linked on the next line, because
        // the tab bar takes its titles from this adapter.
        viewPager.setAdapter(new FragmentPagerItemAdapter(getSupportFragmentManager(), pages));
        ((TabLayout) findViewById(R.id.class_tab)).setupWithViewPager(viewPager);
    }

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
