/*
 * A filter menu group: title fields, its FilterBean options, and a selectSize counter that starts
 * at 0 and that this class never updates.
 */
package com.lanlatra.yyoga.bean;

import java.io.Serializable;
import java.util.List;

public class ScheduleMenuBean implements Serializable {
    public int selectSize=0;

    /**
     * titleId : 课种课方向
     * titleName : 课种课方向
     * titleType : 课种课方向
     * filter : [{"dictValue":"课方向","dictName":"课方向"}]
     */


    public String titleId;
    public String titleName;
    public String titleType;
    public List<FilterBean> filter;




}
