/*
 * Gathers a member's profile figures, several link urls, and lists of bookings, classes, banners,
 * activities and courses for one response.
 */
package com.lanlatra.yyoga.bean;

import com.lanlatra.yyoga.MyApplication;
import com.lanlatra.yyoga.R;

import java.io.Serializable;
import java.util.List;

public class HomeInfoBean implements Serializable {

    /**
     * memberId : 16515
     * memberName : APP2.0
     * memberPicture : www.baidu.com
     * exerciseDuration : 9.47
     * todayExerciseDuration : 4.73
     */

    public String memberId;
    /**
     * Filled from a string resource when the object is built, so MyApplication's context must be
     * ready before any HomeInfoBean is created; the name keeps that default unless overwritten.
     */
    public String memberName=MyApplication.getContext().getString(R.string.user_default_name);
    public String memberPicture;
    /**
     * Floats, so a value such as 9.47 is kept only to float precision.
     */
    public float exerciseDuration;
    public float todayExerciseDuration;
    public String points;
    public String balanceMoney;
    public String onlineServiceUrl;
    public String feedbackUrl;
    public String joinTeacherUrl;
    public List<PlateBean> otherButtons;
    public String cardActivityUrl;
    public String cardCouponUrl;
    public List<ReservationBean> myScheduleViewList;
    public List<MyClassesBean> classesViewList;
    public List<BannerBrean> bannerVOList;
    public List<ActivityBean> activityVOList;
    public List<CourseBean> courseVOList;
    public String brandCooperationUrl;
    public  int  readFlag;



}
