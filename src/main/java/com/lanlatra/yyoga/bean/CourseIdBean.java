/*
 * Carries a schedule id together with an action's number and name.
 */
package com.lanlatra.yyoga.bean;

import java.io.Serializable;

public class CourseIdBean implements Serializable {
    public  String  scheduleId;
    public  String  actionName;
    public  int  actionNum;
}
