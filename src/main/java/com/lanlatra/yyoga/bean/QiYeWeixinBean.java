/*
 * Holds WeWork app constants and one static IWWAPI reference shared across the process, which
 * stays null until something assigns it.
 */
package com.lanlatra.yyoga.bean;

import com.tencent.wework.api.IWWAPI;

import java.io.Serializable;

public class QiYeWeixinBean implements Serializable {

    public static final String AgentId = "YOUR_WEWORK_AGENT_ID"; //应用id
    public static final String APPID = "YOUR_WEWORK_CORP_ID";//    	应用的CorpID
    /**
     * 回调地址链接前缀
     */
    public static final String SCHEMA = "YOUR_WEWORK_SCHEMA";



    public static IWWAPI iwwapi;

}
