package com.lanlatra.yyoga.bean;

import java.io.Serializable;

/**
 * Holds a filter's id, name and type, with no selection state.
 */
public class FilterItemBean implements Serializable {


    /**
     * titleId : 场地
     * titleName : 场地
     * titleType : 场地
     */

    public String titleId;
    public String titleName;
    public String titleType;
}
