package com.lanlatra.yyoga.bean;

import java.io.Serializable;
import java.util.List;

public class CheckVersionEntity implements Serializable {

    /**
     * version : 1.1.0
     * changeType : 强制
     * content : ["修改了个性化加载", "优化每日推荐"]
     * linkUrl : 下载地址链接
     */

    public String version;
    /**
     * changeType holds label text, so it is compared as a string rather than as a code.
     */
    public String changeType;
    public String linkUrl;
    /**
     * content may be null or empty when no change notes are sent.
     */
    public List<String> content;
}
