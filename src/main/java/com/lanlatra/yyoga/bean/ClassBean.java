package com.lanlatra.yyoga.bean;

import java.io.Serializable;

public class ClassBean implements Serializable {



    /**
     * goodsId : 商品id
     * goodsTitle : 商品名称
     * goodsType : 商品类型
     * goodsImg : 商品图片
     * standardPrice : 划线价,原价
     * price : 优惠价/单独售卖的价格
     * squareImg : 小方图图片
     * memberPrice : 现金价格(会员可以用优惠券之前的价格)
     * pointPrice : 积分价格
     * clubsName : 门店名称
     * clubIds : 门店id(;分割)
     * clubsAddress : 门店地址
     * clubsLocation : 门店位置
     * teacherId : 老师ID
     * teacherName : 老师名称
     * teacherCountry : 老师国家
     * teachingYears : 老师教学年数
     * classCount : 课程总节数
     * startDate : 活动开始日期
     * endDate : 活动截至日期
     * isActivity : 是否是活动
     * activityName : 活动名称
     * activityDesc : 活动描述
     * operatingPoint : 可获取积分
     * isHotTag : 是否有热门标签
     * hotTagName : 热门标签名称
     * givenPointStatus : 赠送积分状态 0未赠送 1已赠送 2不赠送
     * value : 私教课赠送课的可预约属性 1可预约 2不可预约
     * detailUrl : 详情url
     * contentTypes : 标签(;分割)
     * courseType : 课程类型：1.正常销售课程 2.体验课
     */

    public String goodsId;
    public String goodsTitle;
    public String goodsType;
    public String goodsImg;
    public String standardPrice;
    public String price;
    public String squareImg;
    public String memberPrice;
    public String pointPrice;
    public String clubsName;
    /**
     * clubIds holds several ids joined by ';'. For example, "12;15" splits into two clubs.
     */
    public String clubIds;
    public String clubsAddress;
    public String clubsLocation;
    public String teacherId;
    public String teacherName;
    public String teacherCountry;
    public String teachingYears;
    /**
     * An int, so a missing value reads as 0, not null.
     */
    public int classCount;
    public String startDate;
    public String endDate;
    public String isActivity;
    public String activityName;
    public String activityDesc;
    public String operatingPoint;
    public String isHotTag;
    public String hotTagName;
    /**
     * An int, so it is 0 when the key is absent.
     */
    public int isMember;
    /**
     * The documented values are 0 (not given), 1 (given) and 2 (not to be given).
     */
    public int givenPointStatus;
    /**
     * The documented values are 1 (can be booked) and 2 (cannot be booked).
     */
    public int value;
    public String detailUrl;
    /**
     * Tags are joined by ';' in the same way as clubIds.
     */
    public String contentTypes;
    /**
     * A String that holds "1" for a normal course or "2" for a trial course.
     */
    public String courseType;
    public String languageOfInstruction;




}
