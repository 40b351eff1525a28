/*
 * Requests one page of orders for an order status. Alongside pageNum and a pageSize of 10, it adds
 * the stored user id to the map so the server receives it explicitly.
 */
package com.lanlatra.yyoga.ui.model;

import android.content.Context;

import com.valtemex.base.ui.contract.BaseModel;
import com.lanlatra.yyoga.MyApplication;
import com.lanlatra.yyoga.Utils.PreUtils;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.OrderBean;
import com.lanlatra.yyoga.bean.Page;
import com.lanlatra.yyoga.net.http.HttpInstance;
import com.lanlatra.yyoga.net.http.SmartService;
import com.lanlatra.yyoga.net.transformer.SchedulerTransformer;

import io.reactivex.Observable;

import java.util.HashMap;

public class MyOrderModl implements BaseModel {

    public Observable<BaseDTO<Page<OrderBean>>> getOrderList(Context context, int orderStatus, int pageIndex) {
        HashMap<String, Object> params = HttpInstance.getInstance().getMap();
        params.put("orderStatus", orderStatus);
        params.put("pageNum", pageIndex);
        params.put("pageSize", 10);
        // Reads the id from PreUtils through the application context, not the context passed in.
        // If no id was saved, the default null is put into the map.
        params.put("userId", PreUtils.getString(MyApplication.getContext(),
                PreUtils.SP_USER_ID, null));
        SmartService service = HttpInstance.getInstance().getRetrofit().create(SmartService.class);
        return service.getOrderList(params)
                .compose(new SchedulerTransformer<BaseDTO<Page<OrderBean>>>(context));
    }
}
