/*
 * Describes an entry with text, a url, an int id and an int drawable. Four constructors set
 * different subsets of the fields, and any field a constructor skips stays null or 0;
 * PlateBean(int), for instance, leaves name, title and url null and id at 0.
 */
package com.lanlatra.yyoga.bean;

import java.io.Serializable;

public class PlateBean implements Serializable {

    /**
     * desc : 版块描述
     * icon : 版块图标id
     * title : 版块名称
     * url : 点击跳转url
     */

    public String desc;
    public String icon;
    public String title;
    public String url;

    /**
     * The only constructor that sets all seven fields.
     */
    public  PlateBean(int id, String name, int drawable, String icon, String title, String url, String desc){
        this.id = id;
        this.name = name;
        this.drawable = drawable;
        this.icon=icon;
        this.title=title;
        this.url=url;
        this.desc=desc;
    }





    public  PlateBean(String name, int drawable){
        this.name = name;
        this.drawable = drawable;
    }

    public PlateBean(int id, String name, int drawable) {
        this.id = id;
        this.name = name;
        this.drawable = drawable;
    }

    public  PlateBean(int drawable){
        this.drawable = drawable;
    }

    public  String name;
    public  int id;
    public  int drawable;
}
