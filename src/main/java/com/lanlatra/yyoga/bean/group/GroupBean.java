package com.lanlatra.yyoga.bean.group;

/**
 * The club a group of schedule rows belongs to.
 */
public class GroupBean {
    /**
     * These are plain public fields; one instance heads each club's rows.
     */
    public String clubName;
    public String gotoClubUrl;
    public String clubId;
}
