/*
 * Receives ReservationBean results in a Pages wrapper on success.
 */
package com.lanlatra.yyoga.ui.view;

import com.valtemex.base.ui.view.BaseView;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.Pages;
import com.lanlatra.yyoga.bean.ReservationBean;

public interface CourseView extends BaseView {
    void getCourseRecodeSuc(BaseDTO<Pages<ReservationBean>> baseDTO);

    /**
     * Takes no argument, so an error carries no response data.
     */
    void getCourseRecodeSErr();


}
