/*
 * Event carrying one flag, islogin, set by its constructor.
 */
package com.lanlatra.yyoga.event;

public class ChangeUserEvent {
    public boolean islogin;

    public ChangeUserEvent(boolean islogin) {
        this.islogin = islogin;
    }
}
