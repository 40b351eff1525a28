/*
 * Builds the Retrofit requests for a member's account balance and for the paged history of balance
 * changes. Each method returns an Observable that has already been composed with
 * SchedulerTransformer using the caller's Context. The request runs only when someone subscribes,
 * and the class keeps no state between calls.
 */
package com.lanlatra.yyoga.ui.model;

import android.content.Context;

import com.valtemex.base.ui.contract.BaseModel;
import com.lanlatra.yyoga.bean.AccountBean;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.HistoryBean;
import com.lanlatra.yyoga.bean.Page;
import com.lanlatra.yyoga.net.http.HttpInstance;
import com.lanlatra.yyoga.net.http.SmartService;
import com.lanlatra.yyoga.net.transformer.SchedulerTransformer;

import io.reactivex.Observable;

import java.util.HashMap;

public class BalanceModel implements BaseModel {
    /**
     * Sends nothing besides what the SmartService getBalance endpoint itself defines, so the
     * Context only feeds the transformer.
     */
    public Observable<BaseDTO<AccountBean>> getBalance(Context context) {
        return HttpInstance.getInstance()
                .getRetrofit()
                .create(SmartService.class)
                .getBalance()
                .compose(new SchedulerTransformer<BaseDTO<AccountBean>>(context));
    }

    //查询会员余额变动记录
    public Observable<BaseDTO<Page<HistoryBean>>> getHistoryList(Context context,int pagenum) {
        HashMap<String, Object> map = HttpInstance.getInstance().getMap();
        // The page size is fixed at 10. With pages counted from 1, as getSchoolClubs in HomeModel
        // does, pagenum 3 asks for records 21 to 30.
        map.put("pageSize", 10);
        map.put("pageNum", pagenum);
        return HttpInstance.getInstance()
                .getRetrofit()
                .create(SmartService.class)
                .getbalanxceHistory(map)
                .compose(new SchedulerTransformer<BaseDTO<Page<HistoryBean>>>(context));
    }

}
