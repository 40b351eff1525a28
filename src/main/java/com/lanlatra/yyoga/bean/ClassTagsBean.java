package com.lanlatra.yyoga.bean;

import java.io.Serializable;
import java.util.List;

public class ClassTagsBean implements Serializable {


    /**
     * contentTypeId : 课种ID
     * contentTypeName : 课程
     * dictValue : 课种标识
     * dictName : 课种类目和
     * subTags : 课种列表
     */

    public String contentTypeId;
    public String contentTypeName;
    public String dictValue;
    public String dictName;
    public List<DictNameBean> subTags;
    /**
     * A Boolean wrapper that starts as false. Assigning null later would make unboxing throw.
     */
    public Boolean  checked=false;

}
