/*
 * Fetches one page of the member's coupons, filtered by coupon status. The request goes through
 * SmartService.coupons and is composed with SchedulerTransformer for the given Context.
 */
package com.lanlatra.yyoga.ui.model;

import android.content.Context;

import com.valtemex.base.ui.contract.BaseModel;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.CouponBean;
import com.lanlatra.yyoga.bean.Page;
import com.lanlatra.yyoga.net.http.HttpInstance;
import com.lanlatra.yyoga.net.http.SmartService;
import com.lanlatra.yyoga.net.transformer.SchedulerTransformer;

import io.reactivex.Observable;

import java.util.HashMap;

public class CouponModel implements BaseModel {
    //优惠劵列表
    public Observable<BaseDTO<Page<CouponBean>>> coupons(Context context, int status, int pagenum){
        HashMap<String, Object> map = HttpInstance.getInstance().getMap();
        // status is sent under the key couponStatus, and the values it accepts are defined by the
        // endpoint.
        map.put("couponStatus", status);
        map.put("pageNum", pagenum);
        map.put("pageSize", 10);
        // This request uses getMapiRetrofit, while every other model in this package uses
        // getRetrofit, so it goes through a separate Retrofit instance and its base setup.
        return HttpInstance.getInstance()
                .getMapiRetrofit()
                .create(SmartService.class)
                .coupons(map)
                .compose(new SchedulerTransformer<BaseDTO<Page<CouponBean>>>(context));
    }
}
