/*
 * Registers an account from a phone number, verification code and password, and requests that a
 * code be sent to a phone. Registration posts a map, while the code request builds a complete URL
 * and passes it to SmartService.getCode.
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

public class RegistModel implements BaseModel {

    public Observable<BaseDTO<UserInfoEntity>> registTask(Context context, String phone, String code, String pwd) {
        Map<String, Object> params = HttpInstance.getInstance().getMap();
        // The phone number is sent under the key username and the code under validCode.
        params.put("username", phone);
        params.put("validCode", code);
        params.put("password", pwd);
        SmartService service = HttpInstance.getInstance().getRetrofit().create(SmartService.class);
        return service.registTask(params)
                .compose(new SchedulerTransformer<BaseDTO<UserInfoEntity>>(context));
    }

    public Observable<BaseDTO<Void>> getPhoneCode(Context context, String phone) {
        // The phone value is concatenated straight into the phone query parameter. getMap is not
        // used, so that is the only parameter sent.
        String url = "https://app.backend.example/oauth/valid-code?phone="+phone;
        SmartService service = HttpInstance.getInstance().getRetrofit().create(SmartService.class);
        return service.getCode(url)
                .compose(new SchedulerTransformer<BaseDTO<Void>>(context));
    }
}
