/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the standard video player view.
 * Plain stand-in: a black view that keeps the address it was given; starting it makes it the
 * manager's playing player; nothing is decoded.
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.io.File;
import java.util.Map;

public class StandardGSYVideoPlayer extends FrameLayout {
    private String url;

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public boolean setUpLazy(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        // Cache, headers and title are ignored in this stub; only the address is kept.
        this.url = url;
        return true;
    }

    public void startPlayLogic() {
        GSYVideoManager.instance().play(this);
    }

    public String getUrl() {
        return url;
    }
}
