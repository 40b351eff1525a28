/*
 * Requests one page of classes filtered by classStatus. It puts classStatus, a fixed pageSize of
 * 10 and pageNum into the map from HttpInstance, then composes the SmartService call with a
 * SchedulerTransformer for the caller's context.
 */
package com.lanlatra.yyoga.ui.model;

import android.content.Context;

import com.valtemex.base.ui.contract.BaseModel;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.MyClassesBean;
import com.lanlatra.yyoga.bean.Pages;
import com.lanlatra.yyoga.net.http.HttpInstance;
import com.lanlatra.yyoga.net.http.SmartService;
import com.lanlatra.yyoga.net.transformer.SchedulerTransformer;

import io.reactivex.Observable;

import java.util.HashMap;

public class MyCoursesModel implements BaseModel {

    public Observable<BaseDTO<Pages<MyClassesBean>>> getMyClass(Context context, int classStatus, int pageNum) {
        HashMap<String, Object> params = HttpInstance.getInstance().getMap();
        params.put("classStatus", classStatus);
        // The page size is fixed, so only pageNum changes between successive loads.
        params.put("pageSize", 10);
        params.put("pageNum", pageNum);
        SmartService service = HttpInstance.getInstance().getRetrofit().create(SmartService.class);
        return service.getMyClass(params)
                .compose(new SchedulerTransformer<BaseDTO<Pages<MyClassesBean>>>(context));
    }
}
