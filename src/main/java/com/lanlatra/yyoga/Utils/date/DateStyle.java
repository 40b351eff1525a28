/*
 * Each constant wraps one SimpleDateFormat pattern string, read through getValue; DateUtil's
 * getDate overloads format with YYYY_MM_DD1.
 */
package com.lanlatra.yyoga.Utils.date;

/**
 * Date patterns for DateUtil.getFormatTime.
 */
public enum DateStyle {
    YYYY_MM_DD1("yyyy-MM-dd"),
    YYYY_MM_DD_EN("yyyy/MM/dd"),
    MM_DD_HH_MM_EN("MM/dd HH:mm"),
    HH_MM("HH:mm"),
    YYYY_MM_DD_HH_MM_EN("yyyy/MM/dd HH:mm");

    private final String value;

    DateStyle(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
