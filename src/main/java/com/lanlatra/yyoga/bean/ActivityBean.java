package com.lanlatra.yyoga.bean;

import java.io.Serializable;

/**
 * Holds one activity entry. Every field is a String and stays null when the response leaves it
 * out.
 */
public class ActivityBean implements Serializable {

    /**
     * activityId : 活动id
     * title : 宣传标语
     * subtitle : 子标语
     * fileId : 图片id
     * fileName : 图片名
     * fileUrl : 图片的网络路径
     * filePath : 图片的本地路径
     * sumary : 简要说明
     * uri : uri
     * detailUrl : 详情url
     * detail : 活动详情
     */

    public String activityId;
    public String title;
    public String subtitle;
    public String fileId;
    public String fileName;
    public String fileUrl;
    public String filePath;
    /**
     * The field name is kept as written because the key has the same spelling.
     */
    public String sumary;
    public String uri;
    public String detailUrl;
    public String detail;

}
