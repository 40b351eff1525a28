/*
 * Singleton that sends tag requests to JPush and logs JPush's replies. handleAction passes the
 * bean's tag set and a sequence number to JPushInterface.addTags only when the action is
 * ACTION_ADD; any other action value is dropped. Each on...Result method writes the operation
 * name, sequence and error code to the error log, so a reply can be matched with its request by
 * sequence.
 */
package com.lanlatra.yyoga.service;

import android.content.Context;

import com.valtemex.base.utils.LogUtils;

import java.util.Set;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

/**
 * Sends tag operations to JPush and logs the results that PushMessageReceiver hands back.
 */
public class TagAliasOperatorHelper {
    private static final String TAG = "TagAliasOperatorHelper";
    /**
     * Adds the bean's tags.
     */
    public static final int ACTION_ADD = 1;
    private static final TagAliasOperatorHelper instance = new TagAliasOperatorHelper();

    public static TagAliasOperatorHelper getInstance() {
        return instance;
    }

    public void handleAction(Context context, int sequence, TagAliasBean tagAliasBean) {
        if (tagAliasBean.action == ACTION_ADD) {
            JPushInterface.addTags(context, sequence, tagAliasBean.tags);
        }
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        log("tag", jPushMessage);
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        log("check tag", jPushMessage);
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        log("alias", jPushMessage);
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        log("mobile number", jPushMessage);
    }

    private void log(String operation, JPushMessage jPushMessage) {
        // For example "tag sequence 3: errorCode 0".
        LogUtils.loge(operation + " sequence " + jPushMessage.getSequence() + ": errorCode " + jPushMessage.getErrorCode(), TAG);
    }

    /**
     * The action selects the JPush call in handleAction; tags is the set that call sends.
     */
    public static class TagAliasBean {
        public int action;
        public Set<String> tags;
    }
}
