/*
 * Loads the user's paged membership cards and private cards, and sets a default card. Each request
 * forwards its whole response to the view's success callback when the code is 200 and to the
 * matching error callback otherwise. Both list requests share one response type, a page of
 * MembershipBean, and reorder their arguments the same way before calling the model.
 */
package com.lanlatra.yyoga.ui.present;

import android.content.Context;

import com.valtemex.base.ui.present.BasePresenter;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.MembershipBean;
import com.lanlatra.yyoga.bean.Page;
import com.lanlatra.yyoga.net.http.RequestNotloadSubscriber;
import com.lanlatra.yyoga.net.http.RequestSubscriber;
import com.lanlatra.yyoga.ui.model.MyClubCardModel;
import com.lanlatra.yyoga.ui.view.MyClubCardView;

/**
 * Keeps no state of its own: each method starts one request and leaves the outcome to the view.
 */
public class MyClubCardPresent extends BasePresenter<MyClubCardModel, MyClubCardView> {

    /**
     * 获取用户的会籍卡
     */
    public void getClubCard(Context context, int pageNum, int cardsStatus) {
        // The model takes the card status before the page number, the reverse of this method's
        // order.
        model.getClubCard(context, cardsStatus, pageNum)
                .subscribe(new RequestNotloadSubscriber<BaseDTO<Page<MembershipBean>>>() {
                    @Override
                    public void _onSuccess(BaseDTO<Page<MembershipBean>> basePageDTO) {
                        if (basePageDTO.getCode() == 200) {
                            getView().getClubCardSuc(basePageDTO);
                        } else {
                            getView().getClubCardErr(basePageDTO);
                        }
                    }
                });
    }

    /**
     * 获取用户的私教卡
     */
    public void getMyprivateCard(Context context, int pageNum, int cardsStatus) {
        // Same swapped order as getClubCard: cardsStatus is passed first, then pageNum.
        model.getMyprivateCard(context, cardsStatus, pageNum)
                .subscribe(new RequestNotloadSubscriber<BaseDTO<Page<MembershipBean>>>() {
                    @Override
                    public void _onSuccess(BaseDTO<Page<MembershipBean>> basePageDTO) {
                        // The branching is the same as in getClubCard, but it reports to the
                        // private-card callbacks, so the view can tell the two lists apart.
                        if (basePageDTO.getCode() == 200) {
                            getView().getMyprivateCardSuc(basePageDTO);
                        } else {
                            getView().getMyprivateCardErr(basePageDTO);
                        }
                    }
                });
    }

    /**
     * 设置默认会籍卡
     */
    public void setDetaultClubCard(Context context, String cardId, String status) {

        // This call uses RequestSubscriber rather than the RequestNotloadSubscriber of the two
        // list loads. cardId and status pass through in their received order, and the result is
        // split on code 200.
        model.setDetaultClubCard(context, cardId, status)
                .subscribe(new RequestSubscriber<BaseDTO<String>>() {
                    @Override
                    public void _onSuccess(BaseDTO<String> baseDTO) {
                        if (baseDTO.getCode() == 200) {
                            getView().setDetaultCardSuc(baseDTO);
                        } else {
                            getView().setDetaultCardErr(baseDTO);
                        }
                    }
                });
    }
}
