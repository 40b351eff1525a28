/*
 * Holds a payment's outcome: amount, order number, pay type, time and a success flag.
 */
package com.lanlatra.yyoga.bean;

import java.io.Serializable;

public class PayResultBean implements Serializable {
    public String orderMoney;
    public String orderNumber;
    public String payType;
    public boolean isSuccess;
    public String orderTime;
}
