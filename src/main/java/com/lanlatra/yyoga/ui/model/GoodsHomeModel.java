/*
 * Fetches one page of products of a given goods type through SmartService.getProduct and composes
 * SchedulerTransformer with the Context.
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

import java.util.HashMap;

public class GoodsHomeModel implements BaseModel {
    public Observable<BaseDTO<Page<GoodBean>>> getProduct(Context context, int good_type, int pagenum) {
        HashMap<String, Object> map = HttpInstance.getInstance().getMap();
        // The good_type argument is sent under the key goodsType.
        map.put("goodsType", good_type);
        map.put("pageNum", pagenum);
        // Pages hold 50 products, larger than the 10 used by most other lists here, so pagenum 2
        // covers products 51 to 100.
        map.put("pageSize", 50);
        return HttpInstance.getInstance()
                .getRetrofit()
                .create(SmartService.class)
                .getProduct(map)
                .compose(new SchedulerTransformer<BaseDTO<Page<GoodBean>>>(context));
    }
}
