package com.lanlatra.yyoga;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;
import com.umeng.socialize.UMShareAPI;

public class MyApplication extends Application {
    /**
     * Set in onCreate; null before the application is created.
     */
    private static MyApplication instance;

    /**
     * Returns the Application itself, not an Activity context.
     */
    public static MyApplication getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * Before the privacy policy is agreed the sign-in SDK may only be set up, not started.
     */
    public void preInitUMeng() {
        UMShareAPI.preInit(this);
    }

    public void initUMeng() {
        UMShareAPI.init(this);
    }

    public void initJPush() {
        JPushInterface.init(this);
    }
}
