package com.lanlatra.yyoga.bean;

import java.io.Serializable;

public class GoodBean implements Serializable {

    /**
     * goodsId : 商品id
     * goodsTitle : 商品名称
     * goodsImg : 商品图片
     * goodsType : 商品类型
     * standardPrice : 优惠价
     * price : 现金价格
     * activityName : 活动名称
     * isActivity : 是否是活动
     * activityDesc : 活动描述
     * payUrl : 支付地址链接
     * detailUrl : 详情地址链接
     * isHot : 是否是热门
     * memberType : 用户是否是会员
     * "likeFlag":"是否已取消点赞
     */

    public String goodsId;
    public String goodsTitle;
    public String goodsImg;
    public String goodsType;
    /**
     * Here standardPrice is documented as the discounted price, which differs from ClassBean's
     * meaning.
     */
    public String standardPrice;
    public String price;
    public String activityName;
    public String isActivity;
    public String activityDesc;
    public String payUrl;
    public String detailUrl;
    public String isHot;
    /**
     * An int, so it is 0 when absent.
     */
    public int memberType;
    /**
     * Has no default, so it is null when absent, unlike CourseBean's "0".
     */
    public String likeFlag;


}
