/*
 * Stand-in for the JPush push SDK (cn.jpush.android): a notification the user saw.
 */
package cn.jpush.android.api;

public class NotificationMessage {
    /** The extras the sender attached, as JSON; null when there are none. */
    public String notificationExtras;
}
