/*
 * Exercises MainActivity under Robolectric: its five-tab pager, the version and ad dialogs it
 * shows on start, the EventBus events it handles, the back-press exit and deep links passed in the
 * type extra. Every start goes through start(Intent), which sets the activity up and records its
 * controller. destroyAll then tears down each instance after the test, and unregisters the test
 * from the bus if a test registered it for SignInResultEvent. Data is seeded into server.store()
 * before start. Results are read back from that store, the started intents, dialogs, toasts and
 * the shadow content resolver.
 */
package com.lanlatra.yyoga.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.provider.CalendarContract;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanlatra.qcoder.event.SignInEvent;
import com.lanlatra.qcoder.event.SignInResultEvent;
import com.lanlatra.yyoga.AppTest;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.Utils.PreUtils;
import com.lanlatra.yyoga.bean.SelectProduceEvent;
import com.lanlatra.yyoga.dbflow.AdvertiesDb;
import com.lanlatra.yyoga.event.CalenderEvent;
import com.lanlatra.yyoga.event.DrawerLayoutEvent;
import com.lanlatra.yyoga.event.SelectClassEvent;
import com.lanlatra.yyoga.event.SelectShopEvent;
import com.lanlatra.yyoga.widget.AdvertisementDialog;
import com.lanlatra.yyoga.widget.VersionUpdateDialog;
import com.lanlatra.yyoga.widget.kfydDialog;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MainActivityTest extends AppTest {
    /**
     * Every controller that start created, so destroyAll can pause, stop and destroy each activity
     * a test left open.
     */
    private final List<ActivityController<MainActivity>> started = new ArrayList<>();
    /**
     * Written by onSignInResult only while the test is registered on the bus; null means no answer
     * has arrived yet.
     */
    private String signInResult;

    @Subscribe
    public void onSignInResult(SignInResultEvent event) {
        signInResult = event.data;
    }

    private ActivityController<MainActivity> start(Intent intent) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        started.add(controller);
        return controller;
    }

    private MainActivity start() {
        return start(new Intent(app, MainActivity.class)).get();
    }

    private static void destroy(ActivityController<MainActivity> controller) {
        // Skips a controller the test already destroyed itself, as the ads test does with its
        // first start, so no activity goes through its lifecycle twice.
        if (!controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    @After
    public void destroyAll() {
        for (ActivityController<MainActivity> controller : started) {
            destroy(controller);
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Adds a versions row with systemType "1", a download link on the test server and an empty
     * content list. The row is returned so a test can remove it again.
     */
    private JsonObject addVersion(String version) {
        JsonObject row = new JsonObject();
        row.addProperty("systemType", "1");
        row.addProperty("version", version);
        row.addProperty("linkUrl", server.url() + "/web/download");
        row.add("content", new JsonArray());
        server.store().table("versions").add(row);
        return row;
    }

    private static SmartTabLayout tabs(MainActivity main) {
        return main.findViewById(R.id.act_main_tab);
    }

    private static ViewPager pager(MainActivity main) {
        return main.findViewById(R.id.act_main_viewpager);
    }

    /**
     * Pops every intent started so far, so the next getNextStartedActivity returns only what the
     * following tap starts.
     */
    private void drainStarted() {
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
    }

    @Test
    public void fiveTabsSwitchThePages() {
        MainActivity main = start();
        // Five pages in all; tab 3's label must be the goods string.
        assertEquals(5, pager(main).getAdapter().getCount());
        TextView label = tabs(main).getTabAt(3).findViewById(R.id.item_tab_tv);
        assertEquals(main.getString(R.string.goods), label.getText().toString());

        tabs(main).getTabAt(3).performClick();

        // A tab click selects the page at the same index.
        assertEquals(3, pager(main).getCurrentItem());
    }

    @Test
    public void newerVersionShowsTheUpdatePromptThatOpensTheLink() {
        addVersion("9.0.0");
        start();
        // The version check is asynchronous, so wait until the update dialog is the latest dialog
        // before reading it.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof VersionUpdateDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("New version 9.0.0", ((TextView) dialog.findViewById(R.id.tv_version)).getText().toString());
        // Clears earlier starts so the intent read after the tap is the download link's.
        drainStarted();

        dialog.findViewById(R.id.tv_update).performClick();

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(server.url() + "/web/download", opened.getDataString());
    }

    @Test
    public void adsAreSavedAndTheFirstIsShownOnceOnALaterStart() {
        // first start: a newer version is offered, so the ads from sys/ad are only saved
        JsonObject newer = addVersion("9.0.0");
        // First start with a newer version on offer. Waiting for both the update dialog and a
        // stored ad keeps the asynchronous ad save from running after destroy.
        ActivityController<MainActivity> first = start(new Intent(app, MainActivity.class));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof VersionUpdateDialog && !AdvertiesDb.findall().isEmpty());
        destroy(first);
        // Without the row, the second start sees no newer version and shows the saved ad instead.
        server.store().table("versions").remove(newer);

        // later start, no newer version: the saved ad shows, and is then marked shown
        start();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AdvertisementDialog);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // The shown ad has been taken out of AdvertiesDb, so a saved ad shows on one start only.
        assertTrue(AdvertiesDb.findall().isEmpty());
        drainStarted();

        ad.findViewById(R.id.iv_advertisement).performClick();

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MyWebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(server.url() + "/web/ad/ad1", opened.getStringExtra("DETAILURL"));
        // Tapping the ad opens its page and dismisses the dialog.
        assertFalse(ad.isShowing());
    }

    @Test
    public void savedPhoneIsSentToTheFitServiceOnResume() {
        login();
        start();

        // The phone is sent in the background on resume. The first fitSync row must carry the
        // stored member's memberPhone.
        waitFor(() -> !server.store().table("fitSync").isEmpty());
        assertEquals(server.store().member().get("memberPhone").getAsString(),
                server.store().table("fitSync").get(0).get("phone").getAsString());
    }

    @Test
    public void selectEventsSwitchTheTab() {
        MainActivity main = start();

        // Each pager position is asserted straight after its post, with no looper idle in between:
        // class events give 2, product events 3 and shop events 1.
        EventBus.getDefault().post(new SelectClassEvent());
        assertEquals(2, pager(main).getCurrentItem());
        EventBus.getDefault().post(new SelectProduceEvent());
        assertEquals(3, pager(main).getCurrentItem());
        EventBus.getDefault().post(new SelectShopEvent("c1"));
        assertEquals(1, pager(main).getCurrentItem());
    }

    @Test
    public void drawerLayoutEventOpensAndClosesTheDrawer() {
        MainActivity main = start();
        DrawerLayout drawer = main.findViewById(R.id.id_drawerLayout);

        EventBus.getDefault().post(new DrawerLayoutEvent(true));
        // Runs the looper so the open request has been applied before the drawer is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        EventBus.getDefault().post(new DrawerLayoutEvent(false));
        // the frames that draw the closing drawer
        for (int frame = 0; frame < 60 && drawer.isDrawerOpen(GravityCompat.START); frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void calendarEventsAddAndRemoveEntriesWhenTheSettingIsOn() {
        // Calendar writes need the showAddCalenderPop setting, both calendar permissions and a
        // calendar to write into. The cursor offers one calendar, with _ID 3.
        PreUtils.putBoolean(app, "showAddCalenderPop", true);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        ShadowContentResolver resolver = shadowOf(app.getContentResolver());
        RoboCursor calendars = new RoboCursor();
        calendars.setColumnNames(Collections.singletonList(CalendarContract.Calendars._ID));
        calendars.setResults(new Object[][]{{3L}});
        resolver.setCursor(CalendarContract.Calendars.CONTENT_URI, calendars);
        start();

        EventBus.getDefault().post(new CalenderEvent(6, "Power Ashtanga (yoga class)", "Riverside", "s2",
                server.url() + "/web/s2", "12 River Road", 1000L, 2000L));
        // Two inserts are expected: the event first, then its reminder.
        waitFor(() -> resolver.getInsertStatements().size() == 2);
        ShadowContentResolver.InsertStatement event = resolver.getInsertStatements().get(0);
        assertEquals(CalendarContract.Events.CONTENT_URI, event.getUri());
        assertEquals("Power Ashtanga (yoga class)", event.getContentValues().getAsString(CalendarContract.Events.TITLE));
        // The event goes into the calendar that the cursor returned, id 3.
        assertEquals(3L, (long) event.getContentValues().getAsLong(CalendarContract.Events.CALENDAR_ID));
        // The second insert is the reminder row, set to 60 minutes.
        assertEquals(60, (int) resolver.getInsertStatements().get(1).getContentValues().getAsInteger(CalendarContract.Reminders.MINUTES));

        // The one-argument CalenderEvent removes by title, which becomes the first selection
        // argument of the delete.
        EventBus.getDefault().post(new CalenderEvent("Power Ashtanga (yoga class)"));
        waitFor(() -> resolver.getDeleteStatements().size() == 1);
        assertEquals("Power Ashtanga (yoga class)", resolver.getDeleteStatements().get(0).getSelectionArgs()[0]);
    }

    @Test
    public void signInEventChecksInAndPostsTheAnswer() {
        login();
        start();
        // Registered after start so only the answer to this SignInEvent is caught; destroyAll
        // unregisters the test.
        EventBus.getDefault().register(this);

        EventBus.getDefault().post(new SignInEvent("m1", 1, "s2", 1));

        waitFor(() -> signInResult != null);
        assertEquals("Checked in", signInResult);
        // The check-in must also mark booking b1 as attended in the store.
        assertTrue(server.store().bookings().stream().anyMatch(b -> "b1".equals(b.get("bookingId").getAsString())
                && "attended".equals(b.get("bookingStatus").getAsString())));
    }

    @Test
    public void firstTapOnTheMineTabShowsTheServiceGuideOnce() {
        // With no ads stored, no ad dialog can become the latest dialog ahead of the guide.
        server.store().table("ads").clear();
        MainActivity main = start();
        // A one-element array so the anonymous receiver can set the flag.
        boolean[] broadcast = {false};
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcast[0] = true;
            }
        }, new IntentFilter("kfyd"));

        tabs(main).getTabAt(4).performClick();
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide instanceof kfydDialog && guide.isShowing());
        guide.findViewById(R.id.tv_known).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(guide.isShowing());
        // Dismissing the guide saves SP_SFYD and sends the local "kfyd" broadcast.
        assertTrue(PreUtils.getBoolean(app, PreUtils.SP_SFYD, false));
        assertTrue(broadcast[0]);
        tabs(main).getTabAt(4).performClick();
        // On the second tap the latest dialog is still the dismissed guide, so no new guide was
        // created.
        assertSame(guide, ShadowDialog.getLatestDialog());
        assertFalse(guide.isShowing());
    }

    @Test
    public void backTwiceClosesTheApp() {
        MainActivity main = start();

        main.onBackPressed();
        // The first back press only shows the toast and leaves the activity open.
        assertEquals(main.getString(R.string.press_again_to_exit_the_program), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void deepLinksOpenAPageOrATabOnStartAndOnANewIntent() {
        ActivityController<MainActivity> controller = start(new Intent(app, MainActivity.class)
                .putExtra("type", "YPLUS_WH//URL=" + server.url() + "/web/ad/ad1"));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MyWebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(server.url() + "/web/ad/ad1", opened.getStringExtra("DETAILURL"));

        // YPLUS_NH//PRODUCT_LIST arriving on a new intent selects tab 3 and starts no screen.
        controller.newIntent(new Intent(app, MainActivity.class).putExtra("type", "YPLUS_NH//PRODUCT_LIST"));

        assertEquals(3, pager(controller.get()).getCurrentItem());
        assertNull(shadowOf(app).getNextStartedActivity());

        assertEquals(1, pager(start(new Intent(app, MainActivity.class).putExtra("type", "yyoga://YPLUS_NH//BookPage")).get()).getCurrentItem());
    }
}
