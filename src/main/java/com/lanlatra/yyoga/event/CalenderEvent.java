/*
 * Event carrying a booked class for calendar sync: the full constructor fills the action number,
 * class name, club, schedule id, detail link, address and start and end times.
 */
package com.lanlatra.yyoga.event;

/**
 * Adds (actionNum 6) or removes (by its title) a calendar entry for a booked class.
 */
public class CalenderEvent {
    private int actionNum;
    private String className;
    public String clubName;
    public String scheduleId;
    public String detailUrl;
    public String clubAddress;
    public long startTime;
    public long endTime;

    public CalenderEvent(int actionNum, String className, String clubName, String scheduleId, String detailUrl,
                         String clubAddress, long startTime, long endTime) {
        this.actionNum = actionNum;
        this.className = className;
        this.clubName = clubName;
        this.scheduleId = scheduleId;
        this.detailUrl = detailUrl;
        this.clubAddress = clubAddress;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * Leaves actionNum at 0, the times at 0 and the other strings null.
     */
    public CalenderEvent(String className) {
        this.className = className;
    }

    public int getActionNum() {
        return actionNum;
    }

    public String getClassName() {
        return className;
    }
}
