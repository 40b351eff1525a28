/*
 * Stand-in for the JPush push SDK (cn.jpush.android): the result of a command of the push service.
 */
package cn.jpush.android.api;

public class CmdMessage {
}
