/*
 * Stand-in for the JPush push SDK (cn.jpush.android), which cannot be had here: a push service.
 * Plain stand-in: it records that the app started it; no messages arrive.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static boolean started;

    public static void init(Context context) {
        started = true;
    }

    public static boolean isStarted() {
        return started;
    }
}
