/*
 * Callbacks for a Pages list of ReservationBean and for cancel-booking outcomes, plus an optional
 * status hook.
 */
package com.lanlatra.yyoga.ui.view;

import com.valtemex.base.ui.view.BaseView;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.Pages;
import com.lanlatra.yyoga.bean.ReservationBean;

public interface MySubscribeView extends BaseView {
    void getSubscribeListSuc(BaseDTO<Pages<ReservationBean>> data);

    void getSubscribeListErr(BaseDTO<Pages<ReservationBean>> data);

    void cancelBookSuc(BaseDTO baseDTO);

    void cancelBookErr(BaseDTO baseDTO);

    /**
     * The empty default body means an implementer may skip this method, and a call then does
     * nothing.
     */
    default void getStatusSuc(String status) {
    }
}
