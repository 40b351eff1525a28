/*
 * Checks the Mine tab of MainActivity under Robolectric on a tall screen: what it shows, logged in
 * or out, and which screens its taps start. Each test first seeds or edits the server's store,
 * then calls open(), which builds the activity, switches to tab index 4 and waits for the member
 * label before reading any views. Started screens are read back from the intents returned by
 * allStarted(). The per-tap counts below depend on each call returning only the intents started
 * since the previous one. Results are checked against seed values or against what the store holds
 * after a tap.
 */
package com.lanlatra.yyoga.ui.fragment;

import static com.lanlatra.yyoga.Screens.allStarted;
import static com.lanlatra.yyoga.Screens.openTab;
import static com.lanlatra.yyoga.Screens.row;
import static com.lanlatra.yyoga.Screens.shows;
import static com.lanlatra.yyoga.Screens.started;
import static com.lanlatra.yyoga.Screens.tap;
import static com.lanlatra.yyoga.Screens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lanlatra.yyoga.AppTest;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.Screens;
import com.lanlatra.yyoga.Utils.PreUtils;
import com.lanlatra.yyoga.adapter.FilterOrderAdapter;
import com.lanlatra.yyoga.bean.UserBean;
import com.lanlatra.yyoga.event.ChangeUserInfoEvent;
import com.lanlatra.yyoga.ui.activity.BalanceActivity;
import com.lanlatra.yyoga.ui.activity.CollectClassActivity;
import com.lanlatra.yyoga.ui.activity.CollectGoodsActivity;
import com.lanlatra.yyoga.ui.activity.CollectStoreActivity;
import com.lanlatra.yyoga.ui.activity.CollectTutorActivity;
import com.lanlatra.yyoga.ui.activity.CourseActivity;
import com.lanlatra.yyoga.ui.activity.LoginFirstActivity;
import com.lanlatra.yyoga.ui.activity.MainActivity;
import com.lanlatra.yyoga.ui.activity.MyClubCardActivity;
import com.lanlatra.yyoga.ui.activity.MyCouponActivity;
import com.lanlatra.yyoga.ui.activity.MyCoursesActivity;
import com.lanlatra.yyoga.ui.activity.MyOrderActivity;
import com.lanlatra.yyoga.ui.activity.MySubscribeActivity;
import com.lanlatra.yyoga.ui.activity.MyWebViewActivity;
import com.lanlatra.yyoga.ui.activity.PointRecordActivity;
import com.lanlatra.yyoga.ui.activity.SetActivity;
import com.lanlatra.yyoga.ui.activity.UserInforActivity;
import com.lanlatra.yyoga.widget.QRCodeDialog;
import com.lanlatra.yyoga.widget.pagerindicator.AutoLoopViewPager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The Mine tab of the main screen. */
@Config(qualifiers = "w360dp-h2000dp")
public class MineFragmentTest extends AppTest {
    /**
     * Calling open() a second time replaces main and tab with a freshly built activity, which is
     * how a test sees state saved by an earlier visit.
     */
    private MainActivity main;
    private View tab;

    /** Opens the tab; logged in, it waits for the member's name. */
    private void open() {
        // setup() takes the activity through create, start and resume, so the tab fragment has a
        // view to look up.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        openTab(main, 4);
        tab = Screens.fragment(main, MineFragment.class).getView();
        // With no token stored it waits for the logged-out label, otherwise for "Lina", the member
        // name these tests expect. Values loaded from the server are therefore in place before any
        // assertion.
        waitFor(() -> shows(tab, PreUtils.getToken(app) == null ? main.getString(R.string.tot_logged_in) : "Lina"));
    }

    /**
     * Casts without a check, so an id that is not a TextView fails with ClassCastException.
     */
    private String text(int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    private RecyclerView list(int id) {
        return tab.findViewById(id);
    }

    /** Taps the grid's tile at this position and gives the screen it opened. */
    private Intent tapTile(int grid, int position) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, and
        // this line would then throw NullPointerException.
        tapRow(list(grid).findViewHolderForAdapterPosition(position).itemView);
        List<Intent> opened = allStarted();
        // Takes the last intent as the one this tap opened; if the tap started nothing, the empty
        // list makes get(-1) throw.
        return opened.get(opened.size() - 1);
    }

    private static String screen(Intent i) {
        // Only explicit intents carry a component; an implicit one would make this throw
        // NullPointerException.
        return i.getComponent().getClassName();
    }

    @Test
    public void showsTheMemberHisBalancePointsHoursAndGiftCardLink() {
        login();
        open();
        // Balance is shown with a ¥ prefix; the logged-out case below expects two decimals
        // ("¥0.00").
        assertEquals("¥268.5", text(R.id.tv_balance));
        assertEquals("320", text(R.id.tv_points));
        assertTrue(text(R.id.tv_training_time).contains("36.5"));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.is_view).getVisibility());

        tap(tab.findViewById(R.id.tv_give_card));
        // The gift-card page address is the server URL plus "/web/card-gift", passed under the
        // DETAILURL extra.
        assertEquals(server.url() + "/web/card-gift", started(MyWebViewActivity.class).getStringExtra("DETAILURL"));
    }

    @Test
    public void loggedOutItShowsNoMember() {
        open();
        // Waits because the zeroed values appear only after the tab finishes loading.
        waitFor(() -> text(R.id.tv_balance).equals("¥0.00"));
        assertEquals("0", text(R.id.tv_points));
        assertEquals(View.GONE, tab.findViewById(R.id.ll_reservation_record).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.ll_my_courses).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.tv_give_card).getVisibility());
    }

    @Test
    public void loggedOutTheMemberLinksAskForLoginFirst() {
        open();
        // Each of the three taps must start exactly one screen, LoginFirstActivity, and nothing
        // else.
        for (int id : new int[]{R.id.ll_balance, R.id.ll_points, R.id.iv_user_header}) {
            tap(tab.findViewById(id));
            List<Intent> opened = allStarted();
            assertEquals(1, opened.size());
            assertEquals(LoginFirstActivity.class.getName(), screen(opened.get(0)));
        }
    }

    @Test
    public void showsTheBannersAndTheActivityCarousel() {
        List<JsonObject> activities = server.store().table("activities");
        // Adds copies of the first activity as a4, a5 and a6, each with its own page URL.
        for (int i = 4; i <= 6; i++) {
            JsonObject a = activities.get(0).deepCopy();
            a.addProperty("activityId", "a" + i);
            a.addProperty("detailUrl", server.url() + "/web/activity/a" + i);
            activities.add(a);
        }
        // If the seed holds three activities, index 5 is the a6 copy, so the last carousel item
        // has no page.
        activities.get(5).remove("detailUrl");
        login();
        open();
        waitFor(() -> tab.findViewById(R.id.frame).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.frame1).getVisibility());

        // turned to the last activity, which has no page: of the pages built only the one before opens
        AutoLoopViewPager carousel = tab.findViewById(R.id.autoLoop1);
        // Steps the pager to items 1, 2 and 3 without animation, idling the main looper after each
        // step so the pager builds the pages around the current one.
        for (int i = 1; i <= 3; i++) {
            carousel.setCurrentItem(i, false);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Drains any screens started before the clicks, so the count below covers only the clicks.
        allStarted();
        // Clicks the image of every page that was built; only a page with a detailUrl starts a
        // screen, which gives exactly one intent, for a5.
        for (int i = 0; i < carousel.getChildCount(); i++) {
            carousel.getChildAt(i).findViewById(R.id.img).performClick();
        }
        List<Intent> opened = allStarted();
        assertEquals(1, opened.size());
        assertEquals(server.url() + "/web/activity/a5", opened.get(0).getStringExtra("DETAILURL"));
    }

    @Test
    public void theOrderGridOpensOrdersCardsCouponsAndCourseRecords() {
        login();
        open();
        assertEquals(MyOrderActivity.class.getName(), screen(tapTile(R.id.rv_module, 0)));
        Intent clubCards = tapTile(R.id.rv_module, 1);
        assertEquals(MyClubCardActivity.class.getName(), screen(clubCards));
        // The club-card tile passes type "hjk" and the next tile passes "sj", so one target screen
        // serves two tiles.
        assertEquals("hjk", clubCards.getStringExtra("type"));
        assertEquals("sj", tapTile(R.id.rv_module, 2).getStringExtra("type"));
        // Before the coupons are visited, the coupon tile (index 3) carries the red-dot drawable.
        assertEquals(R.drawable.icon_wde_kaquan_red, ((FilterOrderAdapter) list(R.id.rv_module).getAdapter()).getListData().get(3).drawable);
        assertEquals(MyCouponActivity.class.getName(), screen(tapTile(R.id.rv_module, 3)));
        assertEquals(CourseActivity.class.getName(), screen(tapTile(R.id.rv_module, 4)));

        // the coupon's red dot is gone once the coupons were seen
        open();
        assertEquals(R.drawable.icon_wde_kaquan, ((FilterOrderAdapter) list(R.id.rv_module).getAdapter()).getListData().get(3).drawable);
    }

    @Test
    public void theCollectionGridOpensStoresTutorsClassesAndGoods() {
        login();
        open();
        assertEquals(CollectStoreActivity.class.getName(), screen(tapTile(R.id.rv_my_collection, 0)));
        assertEquals(CollectTutorActivity.class.getName(), screen(tapTile(R.id.rv_my_collection, 1)));
        assertEquals(CollectClassActivity.class.getName(), screen(tapTile(R.id.rv_my_collection, 2)));
        assertEquals(CollectGoodsActivity.class.getName(), screen(tapTile(R.id.rv_my_collection, 3)));
    }

    @Test
    public void theServersButtonsOpenTheirPages() {
        login();
        open();
        // Waits for the services list to load; otherwise row() could find no "Feedback" row.
        waitFor(() -> shows(list(R.id.rv_other_services), "Gift card"));
        tapRow(row(list(R.id.rv_other_services), "Feedback"));

        assertEquals(server.url() + "/web/feedback", started(MyWebViewActivity.class).getStringExtra("DETAILURL"));
    }

    @Test
    public void theGridsKeepOneSpacingEachOverRefreshes() {
        login();
        open();
        // Points are stored as the string "400"; the pull-down must reload the member for the
        // label to change.
        server.store().member().addProperty("points", "400");
        Screens.pullDown(tab.findViewById(R.id.smart_refresh));
        waitFor(() -> text(R.id.tv_points).equals("400"));

        // After a refresh each grid must still have exactly one spacing decoration, so reloading
        // must not add another each time.
        assertEquals(1, list(R.id.rv_my_collection).getItemDecorationCount());
        assertEquals(1, list(R.id.rv_other_services).getItemDecorationCount());
    }

    @Test
    public void myBookingsCancelAndShowTheCheckInCodeWithinThreeHours() {
        // Renames class s7 so that its booking row can be told apart from the Power Ashtanga row.
        for (JsonObject s : server.store().table("schedules")) {
            if (s.get("scheduleId").getAsString().equals("s7")) {
                s.addProperty("className", "Weekend Ashtanga");
            }
        }
        login();
        open();
        RecyclerView bookings = list(R.id.rv_my_reservation);
        waitFor(() -> shows(bookings, "Weekend Ashtanga") && shows(bookings, "Power Ashtanga"));
        View soon = row(bookings, "Power Ashtanga"), later = row(bookings, "Weekend Ashtanga");
        // Check-in shows only for the booking that starts within three hours; the later booking
        // keeps it hidden.
        waitFor(() -> soon.findViewById(R.id.check_in).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, later.findViewById(R.id.check_in).getVisibility());

        soon.findViewById(R.id.check_in).performClick();
        // The check-in tap must open a QRCodeDialog at once; dismissing it leaves no dialog
        // showing before the cancel step.
        Dialog code = ShadowDialog.getLatestDialog();
        assertTrue(code instanceof QRCodeDialog);
        assertTrue(code.isShowing());
        code.dismiss();

        later.findViewById(R.id.cancel).performClick();
        waitFor(() -> !shows(bookings, "Weekend Ashtanga"));
        // The second stored booking is expected to be the Weekend Ashtanga one, and cancelling
        // must mark it "canceled" on the server, not only remove the row.
        assertEquals("canceled", server.store().bookings().get(1).get("bookingStatus").getAsString());
        assertTrue(shows(bookings, "Power Ashtanga"));
    }

    @Test
    public void myClassesAreListedAndOpenTheirScreen() {
        login();
        open();
        waitFor(() -> shows(list(R.id.rv_my_courses), "Hatha foundations"));
        assertTrue(shows(list(R.id.rv_my_courses), "Ashtanga intensive"));

        // The whole "my courses" row, not a list item, opens MyCoursesActivity.
        tap(tab.findViewById(R.id.ll_my_courses));
        assertNotNull(started(MyCoursesActivity.class));
    }

    @Test
    public void settingsProfileBalancePointsAndBookingsOpenTheirScreens() {
        login();
        open();
        tap(tab.findViewById(R.id.iv_set));
        assertNotNull(started(SetActivity.class));
        tap(tab.findViewById(R.id.iv_user_header));
        assertNotNull(started(UserInforActivity.class));
        tap(tab.findViewById(R.id.ll_balance));
        assertNotNull(started(BalanceActivity.class));
        tap(tab.findViewById(R.id.ll_points));
        // The points screen receives the current points as the string extra "point", here "320".
        assertEquals("320", started(PointRecordActivity.class).getStringExtra("point"));
        tap(tab.findViewById(R.id.ll_reservation_record));
        assertNotNull(started(MySubscribeActivity.class));
    }

    @Test
    public void customerServiceShowsAfterTheGuide() {
        login();
        open();
        View service = tab.findViewById(R.id.iv_message);
        // The customer-service icon stays hidden until the guide has been seen.
        assertEquals(View.GONE, service.getVisibility());

        // A local broadcast with action "kfyd" marks the guide as done and makes the icon appear.
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("kfyd"));
        waitFor(() -> service.getVisibility() == View.VISIBLE);
        tap(service);
        assertTrue(started(MyWebViewActivity.class).getStringExtra("DETAILURL").endsWith("/CustomerService.html"));
    }

    @Test
    public void customerServiceShowsAtOnceOnceTheGuideWasSeen() {
        // With SP_SFYD already set, the icon shows on first layout even without logging in.
        PreUtils.putBoolean(app, PreUtils.SP_SFYD, true);
        open();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.iv_message).getVisibility());
    }

    @Test
    public void aChangedProfileReloadsTheMember() {
        login();
        open();
        server.store().member().addProperty("memberNick", "Lina W.");
        // Posting ChangeUserInfoEvent(true) makes the tab fetch the member again; the test waits
        // until the user saved in preferences carries the new nickname.
        EventBus.getDefault().post(new ChangeUserInfoEvent(true));

        waitFor(() -> PreUtils.getObject(app, PreUtils.SP_USER) != null
                && ((UserBean) PreUtils.getObject(app, PreUtils.SP_USER)).memberNick.equals("Lina W."));
    }
}
