/*
 * Drives the app's push receiver with Robolectric broadcasts and checks where each one leads. The
 * receiver is reached through push, which sends an intent to the app's own package and then runs
 * the main looper. For an opened notification, open returns the screen that was started, and
 * tabAfter returns the tab a running MainActivity switches to. The JSON extras carry a numeric
 * type and a urlLink key, and each test pairs one key with the screen or tab it should select.
 */
package com.lanlatra.yyoga.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.lanlatra.yyoga.AppTest;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.Screens;
import com.lanlatra.yyoga.Utils.PreUtils;
import com.lanlatra.yyoga.ui.activity.CourseActivity;
import com.lanlatra.yyoga.ui.activity.MainActivity;
import com.lanlatra.yyoga.ui.activity.MyCouponActivity;
import com.lanlatra.yyoga.ui.activity.MySubscribeActivity;
import com.lanlatra.yyoga.ui.activity.MyWebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import cn.jpush.android.service.JPushMessageReceiver;

/**
 * The push service hands an opened notification to the app's receiver; it routes by the extras.
 */
public class PushMessageReceiverTest extends AppTest {

    private void push(String action, String key, String value) {
        // Limiting the broadcast to the app's package sends it only to the app's own receivers.
        app.sendBroadcast(new Intent(action).setPackage(app.getPackageName()).putExtra(key, value));
        // Idling the main looper runs the receiver's work before the caller asserts on what it
        // did.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a notification with these extras; returns the screen the app started. */
    private Intent open(String extras) {
        push(JPushMessageReceiver.ACTION_NOTIFICATION_OPENED, "extras", extras);
        // getNextStartedActivity removes the intent it returns, so each open call sees only the
        // screen that this notification started.
        Intent started = shadowOf(app).getNextStartedActivity();
        // The flags must match exactly, so any extra flag on the started intent also fails the
        // check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags());
        return started;
    }

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /** The tab the running main screen shows after a notification with these extras is opened. */
    private int tabAfter(String extras) {
        // MainActivity is set up before the broadcast, so the notification acts on this running
        // screen and its pager is read afterwards.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Screens.allStarted();
        push(JPushMessageReceiver.ACTION_NOTIFICATION_OPENED, "extras", extras);
        int tab = ((ViewPager) main.get().findViewById(R.id.act_main_viewpager)).getCurrentItem();
        // Destroying the controller keeps this main screen out of later tests.
        main.pause().stop().destroy();
        return tab;
    }

    @Test
    public void withoutExtrasTheMainScreenOpens() {
        // A null value still puts the "extras" key on the intent, so the test covers a
        // notification whose payload is null, not one with the key left out.
        assertEquals(MainActivity.class.getName(), screen(open(null)));
    }

    @Test
    public void myCourseListOpensTheBookings() {
        // With type 0, urlLink names an in-app screen: MY_COURSE_LIST, YCouponVC and
        // CLASSRECORD_LIST each lead to a different activity.
        assertEquals(MySubscribeActivity.class.getName(), screen(open("{\"type\":0,\"urlLink\":\"MY_COURSE_LIST\"}")));
    }

    @Test
    public void couponKeyOpensTheCoupons() {
        assertEquals(MyCouponActivity.class.getName(), screen(open("{\"type\":0,\"urlLink\":\"YCouponVC\"}")));
    }

    @Test
    public void classRecordListOpensTheClassRecords() {
        assertEquals(CourseActivity.class.getName(), screen(open("{\"type\":0,\"urlLink\":\"CLASSRECORD_LIST\"}")));
    }

    @Test
    public void linkOpensTheWebPage() {
        // With type 1, urlLink is treated as a web address and shown in MyWebViewActivity.
        Intent page = open("{\"type\":1,\"urlLink\":\"" + server.url() + "/web/ad/ad1\"}");
        assertEquals(MyWebViewActivity.class.getName(), screen(page));
        // The address is passed through unchanged as the DETAILURL extra.
        assertEquals(server.url() + "/web/ad/ad1", page.getStringExtra("DETAILURL"));
    }

    @Test
    public void courseListSwitchesTheMainScreenToTheClassesTab() {
        // COURSE_LIST selects pager item 2 and PRODUCT_LIST selects item 3.
        assertEquals(2, tabAfter("{\"type\":0,\"urlLink\":\"COURSE_LIST\"}"));
    }

    @Test
    public void productListSwitchesTheMainScreenToTheShopTab() {
        assertEquals(3, tabAfter("{\"type\":0,\"urlLink\":\"PRODUCT_LIST\"}"));
    }

    @Test
    public void registrationIdIsSaved() {
        // The registration broadcast's registrationId is stored in preferences under
        // SP_REGISTER_D.
        push(JPushMessageReceiver.ACTION_REGISTRATION, "registrationId", "reg-1");
        assertEquals("reg-1", PreUtils.getString(app, PreUtils.SP_REGISTER_D, null));
    }
}
