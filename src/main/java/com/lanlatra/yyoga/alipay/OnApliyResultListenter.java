package com.lanlatra.yyoga.alipay;

/**
 * The end of an Alipay payment.
 */
public interface OnApliyResultListenter {
    /**
     * isSuccess is true when the payment went through.
     */
    void onApliyPayResult(boolean isSuccess);
}
