package com.valtemex.base.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "yyoga";

    public static void loge(String msg) {
        loge(msg, TAG);
    }

    public static void loge(String msg, String tag) {
        Log.e(tag, String.valueOf(msg));
    }
}
