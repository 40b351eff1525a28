/*
 * Holds an account's balance plus its total, recharge, refund and consumption amounts, each kept
 * as a decimal string such as 0.00.
 */
package com.lanlatra.yyoga.bean;

import java.io.Serializable;

public class AccountBean implements Serializable {
    public String balanceAmount;//账户余额

    /**
     * totalAmount : 0.00
     * rechargeAmount : 0.00
     * refundAmount : 0.00
     * consumeAmount : 0.00
     */

    public String totalAmount;
    public String rechargeAmount;
    public String refundAmount;
    public String consumeAmount;
}
