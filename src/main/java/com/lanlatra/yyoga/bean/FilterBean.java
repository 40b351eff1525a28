/*
 * A selectable filter node whose filter list holds child FilterBean items, so filters can nest to
 * any depth; the only constructor sets the selection flag.
 */
package com.lanlatra.yyoga.bean;

import java.util.List;

public class FilterBean extends BaseChoseBean {

    /**
     * titleId : 课种课方向
     * titleName : 课种课方向
     * titleType : 课方向
     */

    public String titleId;
    public String titleName;
    public String titleType;
    public List<FilterBean> filter;




    public FilterBean(boolean selected) {
        super(selected);
    }
}
