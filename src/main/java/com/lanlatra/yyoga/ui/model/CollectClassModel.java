/*
 * Wraps three favourite-course requests: a paged list filtered by source and class type, an add
 * call and a remove call. Each method fills a parameter map from HttpInstance, creates the
 * SmartService proxy and composes SchedulerTransformer with the Context, so nothing is sent until
 * subscription.
 */
package com.lanlatra.yyoga.ui.model;

import android.content.Context;

import com.valtemex.base.ui.contract.BaseModel;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.CourseBean;
import com.lanlatra.yyoga.bean.Page;
import com.lanlatra.yyoga.net.http.HttpInstance;
import com.lanlatra.yyoga.net.http.SmartService;
import com.lanlatra.yyoga.net.transformer.SchedulerTransformer;

import io.reactivex.Observable;

import java.util.Map;

public class CollectClassModel implements BaseModel {
    public Observable<BaseDTO<Page<CourseBean>>> getCollectMembership(Context context, int sourceType,int pagenum,int classType){
        Map<String, Object> map = HttpInstance.getInstance().getMap();
        map.put("sourceType",sourceType);
        map.put("pageNum",pagenum);
        // classType is sent alongside sourceType. It is the one filter this list has that the
        // other favourite lists lack.
        map.put("classType",classType);
        map.put("pageSize",10);
        return HttpInstance.getInstance()
                .getRetrofit()
                .create(SmartService.class)
                .getCollectMembership(map)
                .compose(new SchedulerTransformer<BaseDTO<Page<CourseBean>>>(context));
    }
    //添加收藏
    public Observable<BaseDTO<Void>> addLike(Context context, String sourceId){
        Map<String, Object> map = HttpInstance.getInstance().getMap();
        map.put("sourceId", sourceId);
        // sourceType is fixed at 1 whatever value a caller passed to getCollectMembership, so an
        // add always records type 1.
        map.put("sourceType", 1);
        return HttpInstance.getInstance()
                .getRetrofit()
                .create(SmartService.class)
                .addLike(map)
                .compose(new SchedulerTransformer<BaseDTO<Void>>(context));
    }
    //取消收藏
    public Observable<BaseDTO> cancelLike(Context context, String sourceId,String subSourceId){
        Map<String, Object> map = HttpInstance.getInstance().getMap();
        map.put("sourceId", sourceId);
        // Unlike removal in the goods, store and tutor models, this call also sends subSourceId.
        // It returns an untyped BaseDTO, so callers receive no typed payload.
        map.put("subSourceId", subSourceId);
        map.put("sourceType", 1);
        return HttpInstance.getInstance()
                .getRetrofit()
                .create(SmartService.class)
                .cancelLike(map)
                .compose(new SchedulerTransformer<BaseDTO>(context));
    }
}
