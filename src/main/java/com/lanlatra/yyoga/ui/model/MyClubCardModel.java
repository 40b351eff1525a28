/*
 * Fetches paged lists of membership cards of two kinds through separate endpoints, and sets a
 * card's default flag. The two list methods build identical maps of cardsStatus, pageNum and a
 * fixed pageSize of 10, and differ only in the SmartService method they call. Each request is
 * composed with a SchedulerTransformer for the caller's context.
 */
package com.lanlatra.yyoga.ui.model;

import android.content.Context;

import com.valtemex.base.ui.contract.BaseModel;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.MembershipBean;
import com.lanlatra.yyoga.bean.Page;
import com.lanlatra.yyoga.net.http.HttpInstance;
import com.lanlatra.yyoga.net.http.SmartService;
import com.lanlatra.yyoga.net.transformer.SchedulerTransformer;

import io.reactivex.Observable;

import java.util.HashMap;

public class MyClubCardModel implements BaseModel {

    public Observable<BaseDTO<Page<MembershipBean>>> getClubCard(Context context, int cardsStatus, int pageIndex) {
        HashMap<String, Object> params = HttpInstance.getInstance().getMap();
        params.put("cardsStatus", cardsStatus);
        // The caller's pageIndex is sent to the server unchanged under the key pageNum.
        params.put("pageNum", pageIndex);
        params.put("pageSize", 10);
        SmartService service = HttpInstance.getInstance().getRetrofit().create(SmartService.class);
        return service.getClubCard(params)
                .compose(new SchedulerTransformer<BaseDTO<Page<MembershipBean>>>(context));
    }

    /**
     * Builds the same three entries as getClubCard but calls getMyprivateCard.
     */
    public Observable<BaseDTO<Page<MembershipBean>>> getMyprivateCard(Context context, int cardsStatus, int pageIndex) {
        HashMap<String, Object> params = HttpInstance.getInstance().getMap();
        params.put("cardsStatus", cardsStatus);
        params.put("pageNum", pageIndex);
        params.put("pageSize", 10);
        SmartService service = HttpInstance.getInstance().getRetrofit().create(SmartService.class);
        return service.getMyprivateCard(params)
                .compose(new SchedulerTransformer<BaseDTO<Page<MembershipBean>>>(context));
    }

    public Observable<BaseDTO<String>> setDetaultClubCard(Context context, String cardsId, String isdefault) {
        HashMap<String, Object> params = HttpInstance.getInstance().getMap();
        params.put("cardsId", cardsId);
        // The parameter isdefault is sent as a string under the key isDefault, with a capital D.
        params.put("isDefault", isdefault);
        SmartService service = HttpInstance.getInstance().getRetrofit().create(SmartService.class);
        return service.setDetaultClubCard(params)
                .compose(new SchedulerTransformer<BaseDTO<String>>(context));
    }
}
