/*
 * Callbacks for a Pages schedule of CourseBean, its menu and banner lists, booking and waiting
 * cancellations, and a single CourseBean.
 */
package com.lanlatra.yyoga.ui.view;

import com.valtemex.base.ui.view.BaseView;
import com.lanlatra.yyoga.bean.BannerBrean;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.CourseBean;
import com.lanlatra.yyoga.bean.Pages;
import com.lanlatra.yyoga.bean.ScheduleMenuBean;

import java.util.List;

public interface SubscribeView extends BaseView {
    void getScheduleSuc(BaseDTO<Pages<CourseBean>> baseDTO);

    /**
     * The menu and banner callbacks have no error counterparts.
     */
    void getScheduleMenu(BaseDTO<List<ScheduleMenuBean>> baseDTO);

    void getBanner(BaseDTO<List<BannerBrean>> baseDTO);

    void cancelBookSuc(BaseDTO baseDTO);

    void cancelBookErr(BaseDTO baseDTO);

    void cancelWaitingErr(BaseDTO baseDTO);

    void cancelWaitingSuc(BaseDTO baseDTO);

    /**
     * Receives a single CourseBean, not a Pages list.
     */
    void getClassesDetailsSuc(BaseDTO<CourseBean> baseDTO);

    void getScheduleErr(BaseDTO<Pages<CourseBean>> baseDTO);


}
