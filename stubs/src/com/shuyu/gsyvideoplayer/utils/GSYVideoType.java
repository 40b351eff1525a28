/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the way videos fill their view, for every
 * player. Plain stand-in: nothing is drawn, so the setting is not kept.
 */
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {
    public static void setShowType(int type) {
    }
}
