/*
 * Stand-in for the Umeng share/login SDK (com.umeng.socialize): the platforms the app signs in with.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * Only WeChat here; Umeng's enum lists many platforms.
     */
    WEIXIN
}
