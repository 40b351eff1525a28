/*
 * Fetches the cards usable for one scheduled class. It sends scheduleId in the map from
 * HttpInstance and composes the SmartService call with a SchedulerTransformer for the caller's
 * context.
 */
package com.lanlatra.yyoga.ui.model;

import android.content.Context;

import com.valtemex.base.ui.contract.BaseModel;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.GoodBean;
import com.lanlatra.yyoga.net.http.HttpInstance;
import com.lanlatra.yyoga.net.http.SmartService;
import com.lanlatra.yyoga.net.transformer.SchedulerTransformer;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class SureSubsrcibeModel implements BaseModel {

    public Observable<BaseDTO<List<GoodBean>>> getUsableCards(Context context, String scheduleId) {
        Map<String, Object> params = HttpInstance.getInstance().getMap();
        // The result is a plain list, not a paged one, so no pageNum or pageSize is sent.
        params.put("scheduleId", scheduleId);
        SmartService service = HttpInstance.getInstance().getRetrofit().create(SmartService.class);
        return service.getUsableCards(params)
                .compose(new SchedulerTransformer<BaseDTO<List<GoodBean>>>(context));
    }
}
