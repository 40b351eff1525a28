package com.lanlatra.yyoga.bean;

import java.io.Serializable;
import java.util.List;

public class ShopBean  implements Serializable{


    /**
     * clubId : 店ID
     * logoPath : 头像图片路径
     * shortName : 门店简称
     * name : 门店名称
     * address : 门店地址
     * latitude : 纬度
     * longitude : 经度
     * clubDetails : 店铺详情
     * clubLabel : 店铺标签(页面通过;判断分表出来，就算有好几个，也不能超过一行)
     * detailUrl : 详情url
     */

    public String clubId;
    public String logoPath;
    public String shortName;
    public String name;
    public String address;
    public String clubDetails;
    public String brand;
    /**
     * Labels are joined by ';' and split on that character for display.
     */
    public String clubLabel;
    public String detailUrl;
    public List<FileBean> fileList;
    public  int  orderNum;
    /**
     * latitude is also 0 by default, so 0,0 means no position was sent.
     */
    public double  latitude;
    public double longitude = 0;// 经度据有默认值，则默认为零
    public String likeFlag;

}
