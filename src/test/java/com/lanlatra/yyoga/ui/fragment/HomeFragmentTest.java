/*
 * Tests the Home tab, the main screen's first page. open starts the main screen and waits until
 * the default-club block is visible, which marks the first load as done. Helpers read lists and
 * texts inside the HomeFragment's view, and booking reads a booking's status back from the
 * server's store. Tests set up store rows, login or location before or after open. They then tap
 * banners, class types, schedule rows, booking cards and the location button, and check the
 * started intents, the view pager's tab, dialogs, toasts and what was written to the store or to
 * preferences.
 */
package com.lanlatra.yyoga.ui.fragment;

import static com.lanlatra.yyoga.Screens.row;
import static com.lanlatra.yyoga.Screens.shows;
import static com.lanlatra.yyoga.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.Screens;
import com.lanlatra.yyoga.Utils.PreUtils;
import com.lanlatra.yyoga.ui.activity.MyWebViewActivity;
import com.lanlatra.yyoga.ui.activity.ShopsActivity;
import com.lanlatra.yyoga.widget.QRCodeDialog;
import com.lanlatra.yyoga.widget.pagerindicator.AutoLoopViewPager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The Home tab of the main screen. */
public class HomeFragmentTest extends MainTabTest {
    /**
     * Root view of the HomeFragment, set by open; the helpers below need it.
     */
    private View home;

    /** Starts the main screen and waits for the default club. */
    private void open() {
        startMain();
        home = Screens.fragment(main, HomeFragment.class).getView();
        waitFor(() -> home.findViewById(R.id.ll_default_store).getVisibility() == View.VISIBLE);
    }

    private RecyclerView list(int id) {
        return home.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /**
     * Linear scan that returns the status of the booking whose id matches, or null when there is
     * none.
     */
    private String booking(String id) {
        for (JsonObject b : server.store().bookings()) {
            if (b.get("bookingId").getAsString().equals(id)) {
                return b.get("bookingStatus").getAsString();
            }
        }
        return null;
    }

    @Test
    public void theBannerTurnsByItselfAndOpensItsPage() {
        open();
        waitFor(() -> home.findViewById(R.id.frame).getVisibility() == View.VISIBLE);
        AutoLoopViewPager banner = home.findViewById(R.id.autoLoop);
        // Two banners turn every 5 seconds: 5000 ms brings item 1, and another 5000 ms wraps back
        // to item 0.
        assertEquals(2, banner.getAdapter().getCount());
        assertEquals(0, banner.getCurrentItem());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals(1, banner.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals(0, banner.getCurrentItem());

        banner.getChildAt(0).findViewById(R.id.img).performClick();
        assertEquals(server.url() + "/web/banner/bn1", started(MyWebViewActivity.class).getStringExtra("DETAILURL"));
    }

    @Test
    public void aClassTypeOpensTheCourseTab() {
        open();
        waitFor(() -> shows(list(R.id.rv_home_type), "Workshop"));
        row(list(R.id.rv_home_type), "Workshop").performClick();
        // Runs the queued switch so that the pager's new position can be read.
        shadowOf(Looper.getMainLooper()).idle();

        // Index 2 of the main pager is the Course tab.
        assertEquals(2, ((ViewPager) main.findViewById(R.id.act_main_viewpager)).getCurrentItem());
    }

    @Test
    public void theDefaultClubShowsWithTodaysClasses() {
        open();
        assertEquals("Lotus Yoga Riverside", text(R.id.tv_near_store));
        // The schedule header is the club name followed by " schedule".
        assertEquals("Lotus Yoga Riverside schedule", text(R.id.tv_stores_schedule));
        // Counts c1's schedules that start today; the list must hold exactly that many items, with
        // no extra rows.
        long today = server.store().table("schedules").stream().filter(s -> s.get("clubId").getAsString().equals("c1")
                && s.get("startTime").getAsLong() >= day(0) && s.get("startTime").getAsLong() < day(1)).count();
        assertEquals(today, list(R.id.rv_stores_schedule).getAdapter().getItemCount());
        assertTrue(shows(list(R.id.rv_stores_schedule), "Evening Yin"));

        home.findViewById(R.id.iv_shop_img).performClick();
        // The club image opens the page of club c1.
        assertEquals(server.url() + "/web/club/c1", started(MyWebViewActivity.class).getStringExtra("DETAILURL"));
    }

    @Test
    public void theActivitiesOfTheAppAndTheClubOpenTheirPages() {
        open();
        waitFor(() -> home.findViewById(R.id.img_about).getVisibility() == View.VISIBLE);
        // Two activity tiles: the one at position 1 opens a3, and the separate about image opens
        // a1.
        assertEquals(2, list(R.id.rv_store_activity).getAdapter().getItemCount());

        list(R.id.rv_store_activity).findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(server.url() + "/web/activity/a3", started(MyWebViewActivity.class).getStringExtra("DETAILURL"));
        home.findViewById(R.id.img_about).performClick();
        assertEquals(server.url() + "/web/activity/a1", started(MyWebViewActivity.class).getStringExtra("DETAILURL"));

        // the club's second activity has no page any more: after a reload its tile opens none
        server.store().table("activities").get(2).remove("detailUrl");
        // The new club name only shows after the reload ends, so waiting for it waits for the
        // whole reload.
        server.store().table("clubs").get(0).addProperty("name", "Riverside, renamed");
        Screens.pullDown(home.findViewById(R.id.smart_refresh));
        waitFor(() -> text(R.id.tv_near_store).equals("Riverside, renamed"));
        list(R.id.rv_store_activity).findViewHolderForAdapterPosition(1).itemView.performClick();
        // The tile is tapped again, and this time no web page may start.
        assertNull(started(MyWebViewActivity.class));
    }

    @Test
    public void withoutABookingTheBookingCardStaysHidden() {
        open();
        // Logged out there is no booking, so the booking card stays hidden.
        assertEquals(View.GONE, home.findViewById(R.id.ll_reservation_record).getVisibility());
    }

    @Test
    public void myNextBookingShowsItsCheckInCodeAndCancels() {
        // Puts s2 later today, so the member's booking b1 is the next one and can still be checked
        // in.
        startsSoonToday("s2");
        login();
        open();
        RecyclerView mine = list(R.id.rv_my_reservation);
        waitFor(() -> shows(mine, "Power Ashtanga") && row(mine, "Power Ashtanga").findViewById(R.id.check_in).isShown());
        // The card counts all of the member's bookings.
        assertEquals("Total 2 classes", text(R.id.tv_reservation_record_more));

        row(mine, "Power Ashtanga").findViewById(R.id.check_in).performClick();
        Dialog code = ShadowDialog.getLatestDialog();
        assertTrue(code instanceof QRCodeDialog);
        assertTrue(code.isShowing());
        // Check-in shows a QRCodeDialog whose image holds a generated bitmap.
        assertTrue(((ImageView) code.findViewById(R.id.iv_qrcode)).getDrawable() instanceof BitmapDrawable);
        // Closed so the later taps reach the list instead of the dialog.
        code.dismiss();

        row(mine, "Power Ashtanga").findViewById(R.id.cancel).performClick();
        // After cancelling, the count drops to one, and b1 is canceled in the store.
        waitFor(() -> text(R.id.tv_reservation_record_more).equals("Total 1 classes"));
        assertEquals("canceled", booking("b1"));
    }

    @Test
    public void todaysScheduleCancelsABookedClass() {
        startsSoonToday("s2");
        login();
        open();
        RecyclerView classes = list(R.id.rv_stores_schedule);
        waitFor(() -> shows(row(classes, "Power Ashtanga"), "Cancel"));

        row(classes, "Power Ashtanga").findViewById(R.id.tv_option).performClick();
        waitFor(() -> shows(row(classes, "Power Ashtanga"), "Book"));
        assertEquals("canceled", booking("b1"));
        // Cancelling from today's schedule also shows a confirming toast.
        assertEquals("Booking cancelled", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFreeClassOfTodaysScheduleOpensItsBookingPage() {
        startsSoonToday("s2");
        // Marks b1 canceled before open, so Power Ashtanga shows Book instead of Cancel.
        server.store().bookings().get(0).addProperty("bookingStatus", "canceled");
        login();
        open();
        RecyclerView classes = list(R.id.rv_stores_schedule);
        waitFor(() -> shows(row(classes, "Power Ashtanga"), "Book"));

        row(classes, "Power Ashtanga").findViewById(R.id.tv_option).performClick();
        // Here booking opens the web page directly with the URL for s2.
        assertEquals(server.url() + "/web/book/s2", started(MyWebViewActivity.class).getStringExtra("DETAILURL"));
    }

    @Test
    public void moreScheduleOpensTheBookTabFilteredToTheClub() {
        // Moves s6 to today; the Book tab, loaded alongside, lists it before any filter.
        movesTo("s6", 0);
        open();
        View book = Screens.fragment(main, BookFragment.class).getView();
        RecyclerView bookClasses = book.findViewById(R.id.rv_store_class);
        waitFor(() -> shows(book.findViewById(R.id.rv_condition), "Studio") && shows(bookClasses, "Live Stretch"));

        home.findViewById(R.id.tv_stores_schedule_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // "More" switches the pager to the Book tab at index 1.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.act_main_viewpager)).getCurrentItem());
        waitFor(() -> shows(bookClasses, "Evening Yin"));
        assertTrue(!shows(bookClasses, "Live Stretch"));
        // The Book tab is then filtered to the home club, so the Studio chip shows "(1)" and s6's
        // class is gone.
        assertTrue(shows(book.findViewById(R.id.rv_condition), "Studio(1)"));
    }

    @Test
    public void nearbyShopsOpenTheShopList() {
        open();
        home.findViewById(R.id.tv_near_store_more).performClick();
        assertNotNull(started(ShopsActivity.class));
    }

    @Test
    public void theServiceButtonOpensTheCustomerServicePage() {
        open();
        home.findViewById(R.id.iv_saomiao).performClick();
        // A fixed customer-service address, not built from server.url().
        assertEquals("http://m.studio.example/CustomerService.html", started(MyWebViewActivity.class).getStringExtra("DETAILURL"));
    }

    @Test
    public void relocatingShowsTheNearestClub() {
        open();
        // Grants both location permissions, turns GPS on and gives it a last known position close
        // to the Hillside club.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = app.getSystemService(LocationManager.class);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location hillside = new Location(LocationManager.GPS_PROVIDER);
        hillside.setLatitude(31.2005);
        hillside.setLongitude(121.4402);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, hillside);

        home.findViewById(R.id.tv_location).performClick();
        waitFor(() -> text(R.id.tv_near_store).equals("Lotus Yoga Hillside"));
        // The position used is stored in preferences, compared with a 1e-9 tolerance.
        assertEquals(31.2005, PreUtils.getDouble(app, PreUtils.SP_LATIUDE, 0), 1e-9);
    }

    @Test
    public void locationDeniedAsksForTheClubWithoutAPosition() {
        // A stored latitude is set first, so the test can see the denial clear it.
        PreUtils.putDouble(app, PreUtils.SP_LATIUDE, 31.2005);
        open();
        // Renamed after the first load, so the new name shows only once the new request comes
        // back.
        server.store().table("clubs").get(0).addProperty("name", "Riverside at 0,0");

        home.findViewById(R.id.tv_location).performClick();
        // Answers the permission request that the tap made, using its request code, with both
        // permissions denied.
        main.onRequestPermissionsResult(shadowOf(main).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        waitFor(() -> text(R.id.tv_near_store).equals("Riverside at 0,0"));
        // A default of 1 means a missing key would fail the check, so it proves that 0 was
        // written.
        assertEquals(0, PreUtils.getDouble(app, PreUtils.SP_LATIUDE, 1), 0);
    }

    @Test
    public void pullingDownReloadsThePage() {
        open();
        // Both the rename and the emptied day happen after the first load, so only the pull can
        // show them.
        server.store().table("clubs").get(0).addProperty("name", "Riverside, renamed");
        assertTrue(shows(list(R.id.rv_stores_schedule), "Evening Yin"));
        noClassesOn(0);

        Screens.pullDown(home.findViewById(R.id.smart_refresh));
        // the day's classes are gone from the schedule too
        waitFor(() -> text(R.id.tv_near_store).equals("Riverside, renamed")
                && !shows(list(R.id.rv_stores_schedule), "Evening Yin"));
    }
}
