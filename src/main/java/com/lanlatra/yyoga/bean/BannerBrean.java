package com.lanlatra.yyoga.bean;

import java.io.Serializable;

/**
 * Holds one banner entry. All values are strings, including the numeric-looking ones.
 */
public class BannerBrean implements Serializable {

    /**
     * objId : 来源系统的对象id
     * code : 附件的code
     * cateName : 类目
     * title : 宣传标语
     * subtitle : 子标语
     * summary : 简要说明
     * detail : 详细信息
     * fileId : 图片id
     * fileName : 图片名
     * fileUrl : 图片的网络路径
     * filePath : 图片的本地路径
     * textPlacement : 字样放置
     * uri : uri
     * detailUrl : 详情url
     * moduleId : 模板id
     * status : 状态
     * remarks : 备注
     * gapTime : 停留的时间
     * moduleCateCode : 模块类型 3:首页 4:活动
     */

    public String objId;
    public String code;
    public String cateName;
    public String title;
    public String subtitle;
    public String summary;
    public String detail;
    public String fileId;
    public String fileName;
    public String fileUrl;
    public String filePath;
    public String textPlacement;
    public String uri;
    public String detailUrl;
    public String moduleId;
    public String status;
    public String remarks;
    /**
     * gapTime is text, so it must be parsed before it can be used as a duration.
     */
    public String gapTime;
    /**
     * Documented values are 3 and 4. The field is a String, so compare it with "3" or "4", not
     * with the int values.
     */
    public String moduleCateCode;

}
