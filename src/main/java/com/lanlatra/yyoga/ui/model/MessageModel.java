/*
 * Requests one page of messages of a given type. It sends pageNum, a fixed pageSize of 10 and
 * messageType in the map from HttpInstance, then composes the SmartService result with a
 * SchedulerTransformer for the caller's context.
 */
package com.lanlatra.yyoga.ui.model;

import android.content.Context;

import com.valtemex.base.ui.contract.BaseModel;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.MessageBean;
import com.lanlatra.yyoga.bean.Pages;
import com.lanlatra.yyoga.net.http.HttpInstance;
import com.lanlatra.yyoga.net.http.SmartService;
import com.lanlatra.yyoga.net.transformer.SchedulerTransformer;

import io.reactivex.Observable;

import java.util.HashMap;

public class MessageModel implements BaseModel {

    public Observable<BaseDTO<Pages<MessageBean>>> getMsg(Context context, int messageType, int pageNum) {
        HashMap<String, Object> params = HttpInstance.getInstance().getMap();
        params.put("pageNum", pageNum);
        // Because the page size is fixed at 10, a caller can only load later pages by raising
        // pageNum.
        params.put("pageSize", 10);
        params.put("messageType", messageType);
        SmartService service = HttpInstance.getInstance().getRetrofit().create(SmartService.class);
        return service.getMsg(params)
                .compose(new SchedulerTransformer<BaseDTO<Pages<MessageBean>>>(context));
    }
}
