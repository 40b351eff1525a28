/*
 * Loads a page of clubs and likes or unlikes a single club. Each method subscribes to an
 * observable from the model and passes the whole response to the view. A code of 200 picks the
 * success callback; any other code picks the error callback, which receives the same response.
 */
package com.lanlatra.yyoga.ui.present;

import android.content.Context;

import com.valtemex.base.ui.present.BasePresenter;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.Pages;
import com.lanlatra.yyoga.bean.ShopBean;
import com.lanlatra.yyoga.net.http.RequestNotloadSubscriber;
import com.lanlatra.yyoga.net.http.RequestSubscriber;
import com.lanlatra.yyoga.ui.model.ShopsModel;
import com.lanlatra.yyoga.ui.view.ShopsView;

public class ShopsPresent extends BasePresenter<ShopsModel, ShopsView> {
    /**
     * The page number goes to the model unchanged. The presenter keeps no paging state, so the
     * caller tracks which page to request next.
     */
    public void getSchoolClubs(Context context, int page) {
        model.getSchoolClubs(context, page).subscribe(new RequestSubscriber<BaseDTO<Pages<ShopBean>>>() {
            @Override
            public void _onSuccess(BaseDTO<Pages<ShopBean>> o) {
                if (o.getCode() == 200) {
                    getView().getSchoolClubsSuc(o);
                } else {
                    getView().getSchoolClubsErr(o);
                }
            }
        });
    }

    public void cancelLike(Context context, String id) {
        // Unlike and like share one shape: a raw BaseDTO whose code alone picks the view's success
        // or error callback, and the whole reply is passed on.
        model.cancelLike(context, id).subscribe(new RequestNotloadSubscriber<BaseDTO>() {
            @Override
            public void _onSuccess(BaseDTO o) {
                 if (o.getCode() == 200) {
                     getView().cancelLikeSuc(o);
                }else {
                     getView().cancelLikeErr(o);
                }
            }
        });
    }

    public void addLike(Context context, String id) {
        model.addLike(context, id).subscribe(new RequestNotloadSubscriber<BaseDTO>() {
            @Override
            public void _onSuccess(BaseDTO o) {
                if (o.getCode() == 200) {
                    getView().addLikeSuc(o);
                }else {
                    getView().addLikeErr(o);
                }
            }
        });
    }
}
