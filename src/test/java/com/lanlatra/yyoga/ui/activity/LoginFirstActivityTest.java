/*
 * Drives the login choice screen under Robolectric, reaching it as a logged-out member does.
 * openFromBalance opens the Mine tab through the MineScreenTest base, taps the balance row and
 * sets up the LoginFirstActivity that the tap started. weChat simulates a WeChat login by putting
 * a profile into UMShareAPI before tapping the WeChat button, and forgetWeChat clears that profile
 * after each test. Results are read from the saved preferences, the push tags, the intents the
 * screen started and, in one test, a ChangeUserEvent caught by UserListener on the default
 * EventBus.
 */
package com.lanlatra.yyoga.ui.activity;

import static com.lanlatra.yyoga.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.Utils.PreUtils;
import com.lanlatra.yyoga.event.ChangeUserEvent;
import com.lanlatra.yyoga.widget.WVJBWebViewClient;
import com.umeng.socialize.UMShareAPI;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;

/** The login choice: WeChat, phone, register, close; opened by the login gate and by web pages. */
public class LoginFirstActivityTest extends MineScreenTest {
    private LoginFirstActivity first;

    /**
     * Keeps the islogin of the last ChangeUserEvent it received. The field stays null until an
     * event arrives, so an assertTrue on it fails by unboxing null if no event was posted.
     */
    public static class UserListener {
        Boolean islogin;

        @Subscribe
        public void onChangeUserEvent(ChangeUserEvent event) {
            islogin = event.islogin;
        }
    }

    /**
     * Clears the profile that weChat sets, so a later test does not find one.
     * withoutTheWeChatAppNobodySignsIn depends on this, because it taps the button with no
     * profile.
     */
    @After
    public void forgetWeChat() {
        UMShareAPI.setProfile(null);
    }

    /** Logged out, the Mine tab's balance asks for a login first. */
    private void openFromBalance() {
        openMine();
        mine.findViewById(R.id.ll_balance).performClick();
        // open builds the LoginFirstActivity from the intent the balance tap started, so this
        // fails if the tap started none.
        first = open(LoginFirstActivity.class);
    }

    /** The WeChat app hands over this account, then the WeChat button is tapped. */
    static void weChat(LoginFirstActivity first, String unionId) {
        Map<String, String> profile = new HashMap<>();
        // The unionid picks the account. The tests expect "wx-union-m1" to sign in member m1 and
        // "wx-new" to go on to phone binding.
        profile.put("iconurl", "http://127.0.0.1/img/wx.png");
        profile.put("name", "Wei");
        profile.put("unionid", unionId);
        UMShareAPI.setProfile(profile);
        first.findViewById(R.id.iv_weixin_ll).performClick();
    }

    @Test
    public void aWebPageAsksForTheLogin() {
        login();
        openMine();
        mine.findViewById(R.id.tv_give_card).performClick();
        WebView web = open(MyWebViewActivity.class).findViewById(R.id.webView);
        WVJBWebViewClient.JavascriptBridge bridge = (WVJBWebViewClient.JavascriptBridge) shadowOf(web).getJavascriptInterface("WVJBInterface");
        // A bridge message to LianksAppHandler with actionType 3 nested two data objects deep. The
        // test expects it to start the login choice.
        bridge.send("{\"handlerName\":\"LianksAppHandler\",\"data\":{\"data\":{\"actionType\":3}}}");
        // Runs the main looper so the handler the bridge posted has run before the started intent
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent login = started(LoginFirstActivity.class);
        // The whole flags value must equal FLAG_ACTIVITY_SINGLE_TOP, so any extra flag fails the
        // test.
        assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP, login.getFlags());
    }

    @Test
    public void weChatSignsInAKnownAccountAndTagsItsPushes() {
        UserListener listener = new UserListener();
        // Registered before the screen opens and unregistered once it finishes, before the
        // assertions read islogin.
        EventBus.getDefault().register(listener);
        openFromBalance();
        weChat(first, "wx-union-m1");
        // The login is asynchronous and ends by finishing the screen, so waiting on isFinishing
        // means the account has been stored.
        waitFor(() -> first.isFinishing());
        EventBus.getDefault().unregister(listener);

        assertNotNull(PreUtils.getToken(app));
        assertEquals("m1", PreUtils.getString(app, PreUtils.SP_USER_ID, null));
        assertEquals("13800000000", PreUtils.getString(app, PreUtils.SP_PHONE, null));
        // The push tag is the member id with a yplus_ prefix, so member m1 gives yplus_m1.
        assertTrue(JPushInterface.tags().contains("yplus_m1"));
        assertTrue(listener.islogin);
    }

    @Test
    public void aNewWeChatAccountGoesOnToBindAPhone() {
        openFromBalance();
        weChat(first, "wx-new");
        waitFor(() -> first.isFinishing());
        // An unknown account opens the phone form with type "6", unlike the "3" that the phone
        // button passes.
        assertEquals("6", started(LoginActivity.class).getStringExtra("type"));
        // No token is saved while the phone is still unbound.
        assertNull(PreUtils.getToken(app));
    }

    @Test
    public void withoutTheWeChatAppNobodySignsIn() {
        openFromBalance();
        // forgetWeChat left no profile here, so the tap finds no WeChat account.
        first.findViewById(R.id.iv_weixin_ll).performClick();
        // Runs the looper so the failure toast has been shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        assertFalse(first.isFinishing());
        assertNull(PreUtils.getToken(app));
    }

    @Test
    public void phoneLoginOpensTheLoginForm() {
        openFromBalance();
        first.findViewById(R.id.phone_ll).performClick();
        assertEquals("3", started(LoginActivity.class).getStringExtra("type"));
        assertTrue(first.isFinishing());
    }

    @Test
    public void registerOpensTheRegistration() {
        openFromBalance();
        first.findViewById(R.id.tv_regiset).performClick();
        assertNotNull(started(RegistActivity.class));
        // Registration opens on top of the choice, which stays open; phone login instead finishes
        // it.
        assertFalse(first.isFinishing());
    }

    @Test
    public void closeLeavesTheLogin() {
        openFromBalance();
        first.findViewById(R.id.ib_login_close).performClick();
        assertTrue(first.isFinishing());
    }
}
