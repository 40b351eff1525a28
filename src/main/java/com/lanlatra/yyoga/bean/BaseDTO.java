/*
 * Generic envelope of a server answer: getCode and getMessage give the outcome, getData the
 * payload typed by T (AccountBean in BalanceActivity, for example), and getToken, getloginStatus
 * and getExtend carry extra fields; it has getters only.
 */
package com.lanlatra.yyoga.bean;

import java.io.Serializable;

/**
 * Every answer of the server: code 200 is success, 4001 an invalid token.
 */
public class BaseDTO<T> implements Serializable {
    private int code;
    private String message;
    private T data;
    private String token;
    private int loginStatus;
    private ExpendBean extend;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public String getToken() {
        return token;
    }

    public int getloginStatus() {
        return loginStatus;
    }

    public ExpendBean getExtend() {
        return extend;
    }
}
