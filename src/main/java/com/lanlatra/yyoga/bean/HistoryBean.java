package com.lanlatra.yyoga.bean;

import java.io.Serializable;

public class HistoryBean implements Serializable {

    /**
     * historyId : 历史id
     * historyDateTime : 对于业务的时间，如修改时间，支付时间
     * changeType : 修改方式
     * historyTitle : 标题
     * historyDesc : 标题
     * historyAmount : 业务操作的金额
     * detailUrl : 详情地址链接
     */

    public String historyId;
    /**
     * A long, so it reads as 0 when no time is sent.
     */
    public long historyDateTime;
    public String changeType;
    public String historyTitle;
    public String historyDesc;
    /**
     * Amounts are strings and must be parsed before any arithmetic.
     */
    public String historyAmount;
    public String detailUrl;

}
