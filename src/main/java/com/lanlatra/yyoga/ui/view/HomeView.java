/*
 * Collects callbacks for the results a home screen consumes: class types, a Pages list of
 * ShopBean, a HomeCourseDataBean, activities, banners, a status string and a HomeInfoBean, plus
 * outcomes for cancelling a booking and cancelling a wait. Only the default-shop, home-info and
 * two cancel results have error methods; class types, clubs, activities, banners and status
 * declare success alone.
 */
package com.lanlatra.yyoga.ui.view;

import com.valtemex.base.ui.view.BaseView;
import com.lanlatra.yyoga.bean.ActivityBean;
import com.lanlatra.yyoga.bean.BannerBrean;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.ClassTypeBean;
import com.lanlatra.yyoga.bean.HomeCourseDataBean;
import com.lanlatra.yyoga.bean.HomeInfoBean;
import com.lanlatra.yyoga.bean.Pages;
import com.lanlatra.yyoga.bean.ShopBean;

import java.util.List;

public interface HomeView extends BaseView {
    void getClassTypeSuc(BaseDTO<List<ClassTypeBean>> baseDTO);

    void getSchoolClubsSuc(BaseDTO<Pages<ShopBean>> baseDTO);

    void getDefaultShopSuc(BaseDTO<HomeCourseDataBean> baseDTO);

    void getDefaultShopErr(BaseDTO<HomeCourseDataBean> baseDTO);

    void getIndexActivitySuc(BaseDTO<List<ActivityBean>> baseDTO);

    void getIndexBannerSuc(BaseDTO<List<BannerBrean>> baseDTO);

    /**
     * Receives a plain String rather than a BaseDTO wrapper.
     */
    void getStatusSuc(String status);

    void getMyHomeInfo(BaseDTO<HomeInfoBean> homeInfoBeanBaseDTO);

    void getMyHomeInfoErr(BaseDTO<HomeInfoBean> homeInfoBeanBaseDTO);

    /**
     * The four cancel callbacks take a raw BaseDTO, which leaves their payload type unchecked.
     */
    void cancelBookSuc(BaseDTO baseDTO);

    void cancelBookErr(BaseDTO baseDTO);

    void cancelWaitingErr(BaseDTO baseDTO);

    void cancelWaitingSuc(BaseDTO baseDTO);

}
