package com.lanlatra.yyoga.bean;

import java.io.Serializable;

public class TutorBean implements Serializable {


    /**
     * teacherId : 老师id
     * teacherName : 老师名称
     * teacherSect : 流派
     * yogaYears : 瑜伽年限
     * teacherLabel : 老师标签
     * teacherPicture : 老师头像
     * detailUrl : 详情地址链接
     *    * "likeFlag":"是否已取消点赞
     */

    public String teacherId;
    public String teacherName;
    public String teacherSect;
    /**
     * Years are kept as text, not as a number.
     */
    public String yogaYears;
    public String teacherLabel;
    public String teacherPicture;
    public String detailUrl;
    public String likeFlag;
    public  String  languageOfInstruction;

}
