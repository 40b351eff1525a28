/*
 * Requests an agreement document from the model by code and language, and passes the response to
 * the view only when its code is 200.
 */
package com.lanlatra.yyoga.ui.present;

import android.content.Context;

import com.valtemex.base.ui.present.BasePresenter;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.ProtocolBean;
import com.lanlatra.yyoga.net.http.RequestSubscriber;
import com.lanlatra.yyoga.ui.model.ProtocolsModel;
import com.lanlatra.yyoga.ui.view.ProtocolsView;

/**
 * 协议
 */
public class ProtocolsPrensent extends BasePresenter<ProtocolsModel, ProtocolsView> {

    /**
     * Loads the agreement text for a given code ("user" or "privacy") and language.
     */
    public void gotoProtocol(Context context, String code, String language) {
        model.gotoProtocol(context, code, language)
                .subscribe(new RequestSubscriber<BaseDTO<ProtocolBean>>() {
                    @Override
                    public void _onSuccess(BaseDTO<ProtocolBean> mResultDTO) {
                        // A non-200 response produces no view call, so this presenter gives the
                        // view no signal for a failed load.
                        if (mResultDTO.getCode() == 200) {
                            getView().gotoProtocolSuc(mResultDTO);
                        }
                    }
                });
    }
}
