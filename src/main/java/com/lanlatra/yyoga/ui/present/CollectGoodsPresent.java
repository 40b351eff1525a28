/*
 * Loads pages of collected goods and adds or cancels a like on one item, forwarding each result to
 * the view. Every call subscribes with RequestNotloadSubscriber and splits on response code 200.
 * Success callbacks get the DTO on 200, and error callbacks get it on any other code. The
 * presenter holds no state of its own.
 */
package com.lanlatra.yyoga.ui.present;

import android.content.Context;

import com.valtemex.base.ui.present.BasePresenter;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.GoodBean;
import com.lanlatra.yyoga.bean.Page;
import com.lanlatra.yyoga.net.http.RequestNotloadSubscriber;
import com.lanlatra.yyoga.ui.model.CollectGoodsModel;
import com.lanlatra.yyoga.ui.view.CollectGoodsView;

public class CollectGoodsPresent extends BasePresenter<CollectGoodsModel, CollectGoodsView> {

    /**
     * The model is called with sourceType before pageNum, the reverse of this method's own
     * parameter order.
     */
    public void getCollectGoods(Context context, int pageNum, int sourceType) {
        // Example: getCollectGoods(ctx, 3, 1) calls model.getCollectGoods(ctx, 1, 3). Both values
        // are int, so the compiler cannot catch a caller that swaps them.
        model.getCollectGoods(context, sourceType, pageNum)
                .subscribe(new RequestNotloadSubscriber<BaseDTO<Page<GoodBean>>>() {
                    @Override
                    public void _onSuccess(BaseDTO<Page<GoodBean>> goodBeanBaseDTO) {
                        if (goodBeanBaseDTO.getCode() == 200) {
                            getView().getCollectGoodsSur(goodBeanBaseDTO);
                        } else {
                            getView().getCollectGoodsErr(goodBeanBaseDTO);
                        }
                    }
                });
    }

    public void cancelLike(Context context, String id) {
        // cancelLike and addLike take only the item id; whether the change took effect is known
        // only from the code in the returned BaseDTO<Void>.
        model.cancelLike(context, id)
                .subscribe(new RequestNotloadSubscriber<BaseDTO<Void>>() {
                    @Override
                    public void _onSuccess(BaseDTO<Void> goodBeanBaseDTO) {
                        if (goodBeanBaseDTO.getCode() == 200) {
                            getView().cancelLikeSuc(goodBeanBaseDTO);
                        } else {
                            getView().cancelLikeErr(goodBeanBaseDTO);
                        }
                    }
                });
    }

    public void addLike(Context context, String id) {
        model.addLike(context, id)
                .subscribe(new RequestNotloadSubscriber<BaseDTO<Void>>() {
                    @Override
                    public void _onSuccess(BaseDTO<Void> goodBeanBaseDTO) {
                        if (goodBeanBaseDTO.getCode() == 200) {
                            getView().addLikeSuc(goodBeanBaseDTO);
                        } else {
                            getView().addLikeErr(goodBeanBaseDTO);
                        }
                    }
                });
    }
}
