/*
 * Lists favourite stores page by page and adds or removes one by id. Each method builds a
 * parameter map, calls SmartService and composes SchedulerTransformer with the Context, so nothing
 * is sent until subscription.
 */
package com.lanlatra.yyoga.ui.model;

import android.content.Context;

import com.valtemex.base.ui.contract.BaseModel;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.Page;
import com.lanlatra.yyoga.bean.ShopBean;
import com.lanlatra.yyoga.net.http.HttpInstance;
import com.lanlatra.yyoga.net.http.SmartService;
import com.lanlatra.yyoga.net.transformer.SchedulerTransformer;

import io.reactivex.Observable;

import java.util.Map;

public class CollectStoreModel implements BaseModel {
    /**
     * The page number comes before sourceType here, the reverse of
     * CollectGoodsModel.getCollectGoods. Swapped int arguments would still compile.
     */
    public Observable<BaseDTO<Page<ShopBean>>> getCollectStore(Context context, int pagenum, int sourceType){
        Map<String, Object> map = HttpInstance.getInstance().getMap();
        map.put("pageNum",pagenum);
        map.put("sourceType",sourceType);
        // Ten per page, so pagenum 3 covers stores 21 to 30.
        map.put("pageSize",10);
        return HttpInstance.getInstance()
                .getRetrofit()
                .create(SmartService.class)
                .getCollectStore(map)
                .compose(new SchedulerTransformer<BaseDTO<Page<ShopBean>>>(context));
    }
    //添加收藏
    public Observable<BaseDTO<Void>> addLike(Context context, String sourceId){
        Map<String, Object> map = HttpInstance.getInstance().getMap();
        map.put("sourceId", sourceId);
        // Always records type 1, regardless of the sourceType used to list favourites.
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
        // Sends the same sourceId and type 1 as addLike, so a removal targets the favourite that
        // call created.
        map.put("sourceType", 1);
        return HttpInstance.getInstance()
                .getRetrofit()
                .create(SmartService.class)
                .cancelLike(map)
                .compose(new SchedulerTransformer<BaseDTO<Void>>(context));
    }
}
