/*
 * Requests one page of messages of one type from MessageModel and hands the paged DTO to
 * MessageView. On code 200 it calls the success callback; otherwise it calls the error callback.
 */
package com.lanlatra.yyoga.ui.present;

import android.content.Context;

import com.valtemex.base.ui.present.BasePresenter;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.MessageBean;
import com.lanlatra.yyoga.bean.Pages;
import com.lanlatra.yyoga.net.http.RequestNotloadSubscriber;
import com.lanlatra.yyoga.ui.model.MessageModel;
import com.lanlatra.yyoga.ui.view.MessageView;

/**
 * Presenter for the message lists, paged by message type.
 */
public class MessagePresent extends BasePresenter<MessageModel, MessageView> {

    public void getMsg(Context context, int messageType, int pageNum) {
        // messageType and pageNum reach the model unchanged; the caller has to keep track of which
        // page to ask for next.
        model.getMsg(context, messageType, pageNum)
                .subscribe(new RequestNotloadSubscriber<BaseDTO<Pages<MessageBean>>>() {
                    @Override
                    public void _onSuccess(BaseDTO<Pages<MessageBean>> dto) {
                        if (dto.getCode() == 200) {
                            getView().getMsgSuc(dto);
                        } else {
                            getView().getMsgErr(dto);
                        }
                    }
                });
    }
}
