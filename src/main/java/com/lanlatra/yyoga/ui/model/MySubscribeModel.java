/*
 * Lists bookings page by page, cancels a booking and fetches a status string. Each method builds a
 * map from HttpInstance where it has parameters, calls one SmartService endpoint, and composes the
 * Observable with a SchedulerTransformer for the caller's context.
 */
package com.lanlatra.yyoga.ui.model;

import android.content.Context;

import com.valtemex.base.ui.contract.BaseModel;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.Pages;
import com.lanlatra.yyoga.bean.ReservationBean;
import com.lanlatra.yyoga.net.http.HttpInstance;
import com.lanlatra.yyoga.net.http.SmartService;
import com.lanlatra.yyoga.net.transformer.SchedulerTransformer;

import io.reactivex.Observable;

import java.util.HashMap;

public class MySubscribeModel implements BaseModel {

    public Observable<BaseDTO<Pages<ReservationBean>>> getSubscribeList(Context context, String bookingStatus, int pageNum) {
        HashMap<String, Object> params = HttpInstance.getInstance().getMap();
        // bookingStatus is a String here, unlike the int status filters in the other list models,
        // and it goes into the map unchanged.
        params.put("bookingStatus", bookingStatus);
        params.put("pageSize", 10);
        params.put("pageNum", pageNum);
        SmartService service = HttpInstance.getInstance().getRetrofit().create(SmartService.class);
        return service.getSubscribeList(params)
                .compose(new SchedulerTransformer<BaseDTO<Pages<ReservationBean>>>(context));
    }

    /**
     * Builds the same bookingId request as cancelBook in MineModel and SubscribeModel, and returns
     * the bare BaseDTO type.
     */
    public Observable<BaseDTO> cancelBook(Context context, String bookingId) {
        HashMap<String, Object> params = HttpInstance.getInstance().getMap();
        params.put("bookingId", bookingId);
        SmartService service = HttpInstance.getInstance().getRetrofit().create(SmartService.class);
        return service.cancelBook(params)
                .compose(new SchedulerTransformer<BaseDTO>(context));
    }

    /**
     * Same parameterless call as getStatus in MineModel.
     */
    public Observable<BaseDTO<String>> getStatus(Context context) {
        SmartService service = HttpInstance.getInstance().getRetrofit().create(SmartService.class);
        return service.getStatus()
                .compose(new SchedulerTransformer<BaseDTO<String>>(context));
    }
}
