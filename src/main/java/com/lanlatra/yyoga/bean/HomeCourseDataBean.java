/*
 * Groups lists of courses and activities with one club, one booked class and a booked-class count.
 */
package com.lanlatra.yyoga.bean;

import java.io.Serializable;
import java.util.List;

public class HomeCourseDataBean implements Serializable{

    public List<CourseBean> schedule;
    public List<ActivityBean> activity;
    public  ShopBean club;
    public ReservationBean bookedClass;
    public  int bookedCount;
}
