/*
 * Loads the cards usable for one item. The response goes to the view's success callback on code
 * 200 and to its error callback on any other code.
 */
package com.lanlatra.yyoga.ui.present;

import android.content.Context;

import com.valtemex.base.ui.present.BasePresenter;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.GoodBean;
import com.lanlatra.yyoga.net.http.RequestSubscriber;
import com.lanlatra.yyoga.ui.model.SureSubsrcibeModel;
import com.lanlatra.yyoga.ui.view.SureSubsrcibeView;

import java.util.List;

public class SureSubsrcibePresent extends BasePresenter<SureSubsrcibeModel, SureSubsrcibeView> {
    /**
     * The id is forwarded to the model unchanged, and the presenter keeps no copy of the card
     * list.
     */
    public void getUsableCards(Context context, String id) {
        model.getUsableCards(context, id).subscribe(new RequestSubscriber<BaseDTO<List<GoodBean>>>() {
            @Override
            public void _onSuccess(BaseDTO<List<GoodBean>> o) {
                if (o.getCode() == 200) {
                    getView().getUsableCardsSuc(o);
                } else {
                    getView().getUsableCardsErr(o);
                }
            }
        });
    }
}
