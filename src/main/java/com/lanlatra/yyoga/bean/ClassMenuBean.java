/*
 * Pairs a menu entry's id and display name with a selection flag and a list of CourseBean items,
 * all behind plain getters and setters.
 */
package com.lanlatra.yyoga.bean;

import java.io.Serializable;
import java.util.List;

public class ClassMenuBean implements Serializable {
    private boolean isSelected;//用于标记状态
    private String classmenuIdName;//状态类型名称
    private String classmenuId;//状态
    private List<CourseBean> courseBean;

    public boolean isSelected()
    {
        return isSelected;
    }

    public void setSelected(boolean selected)
    {
        isSelected = selected;
    }

    public String getClassmenuIdName() {
        return classmenuIdName;
    }

    public void setClassmenuIdName(String classmenuIdName) {
        this.classmenuIdName = classmenuIdName;
    }

    public String getClassmenuId() {
        return classmenuId;
    }

    public void setClassmenuId(String classmenuId) {
        this.classmenuId = classmenuId;
    }

    /**
     * The course list is read and written through getStoreDetail and setStoreDetail, which store
     * the list reference itself, so later changes to that list show through this object.
     */
    public List<CourseBean> getStoreDetail() {
        return courseBean;
    }

    public void setStoreDetail(List<CourseBean> storeDetailList) {
        this.courseBean = storeDetailList;

    }
}
