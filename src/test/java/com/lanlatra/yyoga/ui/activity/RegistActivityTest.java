/*
 * Exercises registration by SMS code against the test server's member store. fill goes through the
 * login-first screen's register link and asks for a code for PHONE. It then reads the code the
 * server stored for that phone and types either that code or a different one, with a password,
 * before pressing register. registered scans the members table for PHONE, so each test can tell
 * whether a member was really created. Only the right code with a well-formed password finishes
 * the screen and adds the member.
 */
package com.lanlatra.yyoga.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.widget.edit.MyClearEditView;
import com.lanlatra.yyoga.widget.edit.MyShowEditView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Registration with the SMS code, as the login choice's register link opens it. */
public class RegistActivityTest extends MineScreenTest {
    private static final String PHONE = "13900000001";
    /**
     * Set by fill and read by each test afterwards; it holds the registration screen started from
     * the register link.
     */
    private RegistActivity regist;

    /** Opens the screen, asks for the code for PHONE and fills in this code and password. */
    private void fill(boolean rightCode, String password) {
        LoginFirstActivity first = Robolectric.buildActivity(LoginFirstActivity.class).setup().get();
        first.findViewById(R.id.tv_regiset).performClick();
        regist = open(RegistActivity.class);
        ((MyClearEditView) regist.findViewById(R.id.et_phone_view)).setEditText(PHONE);
        MyClearEditView code = regist.findViewById(R.id.et_phone_code);
        code.getCodeView().performClick();
        // Waiting for the issued-code toast makes sure the server has stored the code before it is
        // read on the next line.
        waitFor(() -> regist.getString(R.string.verification_code_issued).equals(ShadowToast.getTextOfLatestToast()));
        String sent = server.store().code(PHONE);
        // For a wrong code any value other than the sent one will do: if 000000 was sent the test
        // types 111111, otherwise 000000, so the two can never match.
        code.setEditText(rightCode ? sent : sent.equals("000000") ? "111111" : "000000");
        ((MyShowEditView) regist.findViewById(R.id.et_password_view)).setEditText(password);
        regist.findViewById(R.id.btn_regist).performClick();
        // Idling the main looper runs whatever the click posted, so checks made on the device have
        // already shown their toast when fill returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean registered() {
        for (JsonObject m : server.store().table("members")) {
            if (PHONE.equals(m.get("memberPhone").getAsString())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theCodeSentToThePhoneRegistersIt() {
        fill(true, "lotus2024");
        waitFor(() -> regist.isFinishing());
        assertEquals(regist.getString(R.string.register_success), ShadowToast.getTextOfLatestToast());
        assertTrue(registered());
    }

    @Test
    public void aWrongCodeIsRefused() {
        fill(false, "lotus2024");
        waitFor(() -> "Wrong verification code".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal leaves the screen open so the user can retry, and no member row may appear.
        assertFalse(regist.isFinishing());
        assertFalse(registered());
    }

    @Test
    public void aPasswordOfTheWrongFormatIsNotSent() {
        fill(true, "short");
        // No wait is needed here: the bad password is refused on the device before any request, so
        // its toast is already shown once fill has idled the looper.
        assertEquals(regist.getString(R.string.password_format_error), ShadowToast.getTextOfLatestToast());
        assertFalse(regist.isFinishing());
        assertFalse(registered());
    }
}
