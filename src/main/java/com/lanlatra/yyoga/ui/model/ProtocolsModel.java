/*
 * Fetches a protocol document by code. It puts code and the language argument into the map, then
 * composes the SmartService call with a SchedulerTransformer for the caller's context.
 */
package com.lanlatra.yyoga.ui.model;

import android.content.Context;

import com.valtemex.base.ui.contract.BaseModel;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.ProtocolBean;
import com.lanlatra.yyoga.net.http.HttpInstance;
import com.lanlatra.yyoga.net.http.SmartService;
import com.lanlatra.yyoga.net.transformer.SchedulerTransformer;

import io.reactivex.Observable;

import java.util.Map;

public class ProtocolsModel implements BaseModel {

    public Observable<BaseDTO<ProtocolBean>> gotoProtocol(Context context, String code, String language) {
        Map<String, Object> params = HttpInstance.getInstance().getMap();
        params.put("code", code);
        // The language argument is sent under the key type, not language.
        params.put("type", language);
        SmartService service = HttpInstance.getInstance().getRetrofit().create(SmartService.class);
        return service.gotoProtocol( params)
                .compose(new SchedulerTransformer<BaseDTO<ProtocolBean>>(context));
    }
}
