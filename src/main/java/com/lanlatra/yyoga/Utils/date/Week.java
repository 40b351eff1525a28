/*
 * Gives each weekday a one-character Chinese label and a three-letter English name;
 * DateUtil.getWeekTime indexes values() with DAY_OF_WEEK minus one, so the constant order must
 * stay Sunday through Saturday.
 */
package com.lanlatra.yyoga.Utils.date;

/**
 * A weekday, in Calendar.DAY_OF_WEEK order (Sunday first).
 */
public enum Week {
    SUNDAY("日", "Sun"),
    MONDAY("一", "Mon"),
    TUESDAY("二", "Tue"),
    WEDNESDAY("三", "Wed"),
    THURSDAY("四", "Thu"),
    FRIDAY("五", "Fri"),
    SATURDAY("六", "Sat");

    private final String chineseNumber;
    private final String shortName;

    Week(String chineseNumber, String shortName) {
        this.chineseNumber = chineseNumber;
        this.shortName = shortName;
    }

    public String getChineseNumber() {
        return chineseNumber;
    }

    public String getShortName() {
        return shortName;
    }
}
