/*
 * Event carrying a single clubId string, set by its constructor.
 */
package com.lanlatra.yyoga.event;

public class SelectShopEvent {
    public String clubId;

    public SelectShopEvent(String clubId) {
        this.clubId = clubId;
    }
}
