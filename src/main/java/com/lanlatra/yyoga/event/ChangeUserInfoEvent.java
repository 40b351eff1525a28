/*
 * Event carrying one flag, isUpdate, set by its constructor.
 */
package com.lanlatra.yyoga.event;

public class ChangeUserInfoEvent {
    public boolean isUpdate;

    public ChangeUserInfoEvent(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }
}
