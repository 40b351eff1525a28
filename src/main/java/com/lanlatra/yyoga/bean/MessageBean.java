package com.lanlatra.yyoga.bean;

import java.io.Serializable;

public class MessageBean implements Serializable {


    /**
     * summary :   主峰在静岛西北近海的阴雨中，偶尔显露真颜，高不达人目，只做翘首争奇，不像那别的海岛尽现其易识难逃的势态。
     * memberId : 用户ID
     * messageId : 消息ID
     * message : 消息地址链接
     * title : 消息标题
     * type : 消息类型：1、门店2、老师
     * picture : 消息图片
     * readFlag : 是否已读
     * memberName : 用户名称
     * remarks : 备注
     * createdDt : 消息时间
     */


    public String memberId;
    public String messageId;
    public String message;
    public String title;
    /**
     * "1" means a club message and "2" means a teacher message.
     */
    public String type;
    public String picture;
    public String summary;
    /**
     * A long, so it reads as 0 when absent.
     */
    public long createdDt;
    public String readFlag;
    public String memberName;
    public String remarks;
}
