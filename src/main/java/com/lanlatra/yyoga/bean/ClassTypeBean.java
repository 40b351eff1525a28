package com.lanlatra.yyoga.bean;

import java.io.Serializable;

/**
 * Holds one course type. dictValue links it to its parent category.
 */
public class ClassTypeBean implements Serializable {

    /**
     * typeId : 课程id
     * name : 名字
     * dictValue : 大类id
     * fileUrl : 图片的网络路径
     * detailUrl : 详情url
     */
    public String typeId;
    public String name;
    public String dictValue;
    public String fileUrl;
    public String detailUrl;

}
