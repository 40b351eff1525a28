/*
 * Two values read from a notification: an int jump type and a link.
 */
package com.lanlatra.yyoga.bean;

import java.io.Serializable;

public class NotifyExtraBean implements Serializable {
    public int  type;//点击推送后的跳转类型
    public String  urlLink;//跳转页面的链接
}
