package com.lanlatra.yyoga.bean;

import java.io.Serializable;

public class MembershipBean implements Serializable {


    /**
     * clubs : 门店昵称
     * isDefault : 是否默认1（0：不是 1：是）
     * teacherName : 当前用户老师
     * cardType : 卡类型
     * isHot : 是否是热门
     * useDays : 使用天数
     * useNumbers : 已使用次数
     * expireStart : 有效期开始
     * expireEnd : 有效期结束
     * totalNumbers : 总次数
     * showImg : 显示图片
     * cardName : 卡名称
     * cardsLabel : 卡标签
     * cardsStatus : cardsStatus
     * detailUrl : 详情地址链接
     * cardsId : cardsId
     */

    public String clubs;
    /**
     * A String holding "0" (not default) or "1" (default).
     */
    public String isDefault;
    public String teacherName;
    public int cardType;
    public String isHot;
    /**
     * The numeric card fields are ints and longs, so missing values read as 0.
     */
    public int useDays;
    public int useNumbers;
    public long expireStart;
    public long expireEnd;
    public int totalNumbers;
    public String showImg;
    public String cardName;
    public String cardsLabel;
    /**
     * An int, so it is 0 when absent.
     */
    public int cardsStatus;
    public String detailUrl;
    public String cardsId;

}
