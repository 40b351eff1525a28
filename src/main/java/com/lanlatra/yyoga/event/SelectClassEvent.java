/*
 * Event carrying one dictValue string, which the no-argument form leaves null.
 */
package com.lanlatra.yyoga.event;

public class SelectClassEvent {
    public String dictValue;

    public SelectClassEvent() {
    }

    public SelectClassEvent(String dictValue) {
        this.dictValue = dictValue;
    }
}
