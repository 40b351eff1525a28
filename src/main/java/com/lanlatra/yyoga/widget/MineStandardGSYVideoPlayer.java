/*
 * Adds nothing to the library's standard player.
 */
package com.lanlatra.yyoga.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The video player of the launch ad.
 */
public class MineStandardGSYVideoPlayer extends StandardGSYVideoPlayer {

    /**
     * Only the constructor taking an AttributeSet exists, so instances come from layout inflation.
     */
    public MineStandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
