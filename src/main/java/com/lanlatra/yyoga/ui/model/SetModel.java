/*
 * Logs out and checks the app version. logout calls a parameterless endpoint, and getAppVersion
 * sends systemType "1" in the map from HttpInstance, the same request MainModel.getAppVersion
 * builds. Both compose their result with a SchedulerTransformer for the caller's context.
 */
package com.lanlatra.yyoga.ui.model;

import android.content.Context;

import com.valtemex.base.ui.contract.BaseModel;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.CheckVersionEntity;
import com.lanlatra.yyoga.net.http.HttpInstance;
import com.lanlatra.yyoga.net.http.SmartService;
import com.lanlatra.yyoga.net.transformer.SchedulerTransformer;

import io.reactivex.Observable;

import java.util.Map;

public class SetModel implements BaseModel {

    /**
     * The response is typed as BaseDTO of Void and carries no payload, so callers can only react
     * to the wrapper.
     */
    public Observable<BaseDTO<Void>> logout(Context context) {
        SmartService service = HttpInstance.getInstance().getRetrofit().create(SmartService.class);
        return service.logout()
                .compose(new SchedulerTransformer<BaseDTO<Void>>(context));
    }

    public Observable<BaseDTO<CheckVersionEntity>> getAppVersion(Context context) {
        Map<String, Object> params = HttpInstance.getInstance().getMap();
        params.put("systemType", "1");
        SmartService service = HttpInstance.getInstance().getRetrofit().create(SmartService.class);
        return service.getAppVersion(params)
                .compose(new SchedulerTransformer<BaseDTO<CheckVersionEntity>>(context));
    }
}
