/*
 * Supplies a banner list, schedule menu data, a class's details, a filtered page of the schedule,
 * and cancellation of either a booking or a waiting entry. getSchedule is the only method with
 * logic: it always sends paging and the date, and sends each filter list only when it holds at
 * least one item. Each method calls one SmartService endpoint through the Retrofit instance from
 * HttpInstance and composes it with a SchedulerTransformer for the caller's context.
 */
package com.lanlatra.yyoga.ui.model;

import android.content.Context;

import com.valtemex.base.ui.contract.BaseModel;
import com.lanlatra.yyoga.bean.BannerBrean;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.CourseBean;
import com.lanlatra.yyoga.bean.Pages;
import com.lanlatra.yyoga.bean.ScheduleMenuBean;
import com.lanlatra.yyoga.net.http.HttpInstance;
import com.lanlatra.yyoga.net.http.SmartService;
import com.lanlatra.yyoga.net.transformer.SchedulerTransformer;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public class SubscribeModel implements BaseModel {

    /**
     * Calls the service's getRervationBanner endpoint with no parameters.
     */
    public Observable<BaseDTO<List<BannerBrean>>> getIndexBanner(Context context) {
        SmartService service = HttpInstance.getInstance().getRetrofit().create(SmartService.class);
        return service.getRervationBanner()
                .compose(new SchedulerTransformer<BaseDTO<List<BannerBrean>>>(context));
    }

    public Observable<BaseDTO<List<ScheduleMenuBean>>> getScheduleMenu(Context context) {
        SmartService service = HttpInstance.getInstance().getRetrofit().create(SmartService.class);
        return service.getScheduleMenu()
                .compose(new SchedulerTransformer<BaseDTO<List<ScheduleMenuBean>>>(context));
    }

    /**
     * scheduleId is put as given, including null.
     */
    public Observable<BaseDTO<CourseBean>> getClassesDetails(Context context, String scheduleId) {
        HashMap<String, Object> params = HttpInstance.getInstance().getMap();
        params.put("scheduleId", scheduleId);
        SmartService service = HttpInstance.getInstance().getRetrofit().create(SmartService.class);
        return service.getClassesDetails(params)
                .compose(new SchedulerTransformer<BaseDTO<CourseBean>>(context));
    }

    public Observable<BaseDTO<Pages<CourseBean>>> getSchedule(Context context, String classDate,
                                                              List<String> classTimes,
                                                              List<String> clubs,
                                                              List<String> contentTags,
                                                              List<String> contentTypes,
                                                              List<String> levels,
                                                              int pageNum) {
        HashMap<String, Object> params = HttpInstance.getInstance().getMap();
        params.put("pageNum", pageNum);
        params.put("pageSize", 10);
        // classDate is put unconditionally, unlike the lists below, so a null date still appears
        // in the map as a null value.
        params.put("classDate", classDate);
        // Each list is added only when it is non-null and non-empty, so a missing filter and an
        // empty one look the same to the server. For example, clubs of [] leaves no clubs key,
        // while levels of ["a"] adds a levels entry with one item.
        if(classTimes!=null && classTimes.size()>0){
            params.put("classTimes", classTimes);
        }
        if(clubs!=null && clubs.size()>0){
            params.put("clubs", clubs);
        }
        if(contentTags!=null && contentTags.size()>0){
            params.put("contentTags", contentTags);
        }
        if(contentTypes!=null && contentTypes.size()>0){
            params.put("contentTypes", contentTypes);
        }
        if(levels!=null && levels.size()>0){
            params.put("levels", levels);
        }
        SmartService service = HttpInstance.getInstance().getRetrofit().create(SmartService.class);
        return service.getSchedule(params)
                .compose(new SchedulerTransformer<BaseDTO<Pages<CourseBean>>>(context));
    }

    /**
     * Same bookingId request as cancelBook in MineModel and MySubscribeModel.
     */
    public Observable<BaseDTO> cancelBook(Context context, String bookingId) {
        HashMap<String, Object> params = HttpInstance.getInstance().getMap();
        params.put("bookingId", bookingId);
        SmartService service = HttpInstance.getInstance().getRetrofit().create(SmartService.class);
        return service.cancelBook(params)
                .compose(new SchedulerTransformer<BaseDTO>(context));
    }

    /**
     * Cancels by waitingId rather than bookingId, through its own endpoint, and the map holds only
     * that id.
     */
    public Observable<BaseDTO> cancelWaiting(Context context, String waitingId) {
        HashMap<String, Object> params = HttpInstance.getInstance().getMap();
        params.put("waitingId", waitingId);

        SmartService service = HttpInstance.getInstance().getRetrofit().create(SmartService.class);
        return service.cancelWaiting(params)
                .compose(new SchedulerTransformer<BaseDTO>(context));
    }
}
