/*
 * Holds the title, description, links and images needed to share content, including a mini program
 * path and image.
 */
package com.lanlatra.yyoga.bean;

import java.io.Serializable;

public class ShareBean  implements Serializable {
    public String title;//分享标题
    public String desc;//详情
    public String miniProgramURL;//小程序路径（用于指导用户返回首页的页面），可传固定值“pages/noShare/noShare”或传要部分要返回的页面地址
    public String miniProgramImg;//保存到小程序管理后台的图片地址
    public String  shareUrl;//分享地址链接
    public String  picUrl;//网络分享图片路径
}
