/*
 * Pages through club listings and adds or removes a like on one club. The two like methods build
 * the same map, sourceId plus a fixed integer sourceType of 1, and differ only in the SmartService
 * endpoint. Each call is composed with a SchedulerTransformer for the caller's context.
 */
package com.lanlatra.yyoga.ui.model;

import android.content.Context;

import com.valtemex.base.ui.contract.BaseModel;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.Pages;
import com.lanlatra.yyoga.bean.ShopBean;
import com.lanlatra.yyoga.net.http.HttpInstance;
import com.lanlatra.yyoga.net.http.SmartService;
import com.lanlatra.yyoga.net.transformer.SchedulerTransformer;

import io.reactivex.Observable;

import java.util.Map;

public class ShopsModel implements BaseModel {

    public Observable<BaseDTO<Pages<ShopBean>>> getSchoolClubs(Context context, int pageIndex) {
        Map<String, Object> param = HttpInstance.getInstance().getMap();
        param.put("pageNum", pageIndex);
        // The page size is fixed at 10, and pageIndex goes out unchanged as pageNum.
        param.put("pageSize", 10);
        SmartService service = HttpInstance.getInstance().getRetrofit().create(SmartService.class);
        return service.getSchoolClubs(param)
                .compose(new SchedulerTransformer<BaseDTO<Pages<ShopBean>>>(context));
    }

    public Observable<BaseDTO> addLike(Context context, String sourceId) {
        Map<String, Object> param = HttpInstance.getInstance().getMap();
        param.put("sourceId", sourceId);
        // sourceType is the integer 1, while other models send fixed numeric-looking values such
        // as systemType as strings.
        param.put("sourceType", 1);
        SmartService service = HttpInstance.getInstance().getRetrofit().create(SmartService.class);
        return service.addLike(param)
                .compose(new SchedulerTransformer<BaseDTO>(context));
    }

    /**
     * Sends exactly the same map as addLike, but to the cancelLike endpoint.
     */
    public Observable<BaseDTO> cancelLike(Context context, String sourceId) {
        Map<String, Object> param = HttpInstance.getInstance().getMap();
        param.put("sourceId", sourceId);
        param.put("sourceType", 1);
        SmartService service = HttpInstance.getInstance().getRetrofit().create(SmartService.class);
        return service.cancelLike(param)
                .compose(new SchedulerTransformer<BaseDTO>(context));
    }
}
