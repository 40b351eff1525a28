/*
 * Loads one page of the member's course records, filtered by appraisal status, through
 * SmartService.getCourseRecode. The result is wrapped in Pages rather than the Page type used by
 * most other list models.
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

public class CourseModel implements BaseModel {
    public Observable<BaseDTO<Pages<ReservationBean>>> getCourseRecode(Context context, int pagenum, int appraiseStatus){
        HashMap<String, Object> map = HttpInstance.getInstance().getMap();
        // Ten per page, so pagenum 2 covers records 11 to 20.
        map.put("pageSize", 10);
        map.put("pageNum", pagenum);
        // appraiseStatus is sent exactly as the caller passes it.
        map.put("appraiseStatus", appraiseStatus);
        return HttpInstance.getInstance()
                .getRetrofit()
                .create(SmartService.class)
                .getCourseRecode(map)
                .compose(new SchedulerTransformer<BaseDTO<Pages<ReservationBean>>>(context));
    }
}
