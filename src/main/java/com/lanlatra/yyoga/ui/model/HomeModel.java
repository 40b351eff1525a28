/*
 * Gathers the requests behind the home and "my" screens: banners, course types, server status,
 * activities, the default shop for a location, the first page of clubs, and cancellation of a
 * booking or a waiting entry. The no-argument calls create the SmartService proxy directly. The
 * others first fill a parameter map from HttpInstance. Every method composes SchedulerTransformer
 * with the Context and returns a lazy Observable, so these requests can be subscribed to
 * independently and in any order.
 */
package com.lanlatra.yyoga.ui.model;

import android.content.Context;

import com.valtemex.base.ui.contract.BaseModel;
import com.lanlatra.yyoga.bean.ActivityBean;
import com.lanlatra.yyoga.bean.BannerBrean;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.ClassTypeBean;
import com.lanlatra.yyoga.bean.HomeCourseDataBean;
import com.lanlatra.yyoga.bean.HomeInfoBean;
import com.lanlatra.yyoga.bean.Pages;
import com.lanlatra.yyoga.bean.ShopBean;
import com.lanlatra.yyoga.net.http.HttpInstance;
import com.lanlatra.yyoga.net.http.SmartService;
import com.lanlatra.yyoga.net.transformer.SchedulerTransformer;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeModel implements BaseModel {
    //首页banner
    public Observable<BaseDTO<List<BannerBrean>>> getIndexBanner(Context context)  {
        // Takes no parameters, so every caller receives the same banner list.
        return HttpInstance.getInstance()
                .getRetrofit()
                .create(SmartService.class)
                .getIndexBanner()
                .compose(new SchedulerTransformer<BaseDTO<List<BannerBrean>>>(context));
    }

    //首页课程类型
    public Observable<BaseDTO<List<ClassTypeBean>>> getClassType(Context context) {
        return HttpInstance.getInstance()
                .getRetrofit()
                .create(SmartService.class)
                .getClassType()
                .compose(new SchedulerTransformer<BaseDTO<List<ClassTypeBean>>>(context));
    }

    //服务器状态
    public Observable<BaseDTO<String>> getStatus(Context context) {
        // The status comes back as a plain String inside BaseDTO, with no bean of its own.
        return HttpInstance.getInstance()
                .getRetrofit()
                .create(SmartService.class)
                .getStatus()
                .compose(new SchedulerTransformer<BaseDTO<String>>(context));
    }

    //首页活动
    public Observable<BaseDTO<List<ActivityBean>>> getIndexActivity(Context context) {
        return HttpInstance.getInstance()
                .getRetrofit()
                .create(SmartService.class)
                .getIndexActivity()
                .compose(new SchedulerTransformer<BaseDTO<List<ActivityBean>>>(context));
    }



    //默认门店
    public Observable<BaseDTO<HomeCourseDataBean>> getDefaultShop(Context context, Double latitude, Double longitude) {
        // latitude and longitude are boxed Doubles, so a null coordinate is put into the map as is
        // rather than failing here.
        Map<String, Object> map = HttpInstance.getInstance().getMap();
        map.put("latitude", latitude);
        map.put("longitude", longitude);
        return HttpInstance.getInstance()
                .getRetrofit()
                .create(SmartService.class)
                .getDefaultShop(map)
                .compose(new SchedulerTransformer<BaseDTO<HomeCourseDataBean>>(context));
    }

    //机构列表
    public Observable<BaseDTO<Pages<ShopBean>>> getSchoolClubs(Context context) {
        Map<String, Object> map = HttpInstance.getInstance().getMap();
        // The page is fixed at 1 with size 10, so this method can return at most the first 10
        // clubs and offers no way to ask for more.
        map.put("pageNum", 1);
        map.put("pageSize", 10);
        return HttpInstance.getInstance()
                .getRetrofit()
                .create(SmartService.class)
                .getSchoolClubs(map)
                .compose(new SchedulerTransformer<BaseDTO<Pages<ShopBean>>>(context));
    }
    //取消已经上约课、直播等
    public Observable<BaseDTO> cancelBook(Context context,String bookingId){
        HashMap<String, Object> map = HttpInstance.getInstance().getMap();
        // Takes a bookingId and returns an untyped BaseDTO, so callers see only the wrapper
        // fields.
        map.put("bookingId",bookingId);
        return HttpInstance.getInstance()
                .getRetrofit()
                .create(SmartService.class)
                .cancelBook(map)
                .compose(new SchedulerTransformer<BaseDTO>(context));
    }
    //取消等待课程
    public Observable<BaseDTO> cancelWaiting(Context context,String waitingId){
        HashMap<String, Object> map = HttpInstance.getInstance().getMap();
        // A waiting entry is cancelled by its own waitingId, which is separate from the bookingId
        // used by cancelBook.
        map.put("waitingId",waitingId);
        return HttpInstance.getInstance()
                .getRetrofit()
                .create(SmartService.class)
                .cancelWaiting(map)
                .compose(new SchedulerTransformer<BaseDTO>(context));
    }
    //我的首页信息
    public Observable<BaseDTO<HomeInfoBean>> getMyHomeInfo(Context context){
        // Like the other no-argument calls, the request carries no parameters of its own.
        return HttpInstance.getInstance()
                .getRetrofit()
                .create(SmartService.class)
                .getMyHomeInfo()
                .compose(new SchedulerTransformer<BaseDTO<HomeInfoBean>>(context));

    }


}
