/*
 * Requests one page of stored-value orders through SmartService.getbalanceOrder. The Observable is
 * returned after SchedulerTransformer has been applied with the given Context, and the request
 * runs only on subscription.
 */
package com.lanlatra.yyoga.ui.model;

import android.content.Context;

import com.valtemex.base.ui.contract.BaseModel;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.OrderBean;
import com.lanlatra.yyoga.bean.Page;
import com.lanlatra.yyoga.net.http.HttpInstance;
import com.lanlatra.yyoga.net.http.SmartService;
import com.lanlatra.yyoga.net.transformer.SchedulerTransformer;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * @desc    储值订单
 */

public class BalanceRecordModel implements BaseModel {
    public Observable<BaseDTO<Page<OrderBean>>> getbalanceOrder(Context context,int pagenum) {
        HashMap<String, Object> map = HttpInstance.getInstance().getMap();
        // Pages here hold 5 orders rather than the 10 used by most list models in this package, so
        // pagenum 2 covers orders 6 to 10.
        map.put("pageSize", 5);
        map.put("pageNum", pagenum);
        return HttpInstance.getInstance()
                .getRetrofit()
                .create(SmartService.class)
                .getbalanceOrder(map)
                .compose(new SchedulerTransformer<BaseDTO<Page<OrderBean>>>(context));
    }

}
