/*
 * Adds token, language and status height fields beside the JSONObject base's own name/value pairs.
 */
package com.lanlatra.yyoga.bean;

import org.json.JSONObject;

public class CookieBean extends JSONObject {
    public String Token;
    public String language;
    public int statusHeight;

}
