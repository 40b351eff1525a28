/*
 * One point-record row: the order it comes from, its description, the point change and its
 * creation time, each held as a string.
 */
package com.lanlatra.yyoga.bean;

public class PointRecordBean {
    private String orderId;
    private String description;
    private String changeScore;
    private String createTime;

    public String getOrderId() {
        return orderId;
    }

    public String getDescription() {
        return description;
    }

    public String getChangeScore() {
        return changeScore;
    }

    public String getCreateTime() {
        return createTime;
    }
}
