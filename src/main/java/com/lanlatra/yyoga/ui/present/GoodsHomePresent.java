/*
 * Fetches one page of products of a given goods type through GoodsHomeModel. It hands the reply to
 * GoodsHomeView: to getProductSuc on code 200 and to getProductErr on any other code. No page
 * state is kept here, so the caller passes goodsType and pageNum each time and tracks which page
 * comes next.
 */
package com.lanlatra.yyoga.ui.present;

import android.content.Context;

import com.valtemex.base.ui.present.BasePresenter;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.GoodBean;
import com.lanlatra.yyoga.bean.Page;
import com.lanlatra.yyoga.net.http.RequestNotloadSubscriber;
import com.lanlatra.yyoga.ui.model.GoodsHomeModel;
import com.lanlatra.yyoga.ui.view.GoodsHomeView;

/**
 * Presenter for the goods tab: one paged product list per goods type.
 */
public class GoodsHomePresent extends BasePresenter<GoodsHomeModel, GoodsHomeView> {

    public void getProduct(Context context, int goodsType, int pageNum) {
        model.getProduct(context, goodsType, pageNum)
                .subscribe(new RequestNotloadSubscriber<BaseDTO<Page<GoodBean>>>() {
                    @Override
                    public void _onSuccess(BaseDTO<Page<GoodBean>> goodsDTO) {
                        if (goodsDTO.getCode() == 200) {
                            getView().getProductSuc(goodsDTO);
                        } else {
                            getView().getProductErr(goodsDTO);
                        }
                    }
                });
    }
}
