package com.lanlatra.yyoga.bean;

/**
 * A pop-up ad as dbflow.AdvertiesDb keeps it.
 */
public class AdvertiesDataBase {
    /**
     * findall fills these fields. adId is how upodate marks the ad shown.
     */
    public String adId;
    public String imageUrl;
    public String linkUrl;

    public String getLinkUrl() {
        return linkUrl;
    }
}
