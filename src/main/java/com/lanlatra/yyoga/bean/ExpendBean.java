/*
 * Wraps a status code and message with a next-class date and a ScheduleStatusBean.
 */
package com.lanlatra.yyoga.bean;

import java.io.Serializable;

public class ExpendBean implements Serializable {

    public String message;
    public  long  nextClassDate;
    public  ScheduleStatusBean  scheduleStatus;
    public int status;


}
