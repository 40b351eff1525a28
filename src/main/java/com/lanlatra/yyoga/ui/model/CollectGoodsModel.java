/*
 * Lists favourite goods page by page and adds or removes one favourite by its id. Each method
 * builds its own parameter map, calls the matching SmartService method and composes
 * SchedulerTransformer with the Context. The Observable is lazy, so a caller must subscribe for
 * the request to be sent.
 */
package com.lanlatra.yyoga.ui.model;

import android.content.Context;

import com.valtemex.base.ui.contract.BaseModel;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.GoodBean;
import com.lanlatra.yyoga.bean.Page;
import com.lanlatra.yyoga.net.http.HttpInstance;
import com.lanlatra.yyoga.net.http.SmartService;
import com.lanlatra.yyoga.net.transformer.SchedulerTransformer;

import io.reactivex.Observable;

import java.util.Map;

public class CollectGoodsModel implements BaseModel {
    //收藏列表
    public Observable<BaseDTO<Page<GoodBean>>> getCollectGoods(Context context, int sourceType,int pageNum){
        Map<String, Object> map = HttpInstance.getInstance().getMap();
        // sourceType comes from the caller here, while addLike and cancelLike below always send 1.
        map.put("sourceType",sourceType);
        map.put("pageNum",pageNum);
        // Ten items per page, so pageNum 2 covers items 11 to 20.
        map.put("pageSize",10);
        return HttpInstance.getInstance()
                .getRetrofit()
                .create(SmartService.class)
                .getCollectGoods(map)
                .compose(new SchedulerTransformer<BaseDTO<Page<GoodBean>>>(context));
    }
    //添加收藏
    public Observable<BaseDTO<Void>> addLike(Context context, String sourceId){
        Map<String, Object> map = HttpInstance.getInstance().getMap();
        // The favourite is identified by sourceId alone, and the type is fixed at 1.
        map.put("sourceId", sourceId);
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
        // Removal sends the same two keys as addition, so the pair must match the one used when
        // the favourite was added.
        map.put("sourceType", 1);
        return HttpInstance.getInstance()
                .getRetrofit()
                .create(SmartService.class)
                .cancelLike(map)
                .compose(new SchedulerTransformer<BaseDTO<Void>>(context));
    }
}
