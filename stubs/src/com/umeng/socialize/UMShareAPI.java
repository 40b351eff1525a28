/*
 * Stand-in for the Umeng share/login SDK (com.umeng.socialize), which cannot be had here: a sign-in
 * service. Plain stand-in: it records that the app set it up and started it; sign-in answers as when
 * no WeChat app is installed, unless a profile was given with setProfile.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static final UMShareAPI instance = new UMShareAPI();
    private static boolean preInit;
    private static boolean started;
    private static Map<String, String> profile;

    public static void preInit(Context context) {
        preInit = true;
    }

    public static void init(Context context) {
        started = preInit;
    }

    public static boolean isStarted() {
        return started;
    }

    /** The profile the next sign-in hands over (iconurl, name, unionid...); null: no WeChat app. */
    public static void setProfile(Map<String, String> map) {
        profile = map;
    }

    public static UMShareAPI get(Context context) {
        return instance;
    }

    /** Forgets an earlier authorization: always done. */
    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        // Both listener calls arrive before this returns, where the Umeng SDK answers later.
        listener.onStart(platform);
        listener.onComplete(platform, 1, new HashMap<String, String>());
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        if (profile == null) {
            listener.onError(platform, 2, new IllegalStateException("WeChat is not installed"));
        } else {
            listener.onComplete(platform, 2, new HashMap<>(profile));
        }
    }
}
