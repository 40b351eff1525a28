/*
 * Tests MySubscribeActivity, the bookings screen, as the Mine tab's link and the Home tab's link
 * open it; the Home link passes type "2" and lands on the Reserved tab. The @Before method renames
 * schedule s7, logs in and builds MainActivity, which the open helpers then tap through. storeRow
 * finds rows of the fake server's tables so a test can edit them before the screen loads. The
 * tests cover the five status tabs, cancelling with reloads, paging, the time and club rules for
 * the check-in code, and the empty view.
 */
package com.lanlatra.yyoga.ui.activity;

import static com.lanlatra.yyoga.Screens.openTab;
import static com.lanlatra.yyoga.Screens.endShows;
import static com.lanlatra.yyoga.Screens.row;
import static com.lanlatra.yyoga.Screens.scrollToEnd;
import static com.lanlatra.yyoga.Screens.shows;
import static com.lanlatra.yyoga.Screens.started;
import static com.lanlatra.yyoga.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.lanlatra.yyoga.AppTest;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.Screens;
import com.lanlatra.yyoga.ui.fragment.HomeFragment;
import com.lanlatra.yyoga.ui.fragment.MineFragment;
import com.lanlatra.yyoga.ui.fragment.mysubscribe.AllSubscribeFragemnt;
import com.lanlatra.yyoga.ui.fragment.mysubscribe.NotSignFragment;
import com.lanlatra.yyoga.ui.fragment.mysubscribe.ReservedSubscribeFragment;
import com.lanlatra.yyoga.ui.fragment.mysubscribe.SignedSubscribeFragment;
import com.lanlatra.yyoga.ui.fragment.mysubscribe.UnSubcribedFragment;
import com.lanlatra.yyoga.widget.QRCodeDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** My bookings, as the Mine tab's booking link and the Home tab's one (type "2") open them. */
@Config(qualifiers = "w360dp-h2000dp")
public class MySubscribeActivityTest extends AppTest {
    private MainActivity main;
    private MySubscribeActivity bookings;

    /**
     * Runs before each test. s7 is renamed before login and before MainActivity is built, so every
     * later load already carries "Weekend Ashtanga".
     */
    @Before
    public void nameTheLaterClass() {
        storeRow("schedules", "scheduleId", "s7").addProperty("className", "Weekend Ashtanga");
        login();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Returns the first row of the table whose key field has this value, and throws AssertionError
     * when none does. Tests edit the returned object in place.
     */
    private JsonObject storeRow(String table, String key, String value) {
        for (JsonObject o : server.store().table(table)) {
            if (o.get(key).getAsString().equals(value)) {
                return o;
            }
        }
        throw new AssertionError(value);
    }

    private void open(Intent intent) {
        bookings = Robolectric.buildActivity(MySubscribeActivity.class, intent).setup().get();
    }

    /** Opens the screen from the Mine tab's link. */
    private void openFromMineTab() {
        // Page 4 is the Mine tab. The tap waits until that page shows its loaded text "Lina", so
        // the link is tapped after the page has loaded.
        openTab(main, 4);
        View mine = Screens.fragment(main, MineFragment.class).getView();
        waitFor(() -> shows(mine, "Lina"));
        tap(mine.findViewById(R.id.ll_reservation_record));
        open(started(MySubscribeActivity.class));
    }

    /** Opens the screen from the Home tab's link, on the Reserved tab. */
    private RecyclerView openReservedFromHomeTab() {
        // The Home tab's link must send type "2". The screen opened from it must list the reserved
        // booking "Weekend Ashtanga" before the tab's list is returned.
        tap(Screens.fragment(main, HomeFragment.class).getView().findViewById(R.id.ll_reservation_record));
        Intent intent = started(MySubscribeActivity.class);
        assertEquals("2", intent.getStringExtra("type"));
        open(intent);
        RecyclerView reserved = list(ReservedSubscribeFragment.class);
        waitFor(() -> shows(reserved, "Weekend Ashtanga"));
        return reserved;
    }

    private RecyclerView list(Class<? extends Fragment> page) {
        return Screens.fragment(bookings, page).getView().findViewById(R.id.rv);
    }

    @Test
    public void theTabsListTheBookingsOfTheirStatus() {
        openFromMineTab();
        RecyclerView all = list(AllSubscribeFragemnt.class);
        waitFor(() -> shows(all, "Weekend Ashtanga"));
        assertTrue(shows(all, "Evening Yin"));
        assertTrue(shows(all, "Flow Vinyasa"));

        TabLayout tabs = bookings.findViewById(R.id.subscribe_tab);
        // Tabs 1 to 4 map to the Reserved, Signed, NotSign and UnSubcribed fragments. Each check
        // waits for its tab's own load and then confirms that a booking of another status is
        // absent.
        tabs.getTabAt(1).select();
        waitFor(() -> shows(list(ReservedSubscribeFragment.class), "Weekend Ashtanga"));
        assertFalse(shows(list(ReservedSubscribeFragment.class), "Evening Yin"));
        tabs.getTabAt(2).select();
        waitFor(() -> shows(list(SignedSubscribeFragment.class), "Evening Yin"));
        assertFalse(shows(list(SignedSubscribeFragment.class), "Weekend Ashtanga"));
        tabs.getTabAt(3).select();
        waitFor(() -> shows(list(NotSignFragment.class), "Flow Vinyasa"));
        assertFalse(shows(list(NotSignFragment.class), "Evening Yin"));
        tabs.getTabAt(4).select();
        waitFor(() -> shows(list(UnSubcribedFragment.class), "Morning Hatha"));
        assertFalse(shows(list(UnSubcribedFragment.class), "Evening Yin"));
    }

    @Test
    public void typeTwoOpensTheReservedTab() {
        openReservedFromHomeTab();
        // Type "2" must set both the pager and the tab strip to position 1.
        assertEquals(1, ((ViewPager) bookings.findViewById(R.id.subscribe_viewpager)).getCurrentItem());
        assertEquals(1, ((TabLayout) bookings.findViewById(R.id.subscribe_tab)).getSelectedTabPosition());
    }

    @Test
    public void cancelingABookingReloadsTheList() {
        RecyclerView reserved = openReservedFromHomeTab();
        // Cancelling on the row of "Weekend Ashtanga" must reload the list without it, mark
        // booking b2 "canceled" in the store, and keep "Power Ashtanga".
        row(reserved, "Weekend Ashtanga").findViewById(R.id.cancel).performClick();

        waitFor(() -> !shows(reserved, "Weekend Ashtanga"));
        assertEquals("canceled", storeRow("bookings", "bookingId", "b2").get("bookingStatus").getAsString());
        assertTrue(shows(reserved, "Power Ashtanga"));
    }

    @Test
    public void cancelingABookingOnTheSecondPageReloadsFromTheFirst() {
        JsonObject soon = storeRow("schedules", "scheduleId", "s2");
        // Ten schedules are copied from s2, each i hours later (i * 3600_000 ms, so x3 starts
        // three hours after s2), and each gets a copy of booking b1 pointing at it. Ids run x1 to
        // x10 and titles "Class 1" to "Class 10", which pushes the list past one page.
        for (int i = 1; i <= 10; i++) {
            JsonObject s = soon.deepCopy();
            s.addProperty("scheduleId", "x" + i);
            s.addProperty("className", "Class " + i);
            s.addProperty("startTime", soon.get("startTime").getAsLong() + i * 3600_000L);
            server.store().table("schedules").add(s);
            JsonObject b = storeRow("bookings", "bookingId", "b1").deepCopy();
            b.addProperty("bookingId", "x" + i);
            b.addProperty("scheduleId", "x" + i);
            server.store().table("bookings").add(b);
        }
        RecyclerView reserved = openReservedFromHomeTab();
        // "Class 1" sits beyond the first page, so it only shows after scrolling to the end loads
        // the next page.
        scrollToEnd(reserved);
        waitFor(() -> endShows(reserved, "Class 1"));

        // After the cancel, the list reloads from the first page. Scrolling to the end again must
        // reach "Power Ashtanga" with "Class 1" gone, which shows that the old second page was not
        // kept.
        row(reserved, "Class 1").findViewById(R.id.cancel).performClick();
        waitFor(() -> !shows(reserved, "Class 1"));
        scrollToEnd(reserved);
        waitFor(() -> endShows(reserved, "Power Ashtanga"));
        assertFalse(shows(reserved, "Class 1"));
    }

    @Test
    public void theCheckInCodeShowsOnlyWithinThreeHoursOfTheClass() {
        RecyclerView reserved = openReservedFromHomeTab();
        View soon = row(reserved, "Power Ashtanga");
        // Only the class that starts soon, "Power Ashtanga", shows the check_in button; the later
        // "Weekend Ashtanga" keeps it GONE.
        waitFor(() -> soon.findViewById(R.id.check_in).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row(reserved, "Weekend Ashtanga").findViewById(R.id.check_in).getVisibility());

        // Tapping check_in opens a QRCodeDialog, which must be showing.
        soon.findViewById(R.id.check_in).performClick();
        Dialog code = ShadowDialog.getLatestDialog();
        assertTrue(code instanceof QRCodeDialog);
        assertTrue(code.isShowing());
    }

    @Test
    public void noCheckInCodeAtAClubThatTakesNoCheckIns() {
        // Club c1 gets checkIn "0", and s7 moves to club c2 with a start one hour ahead and an end
        // two hours ahead. That brings s7 within the check-in window at a club that allows
        // check-in, while "Power Ashtanga" is expected to lose its button.
        storeRow("clubs", "clubId", "c1").addProperty("checkIn", "0");
        JsonObject weekend = storeRow("schedules", "scheduleId", "s7");
        weekend.addProperty("clubId", "c2");
        weekend.addProperty("startTime", System.currentTimeMillis() + 3600_000L);
        weekend.addProperty("endTime", System.currentTimeMillis() + 7200_000L);
        RecyclerView reserved = openReservedFromHomeTab();
        waitFor(() -> row(reserved, "Weekend Ashtanga").findViewById(R.id.check_in).getVisibility() == View.VISIBLE);

        assertEquals(View.GONE, row(reserved, "Power Ashtanga").findViewById(R.id.check_in).getVisibility());
    }

    @Test
    public void aTabWithoutBookingsShowsTheEmptyView() {
        // Marking b6 "attended" before opening leaves the fifth tab (index 4) with nothing, so it
        // shows the no_data text.
        storeRow("bookings", "bookingId", "b6").addProperty("bookingStatus", "attended");
        openFromMineTab();
        ((TabLayout) bookings.findViewById(R.id.subscribe_tab)).getTabAt(4).select();

        waitFor(() -> shows(list(UnSubcribedFragment.class), bookings.getString(R.string.no_data)));
    }
}
