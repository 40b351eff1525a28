/*
 * Stand-in for the JPush push SDK (cn.jpush.android): the receiver of the push service's events.
 * Plain stand-in: no push service runs here; a broadcast with one of the two actions below (as a
 * test sends it) hands a registration id or an opened notification to the app's receiver.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    /** Extra "registrationId": the id the push service gave this device. */
    public static final String ACTION_REGISTRATION = "cn.jpush.android.standin.REGISTRATION";
    /** Extra "extras": the JSON extras of the notification the user opened. */
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.standin.NOTIFICATION_OPENED";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only these two actions are handled here; other broadcasts are ignored, and unlike JPush
        // no other callback is ever called.
        if (ACTION_REGISTRATION.equals(intent.getAction())) {
            onRegister(context, intent.getStringExtra("registrationId"));
        } else if (ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            NotificationMessage message = new NotificationMessage();
            message.notificationExtras = intent.getStringExtra("extras");
            onNotifyMessageOpened(context, message);
        }
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onConnected(Context context, boolean isConnected) {
    }

    public void onCommandResult(Context context, CmdMessage message) {
    }
}
