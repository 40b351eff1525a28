package com.lanlatra.yyoga.bean;

/**
 * The launch ad: an image or a video shown for duration seconds.
 */
public class LaunchBean {
    /**
     * content holds the image or video, and contentType tells which of the two it is.
     */
    private String content;
    private int contentType;
    private String openUrl;
    private int duration;

    public String getContent() {
        return content;
    }

    public int getContentType() {
        return contentType;
    }

    public String getOpenUrl() {
        return openUrl;
    }

    public int getDuration() {
        return duration;
    }
}
