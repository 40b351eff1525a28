/*
 * Combines parameterless navigation hooks with data callbacks for three PlateBean lists, a
 * UserBean, a status string, a HomeInfoBean and booking-cancel results. The goto methods take no
 * input, so any data a target needs must come from the implementer itself.
 */
package com.lanlatra.yyoga.ui.view;

import com.valtemex.base.ui.view.BaseView;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.HomeInfoBean;
import com.lanlatra.yyoga.bean.PlateBean;
import com.lanlatra.yyoga.bean.UserBean;

import java.util.List;

public interface MineView extends BaseView {
    void gotoTutor();

    void gotoSijiao();

    void gotoBecomeCoach();

    void gotoStore();

    void gotoMembershipCard();

    void gotoCourse();

    void gotoGoods();

    void gotoBalance();

    void gotoConsociation();

    void gotoClasss();

    void gotoOrder();

    void gotoCoupon();

    void gotoService();

    void gotoFeedback();

    /**
     * The three PlateBean methods receive plain lists, not a BaseDTO wrapper.
     */
    void getServicesData(List<PlateBean> beans);

    void getModuleData(List<PlateBean> beans);

    void getCollectionData(List<PlateBean> beans);

    void getUserInfoSuc(BaseDTO<UserBean> baseDTO);

    void getStatusSuc(String status);

    void getMyHomeInfo(BaseDTO<HomeInfoBean> homeInfoBeanBaseDTO);

    void getMyHomeInfoErr(BaseDTO<HomeInfoBean> homeInfoBeanBaseDTO);

    /**
     * The raw BaseDTO here leaves the payload type unchecked.
     */
    void cancelBookSuc(BaseDTO baseDTO);

    void cancelBookErr(BaseDTO baseDTO);

}
