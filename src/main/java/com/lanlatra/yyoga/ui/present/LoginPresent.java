/*
 * Presenter calls that hand user input to LoginModel, subscribe to the request it returns and
 * route the reply to LoginView by its code. Code 200 goes to the success callback and any other
 * code goes to the error callback, with the same DTO in both cases. The model and view come from
 * BasePresenter, so a view has to be attached by the time a reply arrives.
 */
package com.lanlatra.yyoga.ui.present;

import android.content.Context;

import com.valtemex.base.ui.present.BasePresenter;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.UserInfoEntity;
import com.lanlatra.yyoga.net.http.RequestNotloadSubscriber;
import com.lanlatra.yyoga.net.http.RequestSubscriber;
import com.lanlatra.yyoga.ui.model.LoginModel;
import com.lanlatra.yyoga.ui.view.LoginView;

/**
 * Presenter for the login screens: phone, code or WeChat login, and the SMS code.
 */
public class LoginPresent extends BasePresenter<LoginModel, LoginView> {

    public void login(Context context, String phone, String pass, int loginType, String headUrl, String nickName, String unionId) {
        // All seven arguments go to the model unchanged; this method neither checks them nor
        // chooses among them.
        model.loginTask(context, phone, pass, loginType, headUrl, nickName, unionId)
                .subscribe(new RequestSubscriber<BaseDTO<UserInfoEntity>>() {
                    @Override
                    public void _onSuccess(BaseDTO<UserInfoEntity> baseDTO) {
                        // A refusal from the server also comes through _onSuccess, so only the
                        // code tells the two outcomes apart.
                        if (baseDTO.getCode() == 200) {
                            getView().loginSuc(baseDTO);
                        } else {
                            getView().loginErr(baseDTO);
                        }
                    }
                });
    }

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
}
