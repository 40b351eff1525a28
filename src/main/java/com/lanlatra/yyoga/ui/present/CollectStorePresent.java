/*
 * Loads pages of collected stores and adds or cancels a like on a store, relaying each result to
 * the view. Each method subscribes to the model's observable with RequestNotloadSubscriber and
 * always passes the DTO on. It calls the view's Suc method on code 200 and its Err method
 * otherwise. Unlike CollectGoodsPresent and CollectTutorPresent, the paging arguments are not
 * reordered on their way to the model.
 */
package com.lanlatra.yyoga.ui.present;

import android.content.Context;

import com.valtemex.base.ui.present.BasePresenter;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.Page;
import com.lanlatra.yyoga.bean.ShopBean;
import com.lanlatra.yyoga.net.http.RequestNotloadSubscriber;
import com.lanlatra.yyoga.ui.model.CollectStoreModel;
import com.lanlatra.yyoga.ui.view.CollectStoreView;

public class CollectStorePresent extends BasePresenter<CollectStoreModel, CollectStoreView> {

    /**
     * pageNum and sourceType reach the model in the same order as received here.
     */
    public void getCollectStore(Context context, int pageNum, int sourceType) {
        model.getCollectStore(context, pageNum, sourceType)
                .subscribe(new RequestNotloadSubscriber<BaseDTO<Page<ShopBean>>>() {
                    @Override
                    public void _onSuccess(BaseDTO<Page<ShopBean>> shopBeanBaseDTO) {
                        // Only 200 is success; every other code, including other 2xx values, goes
                        // to getCollectStoreErr.
                        if (shopBeanBaseDTO.getCode() == 200) {
                            getView().getCollectStoreSuc(shopBeanBaseDTO);
                        } else {
                            getView().getCollectStoreErr(shopBeanBaseDTO);
                        }
                    }
                });
    }

    public void cancelLike(Context context, String id) {
        model.cancelLike(context, id)
                .subscribe(new RequestNotloadSubscriber<BaseDTO<Void>>() {
                    // The parameter is named shopBeanBaseDTO but holds a BaseDTO<Void>; only its
                    // code is read.
                    @Override
                    public void _onSuccess(BaseDTO<Void> shopBeanBaseDTO) {
                        if (shopBeanBaseDTO.getCode() == 200) {
                            getView().cancelLikeSuc(shopBeanBaseDTO);
                        } else {
                            getView().cancelLikeErr(shopBeanBaseDTO);
                        }
                    }
                });
    }

    public void addLike(Context context, String id) {
        // Uses the same code-200 split as cancelLike, ending in addLikeSuc or addLikeErr.
        model.addLike(context, id)
                .subscribe(new RequestNotloadSubscriber<BaseDTO<Void>>() {
                    @Override
                    public void _onSuccess(BaseDTO<Void> shopBeanBaseDTO) {
                        if (shopBeanBaseDTO.getCode() == 200) {
                            getView().addLikeSuc(shopBeanBaseDTO);
                        } else {
                            getView().addLikeErr(shopBeanBaseDTO);
                        }
                    }
                });
    }
}
