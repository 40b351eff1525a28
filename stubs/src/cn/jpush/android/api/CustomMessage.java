/*
 * Stand-in for the JPush push SDK (cn.jpush.android): a message that shows no notification.
 */
package cn.jpush.android.api;

public class CustomMessage {
}
