/*
 * Declares the app's HTTP endpoints for Retrofit: an implementation built from one of
 * HttpInstance's Retrofit objects turns each method into an Observable that sends the request when
 * subscribed. The Gson converter decodes each reply, mostly into a BaseDTO wrapper whose code the
 * RequestSubscriber family checks. Most POST methods take a Map sent as the JSON body, such as one
 * from HttpInstance.getMap. Relative paths resolve against that Retrofit's base URL, the leading
 * slash in /other/getstatus resolves from the host root, and the @Url methods use the full URL
 * given instead of the base. fitApp decodes into BaseFitAppBean, not BaseDTO, so only an observer
 * that does not cast to BaseDTO, like RequestFitSubscriber, can take it, and several methods share
 * one path, such as collection/list, differing only in the item type the reply is decoded into.
 */
package com.lanlatra.yyoga.net.http;

import com.lanlatra.yyoga.bean.AccountBean;
import com.lanlatra.yyoga.bean.ActivityBean;
import com.lanlatra.yyoga.bean.AdvertiesBean;
import com.lanlatra.yyoga.bean.BannerBrean;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.BaseFitAppBean;
import com.lanlatra.yyoga.bean.CheckVersionEntity;
import com.lanlatra.yyoga.bean.ClassBean;
import com.lanlatra.yyoga.bean.ClassTagsBean;
import com.lanlatra.yyoga.bean.ClassTypeBean;
import com.lanlatra.yyoga.bean.CouponBean;
import com.lanlatra.yyoga.bean.CourseBean;
import com.lanlatra.yyoga.bean.DictNameBean;
import com.lanlatra.yyoga.bean.GoodBean;
import com.lanlatra.yyoga.bean.HistoryBean;
import com.lanlatra.yyoga.bean.HomeCourseDataBean;
import com.lanlatra.yyoga.bean.HomeInfoBean;
import com.lanlatra.yyoga.bean.LaunchBean;
import com.lanlatra.yyoga.bean.MembershipBean;
import com.lanlatra.yyoga.bean.MessageBean;
import com.lanlatra.yyoga.bean.MyClassesBean;
import com.lanlatra.yyoga.bean.OrderBean;
import com.lanlatra.yyoga.bean.Page;
import com.lanlatra.yyoga.bean.Pages;
import com.lanlatra.yyoga.bean.PointRecordBean;
import com.lanlatra.yyoga.bean.ProtocolBean;
import com.lanlatra.yyoga.bean.ReservationBean;
import com.lanlatra.yyoga.bean.ScheduleMenuBean;
import com.lanlatra.yyoga.bean.ShopBean;
import com.lanlatra.yyoga.bean.TutorBean;
import com.lanlatra.yyoga.bean.UserBean;
import com.lanlatra.yyoga.bean.UserInfoEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * APP接口设置
 */

public interface SmartService {
    /** 获取app公共网址 */
    @GET
    @Streaming
    Observable<BaseDTO> getBanner(@Url String url);

    /** 获取验证码 */
    @GET
    @Streaming
    Observable<BaseDTO<Void>> getCode(@Url String url);

    /** 获取app状态*/
    @GET("/other/getstatus")
    Observable<BaseDTO<String>> getStatus();

    /**
     * 登录
     */
    @POST("oauth/login")
    Observable<BaseDTO<UserInfoEntity>> loginTask(@Body Map<String, Object> map);

    /** 提交注册信息*/
    @POST("oauth/register")
    Observable<BaseDTO<UserInfoEntity>> registTask(@Body Map<String, Object> map );

    /**
     * Posts the map as the JSON body, like loginTask and registTask, and decodes a UserInfoEntity
     * payload; the Gson instance built in HttpInstance does not enable serializeNulls, so a key
     * mapped to null is dropped from the body rather than sent as null.
     */
    @POST("oauth/resetPassword")
    Observable<BaseDTO<UserInfoEntity>> resetPassword(@Body Map<String, Object> map );

    /**
     * Sends the caller's map as JSON and decodes a single ProtocolBean; no keys are fixed here, so
     * the caller's map alone decides what the body holds.
     */
    @POST("sys/agreement")
    Observable<BaseDTO<ProtocolBean>> gotoProtocol(@Body Map<String, Object> map );




    /**
     * Has no parameters, so Retrofit sends this POST with an empty body, and the only
     * caller-specific data is the headers the HttpInstance interceptor adds, including
     * Authorization-token when a token is stored. The Void type argument leaves no typed payload,
     * so callers can read only the wrapper.
     */
    @POST("oauth/logout")
    Observable<BaseDTO<Void>> logout();

    /**
     * 获取学校所有的club
     */
    @POST("school/clubs")
    Observable<BaseDTO<Pages<ShopBean>>> getSchoolClubs(@Body Map<String, Object> map);


    /**
     * 获取学校的banner
     */
    @POST("index/home/getIndexBanner")
    Observable<BaseDTO<List<BannerBrean>>> getIndexBanner();

    /**
     * 获取学校的活动
     */
    @POST("index/home/getIndexActivity")
    Observable<BaseDTO<List<ActivityBean>>> getIndexActivity();

    /**
     * 获取课程类型
     */
    @POST("index/home/getClassType")
    Observable<BaseDTO<List<ClassTypeBean>>> getClassType();

    /**
     * 获取课程详情
     */
    @POST("customers/classes/getClassesDetails")
    Observable<BaseDTO<CourseBean>> getClassesDetails(@Body Map<String, Object> map);

    /**
     * 获取课程分类标签
     */
    @POST("product/goods/classTags")
    Observable<BaseDTO<List<ClassTagsBean>>> getClassTags();

    /**
     * 获取课程
     */
    @POST("index/home/data")
    Observable<BaseDTO<HomeCourseDataBean>> getDefaultShop(@Body Map<String, Object> map);

    /**
     * 获取商品分类
     */
    @POST("product/goods/class")
    Observable<BaseDTO<Page<ClassBean>>> getGoodsClass(@Body Map<String, Object> map);
    /**
     * 获取商品分类标签
     */
    @POST("product/goods/goodsTags")
    Observable<BaseDTO<List<DictNameBean>>> getGoodsTags();


    /**
     * 获取商品
     */
    @POST("product/goods")
    Observable<BaseDTO<Page<GoodBean>>> getProduct(@Body Map<String, Object> map);

    /**
     * 获取预约页面的banner
     */
    @POST("customers/classes/scheduleBanner")
    Observable<BaseDTO<List<BannerBrean>>> getRervationBanner();


    /**
     * 获取分类列表
     */
    @POST("list/contentType")
    Observable<BaseDTO<List<ClassTagsBean>>> getListContentType();

    /**
     * 获取预约课程标签
     */
    @POST("customers/classes/getScheduleMenu")
    Observable<BaseDTO<List<ScheduleMenuBean>>> getScheduleMenu();

    /**
     * 获取课程时刻表
     */
    @POST("customers/classes/getSchedule")
    Observable<BaseDTO<Pages<CourseBean>>> getSchedule(@Body Map<String, Object> map);

    /**
     * 获取我的首页信息
     */
    @POST("customers/members/getMyHomeInfo")
    Observable<BaseDTO<HomeInfoBean>> getMyHomeInfo();


    /**
     * 获取我的
     */
    @POST("customers/members/getMyInfo")
    Observable<BaseDTO<UserBean>> getUserInfo();


    /**
     * 获取余额
     */
    @POST("account")
    Observable<BaseDTO<AccountBean>> getBalance();

    /**
     * 获取余额记录
     */
    @POST("account/balance/history")
    Observable<BaseDTO<Page<HistoryBean>>> getbalanxceHistory(@Body Map<String, Object> map);

    /**
     * 获取余额订单
     */
    @POST("account/balanceOrder")
    Observable<BaseDTO<Page<OrderBean>>> getbalanceOrder(@Body Map<String, Object> map);

    /**
     * 获取积分记录
     */
    @POST("account/points/history")
    Observable<BaseDTO<Page<PointRecordBean>>> getPointRecord(@Body Map<String, Object> map);

    /**
     * 预约
     */
    @POST("customers/members/getMyBooked")
    Observable<BaseDTO<Pages<ReservationBean>>> getSubscribeList(@Body Map<String, Object> map);

    /**
     * 我的课预约记录
     */
    @POST("customers/members/getMyAttended")
    Observable<BaseDTO<Pages<ReservationBean>>> getCourseRecode(@Body Map<String, Object> map);

    /**
     * 消息查询
     */
    @POST("customerMessage/getCustomerMessage")
    Observable<BaseDTO<Pages<MessageBean>>> getMsg(@Body Map<String, Object> map);


    /**
     * 获得我的商品
     */
    @POST("customers/members/getMyGoodsClasses")
    Observable<BaseDTO<Pages<MyClassesBean>>> getMyClass(@Body Map<String, Object> map);


    /**
     * 取消预约课程
     */
    @POST("customers/book/cancel")
    Observable<BaseDTO> cancelBook(@Body Map<String, Object> map);


    /**
     * 使用可用会员卡
     */
    @POST("cards/getUsable")
    Observable<BaseDTO<List<GoodBean>>> getUsableCards(@Body Map<String, Object> map);


    /**
     * 取消排队
     */
    @POST("customers/book/cancelWaiting")
    Observable<BaseDTO> cancelWaiting(@Body Map<String, Object> map);

    /**
     * 签到
     */
    @GET("other/class/checkin")
    Observable<BaseDTO<String>> signIn(@Query("customerId") String customerId,
                                       @Query("origin") int origin,
                                       @Query("scheduleClassId") String scheduleClassId,
                                       @Query("courseNum") long  courseNum);

    /**
     * 会员卡
     */
    @POST("cards/myCards")
    Observable<BaseDTO<Page<MembershipBean>>> getClubCard(@Body Map<String, Object> map);

    /**
     * 私教
     */
    @POST("cards/myPrivateCards")
    Observable<BaseDTO<Page<MembershipBean>>> getMyprivateCard(@Body Map<String, Object> map);

    /**
     *设置默认会员卡
     */
    @POST("cards/setDefault")
    Observable<BaseDTO<String>>  setDetaultClubCard(@Body Map<String, Object> map);

    /**
     * 收藏课程
     */
    @POST("collection/list")
    Observable<BaseDTO<Page<CourseBean>>> getCollectMembership(@Body Map<String, Object> map);

    /**
     * 收藏商城
     */
    @POST("collection/list")
    Observable<BaseDTO<Page<GoodBean>>> getCollectGoods(@Body Map<String, Object> map);

    /**
     * 收藏门店
     */
    @POST("collection/list")
    Observable<BaseDTO<Page<ShopBean>>> getCollectStore(@Body Map<String, Object> map);

    /**
     * 收藏老师
     */
    @POST("collection/list")
    Observable<BaseDTO<Page<TutorBean>>> getCollectTutor(@Body Map<String, Object> map);

    /**
     * 添加收藏
     */
    @POST("collection/add")
    Observable<BaseDTO<Void>> addLike(@Body Map<String, Object> map);

    /**
     * 移除 收藏
     */
    @POST("collection/cancel")
    Observable<BaseDTO<Void>> cancelLike(@Body Map<String, Object> map);


    /**
     * 上传头像
     */
    @Multipart
    @POST("customers/members/updateCustomerImage")
    Observable<BaseDTO<String>> takeUploadImg(@Part List<MultipartBody.Part> files);

    /**
     * 更新用户信息
     */
    @POST("customers/members/updateMemberInfo")
    Observable<BaseDTO<String>> tekelUpInfo(@Body Map<String, Object> map);

    /**
     * 获取广告
     */
    @POST("sys/ad")
    Observable<BaseDTO<List<AdvertiesBean>>> getAppAd(@Body Map<String, Object> map);

    /**
     * Same path, body and result type as getAppVersion below, so the two send identical requests;
     * changing the path or type of one does not change the other.
     */
    @POST("sys/versionChange")
    Observable<BaseDTO<CheckVersionEntity>> getAppVersions(@Body Map<String, Object> map);

    /**
     * Duplicate of getAppVersions; callers may use either name.
     */
    @POST("sys/versionChange")
    Observable<BaseDTO<CheckVersionEntity>> getAppVersion(@Body Map<String, Object> map);

    /**
     * Returns one LaunchBean, while getAppAd on sys/ad returns a list of AdvertiesBean; the two
     * paths are separate endpoints.
     */
    @POST("sys/ad/launch")
    Observable<BaseDTO<LaunchBean>> getAdLaunch(@Body Map<String, Object> map);

    /**
     * 获取订单列表
     */
    @POST("customer/order/myOrder")
    Observable<BaseDTO<Page<OrderBean>>> getOrderList(@Body Map<String, Object> map);

    /**
     * 多部分表单提交
     */
    @Multipart
    @POST("api")
    Observable<BaseFitAppBean> fitApp(@PartMap Map<String, RequestBody> map);

    /**
     * 查询优惠券
     */
    @POST("coupon/coupons")
    Observable<BaseDTO<Page<CouponBean>>> coupons(@Body Map<String, Object> map);
}
