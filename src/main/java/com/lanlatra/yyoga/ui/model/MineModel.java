/*
 * Wraps four SmartService calls: profile, home info, booking cancellation and a status string.
 * Only cancelBook builds a parameter map; the other three call parameterless endpoints. Every
 * result is composed with a SchedulerTransformer built from the caller's context.
 */
package com.lanlatra.yyoga.ui.model;

import android.content.Context;

import com.valtemex.base.ui.contract.BaseModel;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.HomeInfoBean;
import com.lanlatra.yyoga.bean.UserBean;
import com.lanlatra.yyoga.net.http.HttpInstance;
import com.lanlatra.yyoga.net.http.SmartService;
import com.lanlatra.yyoga.net.transformer.SchedulerTransformer;

import io.reactivex.Observable;

import java.util.HashMap;

public class MineModel implements BaseModel {

    /**
     * Calls getUserInfo with no arguments, so no user identifier is added to this request by the
     * method.
     */
    public Observable<BaseDTO<UserBean>> getUserInfo(Context context) {
        SmartService service = HttpInstance.getInstance().getRetrofit().create(SmartService.class);
        return service.getUserInfo()
                .compose(new SchedulerTransformer<BaseDTO<UserBean>>(context));
    }

    public Observable<BaseDTO<HomeInfoBean>> getMyHomeInfo(Context context) {
        SmartService service = HttpInstance.getInstance().getRetrofit().create(SmartService.class);
        return service.getMyHomeInfo()
                .compose(new SchedulerTransformer<BaseDTO<HomeInfoBean>>(context));
    }

    /**
     * Returns the raw BaseDTO type with no payload parameter, so callers see only the generic
     * wrapper.
     */
    public Observable<BaseDTO> cancelBook(Context context, String bookingId) {
        HashMap<String, Object> params = HttpInstance.getInstance().getMap();
        // The booking id is put as given, including null. MySubscribeModel and SubscribeModel
        // build the same request in their own cancelBook.
        params.put("bookingId", bookingId);
        SmartService service = HttpInstance.getInstance().getRetrofit().create(SmartService.class);
        return service.cancelBook(params)
                .compose(new SchedulerTransformer<BaseDTO>(context));
    }

    public Observable<BaseDTO<String>> getStatus(Context context) {
        SmartService service = HttpInstance.getInstance().getRetrofit().create(SmartService.class);
        return service.getStatus()
                .compose(new SchedulerTransformer<BaseDTO<String>>(context));
    }
}
