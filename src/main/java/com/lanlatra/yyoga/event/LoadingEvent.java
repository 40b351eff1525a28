/*
 * Event that BaseActivity handles to show or hide its progress dialog; the one-argument form
 * leaves text null.
 */
package com.lanlatra.yyoga.event;

public class LoadingEvent {
    public boolean isShow;
    public String text;

    public LoadingEvent(boolean isShow) {
        this.isShow = isShow;
    }

    public LoadingEvent(boolean isShow, String text) {
        this.isShow = isShow;
        this.text = text;
    }
}
