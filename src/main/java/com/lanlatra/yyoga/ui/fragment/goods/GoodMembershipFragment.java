/*
 * Sets up a goods fragment on the shared fragment_item layout. The base class creates GoodModel
 * and GoodPresent through the factory methods, and the fragment itself is returned as the
 * GoodView. The adapter is created but never attached to rv.
 */
package com.lanlatra.yyoga.ui.fragment.goods;

import butterknife.BindView;

import com.valtemex.base.widget.reshrecyclerview.XRecyclerView;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.adapter.GoodsAdapter;
import com.lanlatra.yyoga.base.BaseFragment;
import com.lanlatra.yyoga.ui.model.GoodModel;
import com.lanlatra.yyoga.ui.present.GoodPresent;
import com.lanlatra.yyoga.ui.view.GoodView;

/**
 * Description: 会籍包课
 */
public class GoodMembershipFragment extends BaseFragment<GoodModel, GoodView, GoodPresent> implements GoodView {
    @BindView(R.id.rv)
    XRecyclerView rv;
    private GoodsAdapter mGoodsAdapter;

    @Override
    protected void initView() {
        // initView only builds the adapter. rv gets no adapter or layout manager here, and no
        // request is made.
        mGoodsAdapter = new GoodsAdapter();
    }

    @Override
    public GoodModel createModel() {
        return new GoodModel();
    }

    @Override
    public GoodPresent createPresenter() {
        return new GoodPresent();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_item;
    }

    @Override
    public GoodView createView() {
        return this;
    }
}
