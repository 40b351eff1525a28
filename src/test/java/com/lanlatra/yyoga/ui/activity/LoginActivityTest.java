/*
 * Tests LoginActivity, reached from the phone option of LoginFirstActivity. fill types the phone
 * and password, and tapLogin clicks login and runs the main looper. A successful login saves a
 * token and the user id m1, and adds the push tag yplus_m1. Code mode hides the password field in
 * favour of a code field and uses the code the server issued for the phone. Empty fields or an
 * invalid phone number give a toast and no token. The last flow signs in with an unknown WeChat
 * account, is sent to phone login, and then stores that account's unionId on the member.
 * forgetWeChat clears the WeChat profile after each test so one test's WeChat sign-in does not
 * carry into the next.
 */
package com.lanlatra.yyoga.ui.activity;

import static com.lanlatra.yyoga.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.Utils.PreUtils;
import com.lanlatra.yyoga.widget.edit.MyClearEditView;
import com.lanlatra.yyoga.widget.edit.MyShowEditView;
import com.umeng.socialize.UMShareAPI;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;

/** Phone login with the password or a code, and binding a new WeChat account, as the login choice opens it. */
public class LoginActivityTest extends MineScreenTest {
    private static final String PHONE = "13800000000";
    private LoginFirstActivity first;
    private LoginActivity login;

    @After
    public void forgetWeChat() {
        UMShareAPI.setProfile(null);
    }

    private void openPhoneLogin() {
        first = Robolectric.buildActivity(LoginFirstActivity.class).setup().get();
        // The phone option (phone_ll) opens LoginActivity, which open then builds.
        first.findViewById(R.id.phone_ll).performClick();
        login = open(LoginActivity.class);
    }

    private void fill(String phone, String password) {
        ((MyClearEditView) login.findViewById(R.id.et_phone_view)).setEditText(phone);
        ((MyShowEditView) login.findViewById(R.id.et_password_view)).setEditText(password);
    }

    private void tapLogin() {
        login.findViewById(R.id.btn_login).performClick();
        // Idling the looper lets posted work from the click, such as toasts, finish before the
        // test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void thePasswordSignsIn() {
        openPhoneLogin();
        fill(PHONE, "yoga123");
        // The eye shows the password; the field stays a text field for the keyboard.
        View field = login.findViewById(R.id.et_password_view);
        field.findViewById(R.id.img_eye).performClick();
        EditText password = field.findViewById(R.id.et_text);
        // Masking with TYPE_MASK_CLASS compares only the input class, so flags such as the
        // password variation are ignored.
        assertEquals(InputType.TYPE_CLASS_TEXT, password.getInputType() & InputType.TYPE_MASK_CLASS);
        tapLogin();
        waitFor(() -> login.isFinishing());
        assertNotNull(PreUtils.getToken(app));
        assertEquals("m1", PreUtils.getString(app, PreUtils.SP_USER_ID, null));
        // A successful login also registers the push tag yplus_ followed by the member id.
        assertTrue(JPushInterface.tags().contains("yplus_m1"));
    }

    @Test
    public void theCodeSentToThePhoneSignsIn() {
        openPhoneLogin();
        // tv_login_mode switches from the password field to the code field.
        login.findViewById(R.id.tv_login_mode).performClick();
        MyClearEditView code = login.findViewById(R.id.et_phone_code);
        assertEquals(View.VISIBLE, code.getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.et_password_view).getVisibility());

        ((MyClearEditView) login.findViewById(R.id.et_phone_view)).setEditText(PHONE);
        code.getCodeView().performClick();
        waitFor(() -> server.store().code(PHONE) != null);
        // The test types back the exact code the server issued for this phone.
        code.setEditText(server.store().code(PHONE));
        tapLogin();
        waitFor(() -> login.isFinishing());
        assertNotNull(PreUtils.getToken(app));
    }

    @Test
    public void aWrongPasswordIsRefused() {
        openPhoneLogin();
        fill(PHONE, "wrong1");
        tapLogin();
        waitFor(() -> "Wrong password or code".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // A refused password leaves no token stored.
        assertNull(PreUtils.getToken(app));
    }

    @Test
    public void emptyFieldsAndAnInvalidPhoneAreNotSent() {
        openPhoneLogin();
        // The checks run in this order: empty phone, then a phone not accepted as valid, then an
        // empty password. Each gives its own toast and none logs in.
        fill("", "yoga123");
        tapLogin();
        assertEquals(login.getString(R.string.please_input_phone_number), ShadowToast.getTextOfLatestToast());
        fill("23800000000", "yoga123");
        tapLogin();
        assertEquals(login.getString(R.string.input_phone), ShadowToast.getTextOfLatestToast());
        fill(PHONE, "");
        tapLogin();
        assertEquals(login.getString(R.string.please_input_your_password), ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertNull(PreUtils.getToken(app));
    }

    @Test
    public void aNewWeChatAccountIsBoundToThePhone() {
        first = Robolectric.buildActivity(LoginFirstActivity.class).setup().get();
        // The unknown WeChat unionId wx-new leads from the login choice to phone login. A
        // successful phone login then saves wx-new on member m1.
        LoginFirstActivityTest.weChat(first, "wx-new");
        waitFor(() -> first.isFinishing());
        login = open(LoginActivity.class);
        fill(PHONE, "yoga123");
        tapLogin();
        waitFor(() -> login.isFinishing());
        assertNotNull(PreUtils.getToken(app));
        assertEquals("wx-new", server.store().member().get("unionId").getAsString());
    }

    @Test
    public void forgotPasswordOpensItsScreen() {
        openPhoneLogin();
        // The "forget" link (tv_forget) opens ForgetPsActivity.
        login.findViewById(R.id.tv_forget).performClick();
        assertNotNull(started(ForgetPsActivity.class));
    }
}
