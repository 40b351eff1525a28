/*
 * Drives registration. getPhoneCode requests a verification code for a phone number, and
 * registTask submits the phone, the code and the password. Each method forwards the full response
 * to a success or error callback on the view according to code 200. No state is kept, so the view
 * must supply the phone number to both calls.
 */
package com.lanlatra.yyoga.ui.present;

import android.content.Context;

import com.valtemex.base.ui.present.BasePresenter;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.UserInfoEntity;
import com.lanlatra.yyoga.net.http.RequestNotloadSubscriber;
import com.lanlatra.yyoga.net.http.RequestSubscriber;
import com.lanlatra.yyoga.ui.model.RegistModel;
import com.lanlatra.yyoga.ui.view.RegistView;

public class RegistpRresent extends BasePresenter<RegistModel, RegistView> {

    /**
     * 用户注册
     */
    public void registTask(Context context, String phone, String code, String pwd) {
        // Uses RequestSubscriber, while the code request below uses RequestNotloadSubscriber. The
        // arguments reach the model in the order received.
        model.registTask(context, phone, code, pwd)
                .subscribe(new RequestSubscriber<BaseDTO<UserInfoEntity>>() {
                    @Override
                    public void _onSuccess(BaseDTO<UserInfoEntity> baseDTO) {
                        if (baseDTO.getCode() == 200) {
                            getView().registTaskSuc(baseDTO);
                        } else {
                            getView().registTaskErr(baseDTO);
                        }
                    }
                });
    }

    /**
     * 获取验证码
     */
    public void getPhoneCode(Context context, String phone) {
        model.getPhoneCode(context, phone)
                .subscribe(new RequestNotloadSubscriber<BaseDTO<Void>>() {
                    @Override
                    public void _onSuccess(BaseDTO<Void> voidBaseDTO) {
                        // The response carries Void data, so only the code decides the outcome.
                        // Code 200 goes to getCodeSuc, and any other code goes to getCodeSucErr.
                        if (voidBaseDTO.getCode() == 200) {
                            getView().getCodeSuc(voidBaseDTO);
                        } else {
                            getView().getCodeSucErr(voidBaseDTO);
                        }
                    }
                });
    }
}
