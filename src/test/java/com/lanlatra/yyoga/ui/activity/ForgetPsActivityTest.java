/*
 * Drives the password reset on ForgetPsActivity. askCode types a phone number and taps the code
 * field's "get code" view. reset fills the code and the new password and confirms. login calls the
 * app's login service directly and returns the server's code: 200 when the password is accepted
 * and 500 when it is refused. With the code the server issued, the new password works and the old
 * one, yoga123, is refused. A wrong code keeps the old password. A malformed phone number gets no
 * code, and its reset is also refused.
 */
package com.lanlatra.yyoga.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import com.lanlatra.yyoga.AppTest;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.net.http.HttpInstance;
import com.lanlatra.yyoga.net.http.SmartService;
import com.lanlatra.yyoga.widget.edit.MyClearEditView;
import com.lanlatra.yyoga.widget.edit.MyShowEditView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

public class ForgetPsActivityTest extends AppTest {
    private static final String PHONE = "13800000000";

    private ForgetPsActivity activity;

    private MyClearEditView field(int id) {
        return activity.findViewById(id);
    }

    /** Opens the screen, types the phone and taps "get code". */
    private TextView askCode(String phone) {
        activity = Robolectric.buildActivity(ForgetPsActivity.class).setup().get();
        field(R.id.et_phone_view).setEditText(phone);
        // The "get code" view sits inside the code field.
        TextView getCode = field(R.id.et_phone_code).getCodeView();
        getCode.performClick();
        return getCode;
    }

    private void reset(String code, String password) {
        field(R.id.et_phone_code).setEditText(code);
        ((MyShowEditView) activity.findViewById(R.id.et_password_view)).setEditText(password);
        activity.findViewById(R.id.btn_sure).performClick();
    }

    /** oauth/login through the app's HTTP client. */
    private int login(String password) {
        // The map comes from HttpInstance's getMap. Here it gets the phone, the password and
        // loginType 3 for a password login.
        Map<String, Object> map = HttpInstance.getInstance().getMap();
        map.put("username", PHONE);
        map.put("password", password);
        map.put("loginType", 3);
        // blockingFirst waits for the response on the test thread, so the returned code is final.
        BaseDTO<?> answer = HttpInstance.getInstance().getRetrofit().create(SmartService.class).loginTask(map).blockingFirst();
        return answer.getCode();
    }

    @Test
    public void resetsWithTheIssuedCodeAndTheNewPasswordSignsIn() {
        TextView getCode = askCode(PHONE);
        waitFor(() -> server.store().code(PHONE) != null);
        assertFalse(getCode.isEnabled());
        // Once a code is requested, the button is disabled and counts down from 60s.
        assertEquals("60s", getCode.getText().toString());

        reset(server.store().code(PHONE), "stretch42");
        waitFor(activity::isFinishing);
        assertEquals("Password set", ShadowToast.getTextOfLatestToast());
        assertEquals(200, login("stretch42"));
        assertEquals(500, login("yoga123"));
    }

    @Test
    public void aWrongCodeRefusesTheReset() {
        askCode(PHONE);
        waitFor(() -> server.store().code(PHONE) != null);
        // Any code other than the issued one works as a wrong code, so the test picks whichever of
        // two values differs from it.
        String wrong = server.store().code(PHONE).equals("000000") ? "111111" : "000000";

        reset(wrong, "stretch42");
        waitFor(() -> "Wrong verification code".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertEquals(200, login("yoga123"));
    }

    @Test
    public void aBadPhoneNumberGetsNoCode() {
        // The number has 10 digits and starts with 2, so it is refused before any request and the
        // store issues no code.
        askCode("2380000000");
        assertEquals("Enter a valid 11-digit phone number", ShadowToast.getTextOfLatestToast());
        assertNull(server.store().code("2380000000"));

        // The toast is cleared so that the wait below can only succeed on a toast from the reset.
        ShadowToast.reset();
        reset("123456", "stretch42");
        // The reset checks the phone number again before it sends anything.
        waitFor(() -> "Enter a valid 11-digit phone number".equals(ShadowToast.getTextOfLatestToast()));
    }
}
