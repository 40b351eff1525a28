/*
 * Serves the course home screen. It runs a filtered, paged class search and fetches two tag lists
 * that take no parameters. The search packs every filter into one parameter map. The tag calls
 * create the SmartService proxy directly, and all three compose SchedulerTransformer with the
 * Context.
 */
package com.lanlatra.yyoga.ui.model;

import android.content.Context;

import com.valtemex.base.ui.contract.BaseModel;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.ClassBean;
import com.lanlatra.yyoga.bean.ClassTagsBean;
import com.lanlatra.yyoga.bean.Page;
import com.lanlatra.yyoga.net.http.HttpInstance;
import com.lanlatra.yyoga.net.http.SmartService;
import com.lanlatra.yyoga.net.transformer.SchedulerTransformer;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public class CourseHomeModel implements BaseModel {
    /**
     * The two lists are put into the map as List objects, so how they are encoded is left to
     * SmartService.getGoodsClass and its converter. Null arguments go into the HashMap unchanged.
     */
    public Observable<BaseDTO<Page<ClassBean>>> getGoodsClass(Context context, String  courseType, List<String> classStatus, int pagenum,  List<String>  contentTypeIds, String teacherName) {
        HashMap<String, Object> map = HttpInstance.getInstance().getMap();
        map.put("courseType", courseType);
        map.put("classStatus", classStatus);

        map.put("contentTypeIds", contentTypeIds);
        // teacherName is stored as given, with no trimming or null check.
        map.put("teacherName", teacherName);
        map.put("pageNum", pagenum);
        // Ten classes per page, so pagenum 2 covers classes 11 to 20.
        map.put("pageSize", 10);
        return HttpInstance.getInstance()
                .getRetrofit()
                .create(SmartService.class)
                .getGoodsClass(map)
                .compose(new SchedulerTransformer<BaseDTO<Page<ClassBean>>>(context));
    }

    // 课程属性标签
    public Observable<BaseDTO<List<ClassTagsBean>>> getClassTags(Context context) {
        // Returns the course attribute tags, and the request carries no filters.
        return HttpInstance.getInstance()
                .getRetrofit()
                .create(SmartService.class)
                .getClassTags()
                .compose(new SchedulerTransformer<BaseDTO<List<ClassTagsBean>>>(context));
    }

//  课程内容标签
    public Observable<BaseDTO<List<ClassTagsBean>>> getListContentType(Context context){
        // Uses the same bean type as getClassTags but a different endpoint, getListContentType.
        return HttpInstance.getInstance()
                .getRetrofit()
                .create(SmartService.class)
                .getListContentType()
                .compose(new SchedulerTransformer<BaseDTO<List<ClassTagsBean>>>(context));
    }

}
