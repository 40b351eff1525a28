/*
 * Receives JPush callbacks and turns an opened notification into navigation inside the app. Tag,
 * alias, tag-check and mobile-number results go first to the shared TagAliasOperatorHelper
 * instance and then to the base receiver. Custom messages, arrivals, dismissals, connection
 * changes and command results are only logged. onRegister keeps the registration ID in
 * preferences. Opening a notification passes its extras JSON to into, which picks a screen or
 * posts an EventBus event from the payload's type and urlLink.
 */
package com.lanlatra.yyoga.service;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.valtemex.base.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lanlatra.yyoga.Utils.PreUtils;
import com.lanlatra.yyoga.Utils.Utils;
import com.lanlatra.yyoga.bean.NotifyExtraBean;
import com.lanlatra.yyoga.bean.SelectProduceEvent;
import com.lanlatra.yyoga.event.SelectClassEvent;
import com.lanlatra.yyoga.ui.activity.CourseActivity;
import com.lanlatra.yyoga.ui.activity.MainActivity;
import com.lanlatra.yyoga.ui.activity.MyCouponActivity;
import com.lanlatra.yyoga.ui.activity.MySubscribeActivity;
import com.lanlatra.yyoga.ui.activity.MyWebViewActivity;

import org.greenrobot.eventbus.EventBus;

public class PushMessageReceiver extends JPushMessageReceiver {
    private static final String TAG = "PushMessageReceiver";

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // The helper sees each result before the base receiver, the same order used by the three
        // operator callbacks below.
        TagAliasOperatorHelper.getInstance().onTagOperatorResult(context,jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onCheckTagOperatorResult(context,jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onAliasOperatorResult(context,jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onMobileNumberOperatorResult(context,jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        // Custom messages show no UI and start no screen; they are only written to the log.
        LogUtils.loge("[onMessage] " + customMessage,TAG);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        LogUtils.loge("[onNotifyMessageOpened] " + message,TAG);
        // Opening a notification is the only callback that navigates; arrival and dismissal below
        // just log.
        into(context, message);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        LogUtils.loge("[onNotifyMessageArrived] " + message,TAG);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        LogUtils.loge("[onNotifyMessageDismiss] " + message,TAG);
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        LogUtils.loge("[onRegister] " + registrationId,TAG);
        // Stores the registration ID in preferences under SP_REGISTER_D so other code can read it
        // after this callback has returned.
        PreUtils.putString(context, PreUtils.SP_REGISTER_D,registrationId);
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        LogUtils.loge("[onConnected] " + isConnected,TAG);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage message) {
        LogUtils.loge("[onCommandResult] " + message,TAG);
    }


    /**
     * Routes by the extras JSON. With no extras, Gson returns null and MainActivity opens. With
     * type 0, urlLink is a screen key, for example "YCouponVC" opens MyCouponActivity. With type
     * 1, urlLink is a page address shown in MyWebViewActivity. Other type values do nothing.
     */
    private void into(Context context, NotificationMessage message){
        Gson gson = new GsonBuilder().create();
        NotifyExtraBean extraBean = gson.fromJson(message.notificationExtras,NotifyExtraBean.class);
        if(extraBean==null){
            Intent intent = new Intent(context, MainActivity.class);
            // NEW_TASK is required because a broadcast receiver's context is not an activity;
            // CLEAR_TOP reuses an existing MainActivity instead of stacking a second one.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }else{
            LogUtils.loge("[onNotifyMessageArrived] " + extraBean.type+":url==="+extraBean.urlLink,TAG);
            // Only 0 and 1 are handled; any other type leaves the user where the notification
            // system put them.
            switch (extraBean.type){
                case 0:
                    // Keys are compared exactly and case-sensitively, so a key that matches none
                    // of the branches starts nothing.
                    if(extraBean.urlLink.equals("MY_COURSE_LIST")){//课程列表
                        Intent intent = new Intent(context, MySubscribeActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        Utils.toActivity(context,intent);
                    }else if(extraBean.urlLink.equals("COURSE_LIST")){

                        // Course and product lists are selected by posting events rather than
                        // starting activities, so they take effect only if a subscriber is
                        // registered when the event is posted.
                        EventBus.getDefault().post(new SelectClassEvent());
                    }else if(extraBean.urlLink.equals("PRODUCT_LIST")){//进入产品列表

                        EventBus.getDefault().post(new SelectProduceEvent());
                    }else if(extraBean.urlLink.equals("YCouponVC")){//进入优惠券

                        Intent intent = new Intent(context, MyCouponActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        Utils.toActivity(context,intent);
                    }else if(extraBean.urlLink.equals("CLASSRECORD_LIST")){//进入我的课程

                        Intent intent = new Intent(context, CourseActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        Utils.toActivity(context,intent);
                    }
                    break;
                case 1:
                    Intent intent = new Intent(context, MyWebViewActivity.class);
                    // The link travels as the DETAILURL extra, so the web view screen must read it
                    // under that same key.
                    intent.putExtra("DETAILURL",extraBean.urlLink);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    Utils.toActivity(context,intent);
                    break;
            }
        }
    }

}
