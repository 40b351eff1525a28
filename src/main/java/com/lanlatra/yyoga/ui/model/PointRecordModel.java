/*
 * Requests one page of point records. It sends only a fixed pageSize of 10 and pageNum in the map
 * from HttpInstance, and composes the SmartService call with a SchedulerTransformer for the
 * caller's context.
 */
package com.lanlatra.yyoga.ui.model;

import android.content.Context;

import com.valtemex.base.ui.contract.BaseModel;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.Page;
import com.lanlatra.yyoga.bean.PointRecordBean;
import com.lanlatra.yyoga.net.http.HttpInstance;
import com.lanlatra.yyoga.net.http.SmartService;
import com.lanlatra.yyoga.net.transformer.SchedulerTransformer;

import io.reactivex.Observable;

import java.util.HashMap;

public class PointRecordModel implements BaseModel {

    public Observable<BaseDTO<Page<PointRecordBean>>> getPointRecord(Context context, int pageIndex) {
        HashMap<String, Object> params = HttpInstance.getInstance().getMap();
        params.put("pageSize", 10);
        // pageIndex is passed unchanged as pageNum, and no user or filter value is added here.
        params.put("pageNum", pageIndex);
        SmartService service = HttpInstance.getInstance().getRetrofit().create(SmartService.class);
        return service.getPointRecord( params)
                .compose(new SchedulerTransformer<BaseDTO<Page<PointRecordBean>>>(context));
    }
}
