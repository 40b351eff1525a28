package com.lanlatra.yyoga.bean;

import java.io.Serializable;

public class ProtocolBean implements Serializable {

    /**
     * code : 片段代码
     * agreementId : 协议id
     * title : 标题
     * contents : 内容
     * type : 类型（0系统1规则 2政策）
     * status : 状态
     * remarks : 备注
     */

    public String code;
    public String agreementId;
    public String title;
    public String contents;
    /**
     * A String holding "0" (system), "1" (rule) or "2" (policy).
     */
    public String type;
    public String status;
    public String remarks;

}
