package com.lanlatra.yyoga.Utils.date;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Date formatting and the seven-day strips of the schedule. Dates as text are "yyyy-MM-dd".
 */
public class DateUtil {

    /**
     * A new formatter is built on every call because SimpleDateFormat is not thread-safe. It uses
     * the default locale and time zone.
     */
    public static String getFormatTime(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    public static String getDate(Date date) {
        return getFormatTime(date.getTime(), DateStyle.YYYY_MM_DD1.getValue());
    }

    public static String getDate(long time) {
        return getFormatTime(time, DateStyle.YYYY_MM_DD1.getValue());
    }

    /**
     * The day of the month, days from today, e.g. "5" (the day strip's DayDataAdapter.getOneDay).
     */
    public static String getDate(int days) {
        // Calendar.DATE is the day of the month. For example, days 3 from the 30th of a 31-day
        // month gives "2".
        return String.valueOf(daysFromToday(days).get(Calendar.DATE));
    }

    /**
     * For example, days 1 gives tomorrow as "yyyy-MM-dd". Negative days go back.
     */
    public static String getDateAfterTime(int days) {
        return getDate(daysFromToday(days).getTimeInMillis());
    }

    /**
     * Today and the days after it, count days in all.
     */
    public static List<Calendar> getDateTime(int count) {
        List<Calendar> days = new ArrayList<>();
        // A count of 0 or less gives an empty list. Index 0 is today.
        for (int i = 0; i < count; i++) {
            days.add(daysFromToday(i));
        }
        return days;
    }

    public static List<Week> getWeekTime(int count) {
        List<Week> weeks = new ArrayList<>();
        for (Calendar day : getDateTime(count)) {
            // DAY_OF_WEEK runs from 1 (Sunday) to 7, so minus 1 indexes Week, which keeps that
            // order.
            weeks.add(Week.values()[day.get(Calendar.DAY_OF_WEEK) - 1]);
        }
        return weeks;
    }

    private static Calendar daysFromToday(int days) {
        // The time of day is kept and only the date moves, across month and year ends as well.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, days);
        return calendar;
    }
}
