/*
 * Uploads profile images, updates profile fields and reads the user profile. Images go as a list
 * of multipart parts straight to the service, and profile fields go in the map from HttpInstance.
 * getUserInfo has no parameters, like MineModel.getUserInfo. Each call is composed with a
 * SchedulerTransformer for the caller's context.
 */
package com.lanlatra.yyoga.ui.model;

import android.content.Context;

import com.valtemex.base.ui.contract.BaseModel;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.UserBean;
import com.lanlatra.yyoga.net.http.HttpInstance;
import com.lanlatra.yyoga.net.http.SmartService;
import com.lanlatra.yyoga.net.transformer.SchedulerTransformer;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class UserInforModel implements BaseModel {

    /**
     * The caller builds the multipart parts, and they are passed through to the service with no
     * parameter map.
     */
    public Observable<BaseDTO<String>> tekelUploadImg(Context context, List<MultipartBody.Part> photos) {
        SmartService service = HttpInstance.getInstance().getRetrofit().create(SmartService.class);
        return service.takeUploadImg(photos)
                .compose(new SchedulerTransformer<BaseDTO<String>>(context));
    }

    public Observable<BaseDTO<String>> tekelUpInfo(Context context, String memberBirthday, String memberEmail, String memberGender, String memberId, String memberNick) {
        // All five fields are put whether or not they are null, and nothing here skips unchanged
        // or empty values.
        Map<String, Object> params = HttpInstance.getInstance().getMap();
        params.put("memberBirthday", memberBirthday);
        params.put("memberEmail", memberEmail);
        params.put("memberGender", memberGender);
        params.put("memberId", memberId);
        params.put("memberNick", memberNick);
        SmartService service = HttpInstance.getInstance().getRetrofit().create(SmartService.class);
        return service.tekelUpInfo(params)
                .compose(new SchedulerTransformer<BaseDTO<String>>(context));
    }

    public Observable<BaseDTO<UserBean>> getUserInfo(Context context) {
        SmartService service = HttpInstance.getInstance().getRetrofit().create(SmartService.class);
        return service.getUserInfo()
                .compose(new SchedulerTransformer<BaseDTO<UserBean>>(context));
    }
}
