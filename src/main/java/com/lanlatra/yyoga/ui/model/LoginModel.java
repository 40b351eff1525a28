/*
 * Handles sign-in. One method sends credentials plus optional social profile fields, and the other
 * requests a verification code for a phone number. Both call SmartService and compose
 * SchedulerTransformer with the Context, so a code login requires getPhoneCode to be subscribed to
 * before loginTask.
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

public class LoginModel implements BaseModel {

    public Observable<BaseDTO<UserInfoEntity>> loginTask(Context context, String phone, String pass, int loginType, String headUrl, String nickName,String unionId) {

        // All six keys are always put into the map, even when a login type leaves some of them
        // unused. Null values are stored as given.
        Map<String, Object> map = HttpInstance.getInstance().getMap();
        map.put("username", phone);
        map.put("password", pass);
        // loginType is sent unchanged, and its meaning is set by the endpoint.
        map.put("loginType", loginType);
        // The headUrl argument is sent under the key weixinPicture.
        map.put("weixinPicture", headUrl);
        // nickName is sent under the key nicName.
        map.put("nicName", nickName);
        map.put("unionId", unionId);

        return HttpInstance.getInstance()
                .getRetrofit()
                .create(SmartService.class)
                .loginTask(map)
                .compose(new SchedulerTransformer<BaseDTO<UserInfoEntity>>(context));
    }

    public Observable<BaseDTO<Void>> getPhoneCode(Context context,String phone) {
        // Builds the same address as ForgetPsModel.getPhoneCode. A phone of "13800000000" yields
        // the fixed prefix followed by phone=13800000000.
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
