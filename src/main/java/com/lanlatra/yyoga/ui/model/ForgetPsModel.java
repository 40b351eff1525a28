/*
 * Handles a password reset. One method sends the phone, verification code and new password. The
 * other asks for a verification code to be sent to the phone. Both use SmartService and compose
 * SchedulerTransformer with the Context, so a code must be requested and received before
 * resetPassword can succeed.
 */
package com.lanlatra.yyoga.ui.model;

import android.content.Context;

import com.valtemex.base.ui.contract.BaseModel;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.UserInfoEntity;
import com.lanlatra.yyoga.net.http.HttpInstance;
import com.lanlatra.yyoga.net.http.SmartService;
import com.lanlatra.yyoga.net.transformer.SchedulerTransformer;

import io.reactivex.Observable;

import java.util.Map;

public class ForgetPsModel   implements BaseModel {
    public Observable<BaseDTO<UserInfoEntity>> resetPassword(Context context, String phone, String code, String password) {

        Map<String, Object> map = HttpInstance.getInstance().getMap();
        // The phone number is sent under the key username, as in LoginModel.loginTask.
        map.put("username", phone);
        map.put("validCode", code);
        map.put("password", password);

        return HttpInstance.getInstance()
                .getRetrofit()
                .create(SmartService.class)
                .resetPassword(map)
                .compose(new SchedulerTransformer<BaseDTO<UserInfoEntity>>(context));
    }

    public Observable<BaseDTO<Void>> getPhoneCode(Context context, String phone) {

        // The code request passes getCode a complete address instead of a parameter map. The phone
        // is appended as given, so "13800000000" produces the fixed prefix followed by
        // phone=13800000000.
        String yplusUrl ="https://app.studio.example/oauth/valid-code?";
        String param ="phone=";
        String uri  = yplusUrl+param+phone;
        return HttpInstance.getInstance()
                .getRetrofit()
                .create(SmartService.class)
                .getCode(uri)
                .compose(new SchedulerTransformer<BaseDTO<Void>>(context));
    }

}
