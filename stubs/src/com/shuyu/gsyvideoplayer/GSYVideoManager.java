/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which cannot be had here: a video player.
 * Plain stand-in: the manager keeps the mute setting and the player that plays; nothing is decoded.
 */
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {
    private static final GSYVideoManager manager = new GSYVideoManager();
    private boolean needMute;
    StandardGSYVideoPlayer playing;

    public static GSYVideoManager instance() {
        return manager;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
    }

    public boolean isNeedMute() {
        return needMute;
    }

    /** Sets the player that now plays. */
    public void play(StandardGSYVideoPlayer player) {
        playing = player;
    }

    /** The player that plays, or null. */
    public StandardGSYVideoPlayer playing() {
        return playing;
    }

    public static void releaseAllVideos() {
        // This only forgets the player; the library also stops and releases it.
        manager.playing = null;
    }
}
