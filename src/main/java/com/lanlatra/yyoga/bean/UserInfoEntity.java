/*
 * Mirrors a user record field for field: identity, login name and password, contact details, login
 * state and audit fields. Every field is a String except loginStatus, an int that defaults to 0
 * when never set; the class has no methods or checks.
 */
package com.lanlatra.yyoga.bean;

import java.io.Serializable;

public class UserInfoEntity  implements Serializable {

    /**
     * id : 2
     * type : -1
     * gender : ER
     * useable : 0
     * level : BRONZE
     * remarks : 用户
     * loginStatus : 1
     * createdBy : 1
     * updatedBy : 1
     * delFlag : 0
     */

    public String id;
    public String name;
    public String type;
    public String password;
    public String phone;
    public String gender;
    public String loginName;
    public String useable;
    public String nickName;
    public String level;
    public String openid;
    public String remarks;
    public String loginIp;
    public String lastLoginTime;
    public int loginStatus;
    public String createdBy;
    public String createdDt;
    public String updatedBy;
    public String updatedDt;
    public String delFlag;



}
