package com.lanlatra.yyoga.net;

/**
 * Hosts that are not the main API's.
 */
public class UrlUtils {
    /**
     * Base URL of the fit service (MainModel.fitApp); Retrofit needs the trailing "/".
     */
    public static final String FIT_URL = "https://fit.yogaapp.example/";
    /**
     * Host of the web pay pages, which get the login cookies too.
     */
    public static final String URL_WEB_PAY = "pay.yogaapp.example";
}
