package com.lanlatra.yyoga.bean;

import java.io.Serializable;

public class ReservationBean implements Serializable {


    /**
     * appraiseStatus : 评价状态
     * startTime : 开始时间
     * clubBrand : 体育馆标签
     * endTime : 结束时间
     * classId : 班级id
     * scheduleType : 课程属性 1团体课 2私教课
     * teacherId : 老师ID
     * clubId : 门店ID
     * bookingId : 预约id
     * className : 班级名称
     * detailUrl : 跳转地址
     * scheduleId : 排期id
     * bookingLabel : 预约描述
     * teacherPicture : 老师头像
     * clubAddress : 门店地址
     * bookingStatus : 预约状态  是否被预约（1：已经预约，5：不再展示）
     * classDate : 课程时长
     * appraiseUrl : 评论跳转链接
     * teacherName : 老师名称
     * clubShortName : 门店简称
     * maxStudents : 人数
     * bookedStudents : 已约总人数
     */

    public int appraiseStatus;
    /**
     * Start and end are longs, so missing values read as 0.
     */
    public long startTime;
    public String clubBrand;
    public long endTime;
    public String classId;
    /**
     * Declared as a long, but only 1 (group class) and 2 (private class) are documented.
     */
    public long scheduleType;
    public String teacherId;
    public String clubId;
    public String bookingId;
    public String className;
    public String detailUrl;
    public String scheduleId;
    public String bookingLabel;
    public String teacherPicture;
    public String clubAddress;
    /**
     * "1" means booked and "5" means no longer shown.
     */
    public String bookingStatus;
    public String classDate;
    public String appraiseUrl;
    public String teacherName;
    public String clubShortName;
    public String maxStudents;
    public String bookedStudents;
    public String languageOfInstruction;
    public  String  levelName;
}
