/*
 * Checks the payment result screen end to end: a result bean goes through
 * PayResultActivity.startAction, and the intent that call leaves on the host is used to build the
 * real activity. Each of its four text views must then show the matching bean field, and the back
 * button must finish the screen.
 */
package com.lanlatra.yyoga.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.lanlatra.yyoga.AppTest;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.bean.PayResultBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

public class PayResultActivityTest extends AppTest {

    @Test
    public void showsThePaymentItWasGivenAndBackCloses() {
        PayResultBean bean = new PayResultBean();
        bean.payType = "Alipay";
        bean.orderMoney = "199.00";
        bean.orderTime = "2026-12-12 10:00";
        bean.orderNumber = "NO-42";
        PayResultActivity.startAction(host(), bean);
        // The intent startAction handed to the host is taken back and used to build the screen, so
        // the values shown must have travelled through that intent's extras.
        Intent started = Shadows.shadowOf(host).getNextStartedActivity();
        PayResultActivity activity = Robolectric.buildActivity(PayResultActivity.class, started).setup().get();

        assertEquals("Alipay", ((TextView) activity.findViewById(R.id.tv_pay_type)).getText().toString());
        assertEquals("199.00", ((TextView) activity.findViewById(R.id.tv_pay_money)).getText().toString());
        assertEquals("2026-12-12 10:00", ((TextView) activity.findViewById(R.id.tv_pay_time)).getText().toString());
        assertEquals("NO-42", ((TextView) activity.findViewById(R.id.tv_pay_order_number)).getText().toString());

        activity.findViewById(R.id.btn_back).performClick();
        // performClick runs the click listener at once, so isFinishing is already true here if the
        // button calls finish.
        assertTrue(activity.isFinishing());
    }
}
