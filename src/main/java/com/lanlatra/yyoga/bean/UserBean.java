package com.lanlatra.yyoga.bean;

import com.lanlatra.yyoga.MyApplication;
import com.lanlatra.yyoga.R;

import java.io.Serializable;

public class UserBean  implements Serializable{

    /**
     * memberPhone : 电话
     * memberId : 用户ID
     * identityAudit :
     * memberPicture : 6669  120 用户头像
     * memberNick : 用户昵称
     * identityAuditLabel : 身份审核
     * memberEmail : 邮箱
     * memberBirthday : 生日
     * memberGender : 性别
     * memberIdName : 身份ID
     * memberGenderLabel : 性别
     */

    public String memberPhone;
    public String memberId;
    public String identityAudit;
    public String memberPicture;
    /**
     * Builds the default nickname from resources at construction, so the application context must
     * already be available.
     */
    public String memberNick=MyApplication.getContext().getString(R.string.user_default_name);
    public String identityAuditLabel;
    public String memberEmail;
    public String memberBirthday;
    public String memberGender;
    public String memberIdName;
    public String memberGenderLabel;

}
