package com.lanlatra.yyoga.bean;

import java.io.Serializable;

/**
 * Every field is a String, including the dates, times and prices.
 */
public class MyClassesBean  implements Serializable {

    /**
     * classLabel : 标签
     * startTime : 开始时间
     * clubBrand : 体育馆标签
     * endTime : 结束时间
     * standardPrice : 原价
     * teacherId : 老师ID
     * startDate : 有效期开始
     * clubId : 门店ID
     * endDate : 有效期结束
     * price : 现价
     * detailUrl : 详情地址链接
     * teacherPicture : 老师头像
     * clubAddress : 门店地址
     * goodsName : 商品名称
     * className : 班级名称
     * goodsId : 商品ID
     * goodsPhaseId : 商品阶段ID
     */

    public String classLabel;
    public String startTime;
    public String clubBrand;
    public String endTime;
    public String standardPrice;
    public String teacherId;
    public String startDate;
    public String clubId;
    public String endDate;
    public String price;
    public String detailUrl;
    public String teacherPicture;
    public String clubAddress;
    public String goodsName;
    public String className;
    public String goodsId;
    public String goodsPhaseId;
}
