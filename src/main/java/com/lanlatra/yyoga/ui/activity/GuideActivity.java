/*
 * Shows the intro pager. initData asks the presenter to build the pages, and setData installs the
 * adapter with a cube transition and a dot indicator. A page listener swaps the indicator for the
 * start button on page index 2. Tapping start opens MainActivity and closes this screen.
 */
package com.lanlatra.yyoga.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.Utils.Utils;
import com.lanlatra.yyoga.base.BaseActivity;
import com.lanlatra.yyoga.ui.model.GuideModel;
import com.lanlatra.yyoga.ui.present.GuidePresent;
import com.lanlatra.yyoga.ui.view.GuideView;
import com.lanlatra.yyoga.widget.CubeOutTransformer;
import com.lanlatra.yyoga.widget.indicator.CircleIndicator;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import nucleus.factory.RequiresPresenter;

/**
 * @Description: 引导页面
 */
@RequiresPresenter(GuidePresent.class)
public class GuideActivity extends BaseActivity<GuideModel, GuideView, GuidePresent> implements GuideView {

    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.indicator)
    CircleIndicator mCircleIndicator;
    @BindView(R.id.tv_start_use)
    TextView start_use;

    @Override
    protected void initIntent() {
        QMUIStatusBarHelper.translucent(this);
    }

    @Override
    protected void initData() {
        presenter.initPageAdapter();
    }

    @Override
    public GuideModel createModel() {
        return new GuideModel();
    }

    @Override
    public GuidePresent createPresenter() {
        return new GuidePresent();
    }

    @Override
    @OnClick({R.id.tv_start_use})
    public void onViewClicked(View view) {
        // Forwards the "type" string this activity was started with, which is null if absent.
        // finish means back does not return to the guide.
        Utils.toActivity(this, MainActivity.class, getIntent().getStringExtra("type"));
        finish();
    }

    @Override
    public void setData(PagerAdapter adapter) {
        // The first argument true reverses the order in which pages are drawn during the
        // transition.
        mViewPager.setPageTransformer(true, new CubeOutTransformer());
        mViewPager.setAdapter(adapter);
        // The indicator is attached after the adapter is set on the pager.
        mCircleIndicator.setViewPager(mViewPager);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based, so 2 is the third page. This only runs when a page
                // becomes selected, so the first page keeps the layout's initial visibility until
                // the user swipes.
                if (position == 2) {
                    start_use.setVisibility(View.VISIBLE);
                    mCircleIndicator.setVisibility(View.GONE);
                } else {
                    start_use.setVisibility(View.GONE);
                    mCircleIndicator.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public GuideView createView() {
        return this;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_guide;
    }
}
