/*
 * Status with button, image, message and title; the constructor sets all four strings to empty, so
 * none starts null and the button starts hidden.
 */
package com.lanlatra.yyoga.bean;

import java.io.Serializable;

public class ScheduleStatusBean implements Serializable {

    public int status;
    public String button;//按钮,值为detailUrl:按钮打开详情url,不为空:按钮打开详情url     为空:按钮不显示
    public String imageUrl;//大图url
    public String message;//提示信息
    public String title;//标题

    public ScheduleStatusBean() {
        button = "";
        imageUrl = "";
        message = "";
        title = "";
    }
}
