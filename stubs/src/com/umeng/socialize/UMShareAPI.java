/*
 * Stand-in for the Umeng share/login SDK (com.umeng.socialize), which cannot be had here: a sign-in
 * service. Plain stand-in: it records that the app set it up and started it.
 */
package com.umeng.socialize;

import android.content.Context;

public class UMShareAPI {
    private static boolean preInit;
    private static boolean started;

    public static void preInit(Context context) {
        preInit = true;
    }

    public static void init(Context context) {
        started = preInit;
    }

    public static boolean isStarted() {
        return started;
    }
}
