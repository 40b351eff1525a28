/*
 * Shows the collected goods by placing one fragment into a container of the layout. The activity
 * itself loads nothing and has no presenter.
 */
package com.lanlatra.yyoga.ui.activity;

import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.base.BaseActivity;
import com.lanlatra.yyoga.ui.fragment.collectclass.MemberGoodFragemnt;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.valtemex.base.ui.contract.BaseModel;
import com.valtemex.base.ui.present.BasePresenter;
import com.valtemex.base.ui.view.BaseView;

/**
 * The member's collected goods, listed by MemberGoodFragemnt.
 */
public class CollectGoodsActivity extends BaseActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_collect_goods;
    }

    @Override
    protected void initIntent() {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
    }

    @Override
    protected void initData() {
        // replace removes any fragment already in the fl_goods container before it adds this one.
        // If this ran again on the same container, two lists would not stack.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_goods, new MemberGoodFragemnt()).commit();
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
