/*
 * Shows a fixed list of goods in an XRecyclerView with pull-to-refresh and load-more both turned
 * off. initView fills mGoodBeans with three references to one new GoodBean and hands the list to
 * GoodsAdapter. The presenter is built by the base class, but this fragment never calls it, so no
 * data is fetched.
 */
package com.lanlatra.yyoga.ui.fragment.goods;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.valtemex.base.widget.reshrecyclerview.RecyclerViewDivider;
import com.valtemex.base.widget.reshrecyclerview.XRecyclerView;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.adapter.GoodsAdapter;
import com.lanlatra.yyoga.base.BaseFragment;
import com.lanlatra.yyoga.bean.GoodBean;
import com.lanlatra.yyoga.ui.model.GoodModel;
import com.lanlatra.yyoga.ui.present.GoodPresent;
import com.lanlatra.yyoga.ui.view.GoodView;

import java.util.ArrayList;
import java.util.List;

public class GoodAllFragemnt extends BaseFragment<GoodModel, GoodView, GoodPresent> implements GoodView {
    @BindView(R.id.rv)
    XRecyclerView rv;
    private GoodsAdapter mGoodsAdapter;
    private List<GoodBean> mGoodBeans = new ArrayList<>();

    @Override
    protected void initView() {
        // All three rows share this one GoodBean instance, so any change to it shows in every row.
        GoodBean goodBean = new GoodBean();
        mGoodBeans.add(goodBean);
        mGoodBeans.add(goodBean);
        mGoodBeans.add(goodBean);
        mGoodsAdapter = new GoodsAdapter();
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.addItemDecoration(new RecyclerViewDivider(getActivity(), R.drawable.icon_no_data));
        rv.setLoadingMoreEnabled(false);
        // With both refresh and load-more off and no loading listener set, the user has no way to
        // reload the list.
        rv.setPullRefreshEnabled(false);
        rv.setAdapter(mGoodsAdapter);
        mGoodsAdapter.setListData(mGoodBeans);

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
