/*
 * Gives subclasses a public selection flag whose starting value the constructor sets.
 */
package com.lanlatra.yyoga.bean;

public class BaseChoseBean {
    public boolean selected=false;

    public BaseChoseBean(boolean selected) {
        this.selected = selected;
    }
}
