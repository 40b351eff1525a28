package com.lanlatra.yyoga.bean;

/**
 * The answer of the fit service.
 */
public class BaseFitAppBean {
    /**
     * Only the outcome is carried, as public fields with no data payload.
     */
    public int code;
    public String message;
}
