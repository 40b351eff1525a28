/*
 * Handles the user's reservation list, cancelling a booking and reading a status string. Each
 * method starts one model request and forwards the result to the view. The list and cancel calls
 * report both outcomes of the code-200 check, while getStatus reports only success.
 */
package com.lanlatra.yyoga.ui.present;

import android.content.Context;

import com.valtemex.base.ui.present.BasePresenter;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.Pages;
import com.lanlatra.yyoga.bean.ReservationBean;
import com.lanlatra.yyoga.net.http.RequestFitSubscriber;
import com.lanlatra.yyoga.net.http.RequestNotloadSubscriber;
import com.lanlatra.yyoga.ui.model.MySubscribeModel;
import com.lanlatra.yyoga.ui.view.MySubscribeView;

public class MySubscribePresent extends BasePresenter<MySubscribeModel, MySubscribeView> {

    /**
     * 获取预约列表
     */
    public void getSubscribeList(Context context, String status, int page) {
        // The status is a String here and is passed to the model unchanged along with the page
        // number.
        model.getSubscribeList(context, status, page)
                .subscribe(new RequestNotloadSubscriber<BaseDTO<Pages<ReservationBean>>>() {
                    @Override
                    public void _onSuccess(BaseDTO<Pages<ReservationBean>> pagesBaseDTO) {
                        if (pagesBaseDTO.getCode() == 200) {
                            getView().getSubscribeListSuc(pagesBaseDTO);
                        } else {
                            getView().getSubscribeListErr(pagesBaseDTO);
                        }
                    }
                });
    }

    /**
     * 取消预约
     */
    public void cancelBook(Context context, String bookingId) {
        model.cancelBook(context, bookingId)
                .subscribe(new RequestNotloadSubscriber<BaseDTO>() {
                    @Override
                    public void _onSuccess(BaseDTO baseDTO) {
                        // A 200 code goes to cancelBookSuc; any other code goes to cancelBookErr
                        // with the same response object.
                        if (baseDTO.getCode() == 200) {
                            getView().cancelBookSuc(baseDTO);
                        } else {
                            getView().cancelBookErr(baseDTO);
                        }
                    }
                });
    }

    /**
     * 获取状态
     */
    public void getStatus(Context context) {
        model.getStatus(context)
                .subscribe(new RequestFitSubscriber<BaseDTO<String>>() {
                    @Override
                    public void _onSuccess(BaseDTO<String> bastDTO) {
                        // Only the data string of a 200 response reaches getStatusSuc. Other codes
                        // produce no view call.
                        if (bastDTO.getCode() == 200) {
                            getView().getStatusSuc(bastDTO.getData());
                        }
                    }
                });
    }

}
