package com.lanlatra.yyoga.bean;

import java.io.Serializable;

public class OrderBean implements Serializable {


    /**
     * goodsCount : 1
     * classStartDate : 开放时间
     * showImg : 展示图片
     * orderId : 商品id
     * goodsProps : 商品属性
     * isActivity : 是否是活动
     * activityDesc : 活动描述
     * detailUrl : 详情地址
     * orderCode : 订单编号
     * orderStatus : 订单状态  0：未支付  1：已支付  2：已关闭  3：退款中
     * classEndDate : 截止时间
     * showTitle : 商品名称
     * activityName : 活动名称
     * orderAmount : 订单总金额
     * standardPrice : 优惠价
     * clubsLocation : 门店地址
     * price : 现金价格
     */

    public String goodsCount;
    public String classStartDate;
    public String showImg;
    public String orderId;
    public String goodsProps;
    public String isActivity;
    public String activityDesc;
    public String detailUrl;
    public String orderCode;
    /**
     * Documented values are 0 (unpaid), 1 (paid), 2 (closed) and 3 (refund in progress).
     */
    public int orderStatus;
    public String classEndDate;
    public String showTitle;
    public String activityName;
    public String orderAmount;
    public String standardPrice;
    public String clubsLocation;
    public String price;


}
