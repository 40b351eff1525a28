/*
 * Holds the fields of a check-in: customer id, an int origin, a scheduled class id and a course
 * count, all set by the constructor.
 */
package com.lanlatra.qcoder.event;

/**
 * A check-in code read by the scanner.
 */
public class SignInEvent {
    public String customerId;
    public int origin;
    public String scheduleClassId;
    public long courseNum;

    public SignInEvent(String customerId, int origin, String scheduleClassId, long courseNum) {
        this.customerId = customerId;
        this.origin = origin;
        this.scheduleClassId = scheduleClassId;
        this.courseNum = courseNum;
    }
}
