/*
 * Builds requests for an app version check, an advertisement list, a class sign-in and a multipart
 * form upload. Each method creates a SmartService from a Retrofit instance held by HttpInstance,
 * calls one endpoint, and composes the Observable with a SchedulerTransformer built from the
 * caller's context.
 */
package com.lanlatra.yyoga.ui.model;

import android.content.Context;

import com.valtemex.base.ui.contract.BaseModel;
import com.lanlatra.yyoga.bean.AdvertiesBean;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.BaseFitAppBean;
import com.lanlatra.yyoga.bean.CheckVersionEntity;
import com.lanlatra.yyoga.net.http.HttpInstance;
import com.lanlatra.yyoga.net.http.SmartService;
import com.lanlatra.yyoga.net.transformer.SchedulerTransformer;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MainModel implements BaseModel {

    public Observable<BaseDTO<CheckVersionEntity>> getAppVersion(Context context) {
        Map<String, Object> params = HttpInstance.getInstance().getMap();
        params.put("systemType", "1");
        SmartService service = HttpInstance.getInstance().getRetrofit().create(SmartService.class);
        return service.getAppVersion(params)
                .compose(new SchedulerTransformer<BaseDTO<CheckVersionEntity>>(context));
    }

    public Observable<BaseDTO<List<AdvertiesBean>>> getAppAd(Context context) {
        Map<String, Object> params = HttpInstance.getInstance().getMap();
        // Sends two fixed string values, systemType and site, both "1", in the map from
        // HttpInstance.
        params.put("systemType", "1");
        params.put("site", "1");
        SmartService service = HttpInstance.getInstance().getRetrofit().create(SmartService.class);
        return service.getAppAd(params)
                .compose(new SchedulerTransformer<BaseDTO<List<AdvertiesBean>>>(context));
    }

    public Observable<BaseDTO<String>> signIn(Context context, String customerId, int origin, String scheduleClassId, long courseNum) {

        // The arguments go straight to SmartService.signIn, so no map from HttpInstance is used
        // for this request.
        SmartService service = HttpInstance.getInstance().getRetrofit().create(SmartService.class);
        return service.signIn(customerId, origin, scheduleClassId, courseNum)
                .compose(new SchedulerTransformer<BaseDTO<String>>(context));
    }

    public Observable<BaseFitAppBean> fitApp(Context context, HashMap<String, String> map) {
        HashMap<String, RequestBody> params = new HashMap<>();
        //根据key获取值，这里的key就是上传接口的参数名
        for (String key : map.keySet()) {
            // A null value is replaced by an empty string before wrapping, so every key in the
            // input map produces a part, and each part is declared as multipart/form-data.
            params.put(key, RequestBody.create(MediaType.parse("multipart/form-data"),
                    map.get(key) == null ? "" : map.get(key)));
        }
        // Uses getFitRetrofit rather than getRetrofit, so this request goes through a different
        // Retrofit instance from every other call in this class.
        SmartService service = HttpInstance.getInstance().getFitRetrofit().create(SmartService.class);
        return service.fitApp(params)
                .compose(new SchedulerTransformer<BaseFitAppBean>(context));
    }
}
