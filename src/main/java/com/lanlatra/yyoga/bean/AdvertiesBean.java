package com.lanlatra.yyoga.bean;

/**
 * A pop-up ad: its picture and the page it links to.
 */
public class AdvertiesBean {
    /**
     * adId is the key AdvertiesDb.saveDB matches and keeps ads by.
     */
    public String adId;
    public String title;
    public String imageUrl;
    public String linkUrl;
}
