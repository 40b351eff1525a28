/*
 * Event carrying one flag, isOpen, set by its constructor.
 */
package com.lanlatra.yyoga.event;

public class DrawerLayoutEvent {
    public boolean isOpen;

    public DrawerLayoutEvent(boolean isOpen) {
        this.isOpen = isOpen;
    }
}
