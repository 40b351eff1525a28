package com.lanlatra.yyoga.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the app's Alipay payment (AlipayUtils over the Alipay SDK, which can't be had
 * here). Billing: every payment answers unpaid, on the main thread, unless a test has called
 * setPaid(true).
 */
public class AlipayUtils {
    private static boolean paid;

    /** For tests only. */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static void startApliyPay(Activity activity, String orderInfo, final OnApliyResultListenter listenter) {
        final boolean result = paid;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listenter.onApliyPayResult(result);
            }
        });
    }
}
