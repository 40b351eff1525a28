/*
 * Lists favourite tutors page by page and adds or removes one by id. Each method fills a parameter
 * map, invokes SmartService and applies SchedulerTransformer with the Context, returning a lazy
 * Observable.
 */
package com.lanlatra.yyoga.ui.model;

import android.content.Context;

import com.valtemex.base.ui.contract.BaseModel;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.Page;
import com.lanlatra.yyoga.bean.TutorBean;
import com.lanlatra.yyoga.net.http.HttpInstance;
import com.lanlatra.yyoga.net.http.SmartService;
import com.lanlatra.yyoga.net.transformer.SchedulerTransformer;

import io.reactivex.Observable;

import java.util.Map;

public class CollectTutorModel implements BaseModel {

    /**
     * As in CollectStoreModel, the page number precedes sourceType, the reverse of the goods and
     * course lists.
     */
    public Observable<BaseDTO<Page<TutorBean>>> getCollectTutor(Context context, int pagenum, int sourceType){
        Map<String, Object> map = HttpInstance.getInstance().getMap();
        map.put("pageNum",pagenum);
        map.put("sourceType",sourceType);
        // Ten per page, so pagenum 2 covers tutors 11 to 20.
        map.put("pageSize",10);
        return HttpInstance.getInstance()
                .getRetrofit()
                .create(SmartService.class)
                .getCollectTutor(map)
                .compose(new SchedulerTransformer<BaseDTO<Page<TutorBean>>>(context));
    }
    //添加收藏
    public Observable<BaseDTO<Void>> addLike(Context context, String sourceId){
        Map<String, Object> map = HttpInstance.getInstance().getMap();
        map.put("sourceId", sourceId);
        // Fixed to type 1 even though the list call accepts any sourceType.
        map.put("sourceType", 1);
        return HttpInstance.getInstance()
                .getRetrofit()
                .create(SmartService.class)
                .addLike(map)
                .compose(new SchedulerTransformer<BaseDTO<Void>>(context));
    }
    //取消收藏
    public Observable<BaseDTO<Void>> cancelLike(Context context, String sourceId){
        Map<String, Object> map = HttpInstance.getInstance().getMap();
        map.put("sourceId", sourceId);
        // Mirrors addLike, so removing with a sourceId that was never added still sends the
        // request unchanged.
        map.put("sourceType", 1);
        return HttpInstance.getInstance()
                .getRetrofit()
                .create(SmartService.class)
                .cancelLike(map)
                .compose(new SchedulerTransformer<BaseDTO<Void>>(context));
    }
}
