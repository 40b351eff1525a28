/*
 * Shows messages in three tabs, system notifications, course reminders and other notifications,
 * each a fragment in a pager with text-only tab views. initIntent only sets a light status bar,
 * and initData builds the tabs through setTab. The presenter type comes from the class annotation,
 * while the model, presenter and view factories here supply nothing.
 */
package com.lanlatra.yyoga.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;

import com.valtemex.base.ui.contract.BaseModel;
import com.valtemex.base.ui.present.BasePresenter;
import com.valtemex.base.ui.view.BaseView;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.base.BaseActivity;
import com.lanlatra.yyoga.ui.fragment.message.CourseMsgFragment;
import com.lanlatra.yyoga.ui.fragment.message.OtherMsgFragment;
import com.lanlatra.yyoga.ui.fragment.message.SystemMsgFragment;
import com.lanlatra.yyoga.ui.present.MessagePresent;
import com.lanlatra.yyoga.widget.CustomViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(MessagePresent.class)
public class MessageActivity extends BaseActivity implements SmartTabLayout.TabProvider {

    @BindView(R.id.viewpager)
    CustomViewPager viewPager;
    @BindView(R.id.good_tab)
    SmartTabLayout smt;

    private FragmentPagerItemAdapter adapter;
    /**
     * Indexed by position in createTabView, so this order must match the pages added in setTab.
     */
    private int[] tabStrs = {R.string.systematic_notification, R.string.course_remind, R.string.other_notification};

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initIntent() {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
    }

    @Override
    protected void initData() {
        setTab();
    }

    private void setTab() {
        FragmentPagerItems pages = FragmentPagerItems.with(this)
                .add(R.string.systematic_notification, SystemMsgFragment.class)
                .add(R.string.course_remind, CourseMsgFragment.class)
                .add(R.string.other_notification, OtherMsgFragment.class).create();
        adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pages);
        // The limit equals the page count, so all three message fragments stay created once they
        // are loaded.
        viewPager.setOffscreenPageLimit(pages.size());
        viewPager.setAdapter(adapter);
        smt.setCustomTabView(this);
        smt.setViewPager(viewPager);
    }

    @Override
    public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
        // Inflates the text-only tab layout and sets the label straight from the resource id for
        // that position.
        View view = LayoutInflater.from(this).inflate(R.layout.item_tab_goods_txt, container, false);
        TextView textView = view.findViewById(R.id.item_tab_tv);
        textView.setText(tabStrs[position]);
        return view;
    }

    /**
     * Returns null, as createPresenter and createView do too. This screen provides no model,
     * presenter or view through these factories.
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
