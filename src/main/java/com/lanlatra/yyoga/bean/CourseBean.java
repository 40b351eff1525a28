/*
 * Describes one scheduled class: ids for the class, schedule, booking, waiting entry, club and
 * teacher, plus timing, capacity, status codes, prices and action links. Every field but actionNum
 * is a String, including counts, prices and status codes, so callers compare or parse text rather
 * than numbers. likeFlag alone starts with a value, "0", so it is not null unless set that way.
 * toString renders every field as name/value pairs.
 */
package com.lanlatra.yyoga.bean;

import java.io.Serializable;

public class CourseBean implements Serializable {

    /**
     * scheduleId : 排期课程ID
     * classId : 课程ID
     * memberId : 用户ID
     * goodsId : 商品ID
     * phaseId : 排课ID
     * clubId : 门店ID
     * bookingId : 预约ID
     * teacherId : 老师ID
     * waitingUrl : 候补地址链接
     * waitingId : 候补ID
     * className : 课程名称
     * classDate : 课程日期
     * maxStudents : 课程最大人数
     * classLabel : 课程标签
     * maxWaitingStudents : 课程最大候补人数
     * startTime : 课程开始时间
     * endTime : 课程结束时间
     * bookedStudents : 预约课程人数
     * clubName : 门店名称
     * teacherName : 老师名称
     * bookingCount : 预约课程数量
     * levelName : 课程难度名称
     * levelCode : 课程难度标识
     * bookingStatus : 是否被预约（0：可以预约，1：已经预约，2：候补中,3:预约人数已满，只剩候补字样，4：预约结束，候补人数未满，预约和候补两个按钮可点击展示，5：预约结束，候补人数已满，只剩候补按钮，6：预约已开启，但候补未开启，不可出现预约或候补按钮，7:正常状态，预约按钮可点击 8：提前预约)
     * waitingStatus : 是否被候补（0：没有候补，1：候补中）
     * indexNum : 候补顺位
     * languageOfInstruction : 上课语种
     * teacherPicture : 老师头像
     * scheduleStatus : 类型（可预约和不可预约）1为可预约，2为不可预约
     * teacherDetailUrl : 排期老师详情页地址链接
     * actionNum : 动作库ID
     * actionName : 动作库名称
     * clubShortName : 门店简称
     * clubAddress : 门店地址
     * classDuration : 课程时长
     * clubBrand : 参照classDetailVO-showVO里的brandName
     * standardPrice : 参照classDetailVO-showVO里的standardPrice
     * price : 参照classDetailVO-showVO里的memberPrices
     * studioName : 参照classDetailVO-showVO里的studioName
     * detailUrl : 跳转地址
     * bookingUrl : 预约按钮链接
     * gotoClubUrl : 前往门店按钮链接
     * *
     * 是否已取消点赞
     */
    public String likeFlag="0";


    public String scheduleId;
    public String classId;
    public String memberId;
    public String goodsId;
    public String phaseId;
    public String clubId;
    public String bookingId;
    public String teacherId;
    public String waitingUrl;
    public String waitingId;
    public String className;
    public String classDate;
    public String maxStudents;
    public String classLabel;
    public String maxWaitingStudents;
    public String startTime;
    public String endTime;
    /**
     * Capacity counts are strings too; comparing bookedStudents with maxStudents, for instance 12
     * against 15, needs both parsed first, because as strings "12" sorts before "9".
     */
    public String bookedStudents;
    public String clubName;
    public String teacherName;
    public String bookingCount;
    public String levelName;
    public String levelCode;
    /**
     * Held as text, so a code such as 3 arrives as the string "3" and must be compared with equals
     * or parsed, never with ==.
     */
    public String bookingStatus;
    public String waitingStatus;
    public String indexNum;
    public String languageOfInstruction;
    public String teacherPicture;
    public String scheduleStatus;
    public String teacherDetailUrl;
    /**
     * The only numeric field, defaulting to 0 when never set.
     */
    public int actionNum;
    public String actionName;
    public String clubShortName;
    public String clubAddress;
    public String classDuration;
    public String clubBrand;
    public String standardPrice;
    /**
     * Prices are strings as received; no rounding or currency handling happens here.
     */
    public String price;
    public String studioName;
    public String detailUrl;
    public String bookingUrl;
    public String gotoClubUrl;

    /**
     * Renders every field, likeFlag last, as name='value', with actionNum unquoted. Null fields
     * print as the text null, so a half-filled bean still prints: one with only scheduleId set to
     * 7 shows scheduleId='7', then fields reading 'null', and ends likeFlag='0'.
     */
    @Override
    public String toString() {
        return "CourseBean{" +
                "scheduleId='" + scheduleId + '\'' +
                ", classId='" + classId + '\'' +
                ", memberId='" + memberId + '\'' +
                ", goodsId='" + goodsId + '\'' +
                ", phaseId='" + phaseId + '\'' +
                ", clubId='" + clubId + '\'' +
                ", bookingId='" + bookingId + '\'' +
                ", teacherId='" + teacherId + '\'' +
                ", waitingUrl='" + waitingUrl + '\'' +
                ", waitingId='" + waitingId + '\'' +
                ", className='" + className + '\'' +
                ", classDate='" + classDate + '\'' +
                ", maxStudents='" + maxStudents + '\'' +
                ", classLabel='" + classLabel + '\'' +
                ", maxWaitingStudents='" + maxWaitingStudents + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", bookedStudents='" + bookedStudents + '\'' +
                ", clubName='" + clubName + '\'' +
                ", teacherName='" + teacherName + '\'' +
                ", bookingCount='" + bookingCount + '\'' +
                ", levelName='" + levelName + '\'' +
                ", levelCode='" + levelCode + '\'' +
                ", bookingStatus='" + bookingStatus + '\'' +
                ", waitingStatus='" + waitingStatus + '\'' +
                ", indexNum='" + indexNum + '\'' +
                ", languageOfInstruction='" + languageOfInstruction + '\'' +
                ", teacherPicture='" + teacherPicture + '\'' +
                ", scheduleStatus='" + scheduleStatus + '\'' +
                ", teacherDetailUrl='" + teacherDetailUrl + '\'' +
                ", actionNum=" + actionNum +
                ", actionName='" + actionName + '\'' +
                ", clubShortName='" + clubShortName + '\'' +
                ", clubAddress='" + clubAddress + '\'' +
                ", classDuration='" + classDuration + '\'' +
                ", clubBrand='" + clubBrand + '\'' +
                ", standardPrice='" + standardPrice + '\'' +
                ", price='" + price + '\'' +
                ", studioName='" + studioName + '\'' +
                ", detailUrl='" + detailUrl + '\'' +
                ", bookingUrl='" + bookingUrl + '\'' +
                ", gotoClubUrl='" + gotoClubUrl + '\'' +
                ", likeFlag='" + likeFlag + '\'' +
                '}';
    }
}
