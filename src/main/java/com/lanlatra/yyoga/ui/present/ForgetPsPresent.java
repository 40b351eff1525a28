/*
 * Drives the forgotten-password flow. getPhoneCode asks the model for an SMS code for a phone
 * number, and resetPassword sends the phone, the code and the new password. Each reply goes to
 * ForgetPsView's success callback when its code is 200, and to the matching error callback
 * otherwise. Nothing is stored here, so the view decides the order of the two calls.
 */
package com.lanlatra.yyoga.ui.present;

import android.content.Context;

import com.valtemex.base.ui.present.BasePresenter;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.UserInfoEntity;
import com.lanlatra.yyoga.net.http.RequestNotloadSubscriber;
import com.lanlatra.yyoga.net.http.RequestSubscriber;
import com.lanlatra.yyoga.ui.model.ForgetPsModel;
import com.lanlatra.yyoga.ui.view.ForgetPsView;

/**
 * Presenter for the forgotten-password screen: the SMS code, then the reset.
 */
public class ForgetPsPresent extends BasePresenter<ForgetPsModel, ForgetPsView> {

    /**
     * Subscribes with RequestNotloadSubscriber, while resetPassword uses RequestSubscriber;
     * HomePresent uses the same pair to separate getNotloadDefaultShop from getDefaultShop.
     */
    public void getPhoneCode(Context context, String phone) {
        model.getPhoneCode(context, phone)
                .subscribe(new RequestNotloadSubscriber<BaseDTO<Void>>() {
                    @Override
                    public void _onSuccess(BaseDTO<Void> baseDTO) {
                        if (baseDTO.getCode() == 200) {
                            getView().getCodeSuc(baseDTO);
                        } else {
                            getView().getCodeSucErr(baseDTO);
                        }
                    }
                });
    }

    public void resetPassword(Context context, String phone, String code, String password) {
        model.resetPassword(context, phone, code, password)
                .subscribe(new RequestSubscriber<BaseDTO<UserInfoEntity>>() {
                    @Override
                    public void _onSuccess(BaseDTO<UserInfoEntity> baseDTO) {
                        if (baseDTO.getCode() == 200) {
                            getView().resetPasswordSuc(baseDTO);
                        } else {
                            getView().resetPasswordErr(baseDTO);
                        }
                    }
                });
    }
}
