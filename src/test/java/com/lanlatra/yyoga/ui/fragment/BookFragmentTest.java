/*
 * Exercises the Book tab and the filter drawer of the main screen. Because open waits for the
 * filter chips to show "Studio", every test starts with the chips loaded. Helpers find views
 * inside the tab's root view: the day strip rv_date, the week labels rv_week, the class list and
 * the chip list. Other helpers look in the main activity's drawer, which a chip opens. Tests edit
 * the server's schedules, bookings, waitings and scheduleMenu tables before or after opening,
 * drive taps, and wait for the lists to catch up. status reads the store back to confirm what the
 * app changed there.
 */
package com.lanlatra.yyoga.ui.fragment;

import static com.lanlatra.yyoga.Screens.row;
import static com.lanlatra.yyoga.Screens.shows;
import static com.lanlatra.yyoga.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.Screens;
import com.lanlatra.yyoga.ui.activity.MyWebViewActivity;
import com.lanlatra.yyoga.widget.pagerindicator.AutoLoopViewPager;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.TimeZone;

/** The Book tab of the main screen and the filter menu of the main screen's drawer. */
public class BookFragmentTest extends MainTabTest {
    /**
     * Root view of the BookFragment, set by open; every helper below reads it, so open must run
     * first.
     */
    private View book;

    /** Starts the main screen on the Book tab and waits for its filter chips. */
    private void open() {
        startMain();
        Screens.openTab(main, 1);
        book = Screens.fragment(main, BookFragment.class).getView();
        waitFor(() -> shows(chips(), "Studio"));
    }

    private RecyclerView classes() {
        return book.findViewById(R.id.rv_store_class);
    }

    private RecyclerView chips() {
        return book.findViewById(R.id.rv_condition);
    }

    private View dayRow(int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so callers
        // pass only day positions on screen, 0 to 5 here.
        return ((RecyclerView) book.findViewById(R.id.rv_date)).findViewHolderForAdapterPosition(position).itemView;
    }

    private boolean selected(int position) {
        // The strip marks the chosen day by drawing its name in white, so that text color is the
        // selection test.
        return ((TextView) dayRow(position).findViewById(R.id.tv_name)).getCurrentTextColor() == Color.WHITE;
    }

    private View drawerMenu() {
        return main.findViewById(R.id.fragment_menu_left);
    }

    private boolean drawerOpen() {
        // LEFT is the side of the drawer holding fragment_menu_left.
        return ((DrawerLayout) main.findViewById(R.id.id_drawerLayout)).isDrawerOpen(Gravity.LEFT);
    }

    /**
     * Linear scan of a store table that returns the field of the first row whose key equals id, or
     * null when none matches; for example status("bookings", "bookingId", "b1", "bookingStatus")
     * gives b1's booking status.
     */
    private String status(String table, String key, String id, String field) {
        for (JsonObject o : server.store().table(table)) {
            if (o.get(key).getAsString().equals(id)) {
                return o.get(field).getAsString();
            }
        }
        return null;
    }

    @Test
    public void theBannerShowsTheScheduleBanner() {
        open();
        waitFor(() -> book.findViewById(R.id.frame).getVisibility() == View.VISIBLE);
        AutoLoopViewPager banner = book.findViewById(R.id.autoLoop);
        // The Book tab gets a single banner, bn3, which its image opens.
        assertEquals(1, banner.getAdapter().getCount());

        banner.findViewById(R.id.img).performClick();
        assertEquals(server.url() + "/web/banner/bn3", started(MyWebViewActivity.class).getStringExtra("DETAILURL"));
    }

    @Test
    public void aDayOfTheStripLoadsItsClasses() {
        open();
        waitFor(() -> shows(classes(), "Evening Yin"));
        // The first week label reads the localized "today" string, not a weekday name.
        assertEquals(main.getString(R.string.today), ((TextView) ((RecyclerView) book.findViewById(R.id.rv_week))
                .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)).getText().toString());

        dayRow(1).performClick();
        waitFor(() -> shows(classes(), "Flow Vinyasa"));
        // Tapping day 1 replaces the list rather than adding to it, and moves the white highlight
        // to that day.
        assertFalse(shows(classes(), "Evening Yin"));
        assertTrue(selected(1));
    }

    @Test
    public void theFirstAnswerJumpsToTheNextDayWithClasses() {
        // Today has no classes before the first load, so the tab moves on to day 1 by itself, and
        // day 0 is left unselected.
        noClassesOn(0);
        open();
        waitFor(() -> shows(classes(), "Flow Vinyasa"));
        assertTrue(selected(1));
        assertFalse(selected(0));
    }

    @Test
    public void theClassesAreGroupedByClubUnderStickyHeaders() {
        // Puts schedule s6 in the last minute of today, from 60 s to 30 s before day 1, so that it
        // falls into today's list.
        schedule("s6").addProperty("startTime", day(1) - 60_000);
        schedule("s6").addProperty("endTime", day(1) - 30_000);
        open();
        waitFor(() -> shows(classes(), "Live Stretch") && shows(classes(), "Evening Yin"));
        RecyclerView list = classes();
        RecyclerView.LayoutManager rows = list.getLayoutManager();
        // The first row's top decoration is the sticky club header, so its height must be above
        // zero. A row in the same club as the row before gets no header (Evening Yin), while a row
        // that starts another club gets a full header (Live Stretch).
        int header = rows.getTopDecorationHeight(list.findViewHolderForAdapterPosition(0).itemView);

        assertTrue(header > 0);
        assertEquals(0, rows.getTopDecorationHeight(row(list, "Evening Yin")));
        assertEquals(header, rows.getTopDecorationHeight(row(list, "Live Stretch")));
    }

    @Test
    public void aDayWithoutClassesLeadsToTheNextDayWithClasses() {
        open();
        waitFor(() -> shows(classes(), "Evening Yin"));
        // Emptied only after the first load, so just the later request for day 2 comes back
        // without classes.
        noClassesOn(2);

        dayRow(2).performClick();
        TextView next = book.findViewById(R.id.tommorrowClick);
        waitFor(() -> next.isShown());
        assertTrue(shows(book, "No class today"));
        // The empty day offers a button that leads to the next day; tapping it selects day 3,
        // where Power Ashtanga is listed.
        assertEquals(main.getString(R.string.toseetomorrow), next.getText().toString());

        next.performClick();
        waitFor(() -> shows(classes(), "Power Ashtanga"));
        assertTrue(selected(3));
    }

    @Test
    public void aNewDayRebuildsTheStripsWithOneSpacingEach() {
        TimeZone zone = TimeZone.getDefault();
        try {
            // Etc/GMT+12 is twelve hours behind UTC and Etc/GMT-14 fourteen hours ahead, so the
            // switch moves the local date at least one day forward while the tab is open.
            TimeZone.setDefault(TimeZone.getTimeZone("Etc/GMT+12"));
            open();
            // the phone's day moves on while the tab is open (here: a time zone a day ahead)
            TimeZone.setDefault(TimeZone.getTimeZone("Etc/GMT-14"));
            dayRow(1).performClick();

            // However often the strips are rebuilt, each must keep exactly one item decoration
            // rather than stacking one more per rebuild.
            assertEquals(1, ((RecyclerView) book.findViewById(R.id.rv_date)).getItemDecorationCount());
            assertEquals(1, ((RecyclerView) book.findViewById(R.id.rv_week)).getItemDecorationCount());
        } finally {
            // The default time zone is JVM-wide, so it is restored for the tests that follow.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void noClassesFromADayOnHideTheNextDayButton() {
        open();
        waitFor(() -> shows(classes(), "Evening Yin"));

        // From day 5 on no class is stored, so the empty view reads "No class yet" and there is no
        // next day to offer.
        dayRow(5).performClick();
        waitFor(() -> shows(book, "No class yet"));
        assertFalse(book.findViewById(R.id.tommorrowClick).isShown());
        assertFalse(shows(classes(), "Evening Yin"));
    }

    /**
     * The small 640dp-high screen keeps the list from showing every row at once, so reaching its
     * end means scrolling.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theListLoadsTheNextPageAtItsEnd() {
        // Twelve copies of s4 with new ids and names share its start time, so they all land on day
        // 1 and go past the first page.
        for (int i = 1; i <= 12; i++) {
            JsonObject copy = schedule("s4").deepCopy();
            copy.addProperty("scheduleId", "x" + i);
            copy.addProperty("className", "Extra class " + i);
            server.store().table("schedules").add(copy);
        }
        // Counts every stored schedule that starts on day 1, which is the number of classes the
        // list holds once all pages are in.
        long tomorrow = server.store().table("schedules").stream()
                .filter(s -> s.get("startTime").getAsLong() >= day(1) && s.get("startTime").getAsLong() < day(2)).count();
        open();
        dayRow(1).performClick();
        waitFor(() -> shows(classes(), "Morning Hatha"));
        // The first page holds ten classes plus one more adapter item; the final wait adds the
        // same one item to the full count.
        assertEquals(10 + 1, classes().getAdapter().getItemCount());

        Screens.scrollToEnd(classes());
        // Scrolling to the end requests the next page, and the wait ends when the list holds all
        // of day 1's classes.
        waitFor(() -> classes().getAdapter().getItemCount() == tomorrow + 1);
    }

    @Test
    public void bookingOnItsPageRefreshesTheRowOnReturn() {
        // Logging in before open makes the rows show the member's Book, Cancel or Queue options.
        login();
        open();
        dayRow(1).performClick();
        waitFor(() -> shows(classes(), "Morning Hatha") && shows(row(classes(), "Morning Hatha"), "Book"));

        row(classes(), "Morning Hatha").findViewById(R.id.tv_option).performClick();
        // Booking goes through a page started for a result; its intent carries the booking URL of
        // s4.
        ShadowActivity.IntentForResult page = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(server.url() + "/web/book/s4", page.intent.getStringExtra("DETAILURL"));
        JsonObject booking = new JsonObject();
        booking.addProperty("bookingId", "b9");
        booking.addProperty("memberId", "m1");
        booking.addProperty("scheduleId", "s4");
        booking.addProperty("bookingStatus", "booked");
        // Stores the booking as the web page would, so that only a reload can show it.
        server.store().bookings().add(booking);

        // Returning RESULT_OK makes the tab reload, and the row switches from Book to Cancel.
        shadowOf(main).receiveResult(page.intent, Activity.RESULT_OK, null);
        waitFor(() -> shows(row(classes(), "Morning Hatha"), "Cancel"));
    }

    @Test
    public void aBookedClassCancels() {
        // Puts s2 later today so it is on the first day shown; booking b1 is the member's booking
        // of it.
        startsSoonToday("s2");
        login();
        open();
        waitFor(() -> shows(classes(), "Power Ashtanga") && shows(row(classes(), "Power Ashtanga"), "Cancel"));

        row(classes(), "Power Ashtanga").findViewById(R.id.tv_option).performClick();
        waitFor(() -> shows(row(classes(), "Power Ashtanga"), "Book"));
        // Cancelling from the row must also change b1 in the server's store, not only the label.
        assertEquals("canceled", status("bookings", "bookingId", "b1", "bookingStatus"));
    }

    @Test
    public void aQueuedClassLeavesTheQueue() {
        login();
        open();
        dayRow(1).performClick();
        waitFor(() -> shows(classes(), "Flow Vinyasa") && shows(row(classes(), "Flow Vinyasa"), "Leave queue"));

        row(classes(), "Flow Vinyasa").findViewById(R.id.tv_option).performClick();
        waitFor(() -> shows(row(classes(), "Flow Vinyasa"), "Queue"));
        // Leaving the queue has to set the member's waiting w1 to canceled.
        assertEquals("canceled", status("waitings", "waitingId", "w1", "waitingStatus"));
    }

    @Test
    public void aFilterChipOpensTheDrawerMenuAndItsChoiceFiltersTheList() {
        open();
        waitFor(() -> shows(classes(), "Evening Yin") && shows(classes(), "Morning Hatha"));

        row(chips(), "Time").findViewById(R.id.scv).performClick();
        // Runs the queued drawer work so that the open state can be read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(drawerOpen());
        RecyclerView entries = drawerMenu().findViewById(R.id.rv_menu_right);
        waitFor(() -> shows(entries, "Morning") && shows(entries, "Evening"));
        // The Time menu has no groups, so the left group list stays hidden.
        assertEquals(View.GONE, drawerMenu().findViewById(R.id.rv_menu_left).getVisibility());
        pause();
        row(entries, "Evening").performClick();
        drawerMenu().findViewById(R.id.tv_menu_sure).performClick();

        // The chip label gains the number of chosen entries, and only the chosen part of the day
        // stays in the list.
        waitFor(() -> shows(chips(), "Time(1)") && shows(classes(), "Evening Yin") && !shows(classes(), "Morning Hatha"));
        DrawerLayout drawer = main.findViewById(R.id.id_drawerLayout);
        waitFor(() -> {
            // the frames of the closing slide
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
            return !drawerOpen();
        });
    }

    @Test
    public void aMenuOfGroupsListsItsGroupsAndFiltersByEach() {
        JsonObject menu = new JsonObject();
        menu.addProperty("titleId", "mix");
        menu.addProperty("titleName", "Mix");
        menu.addProperty("titleType", "mix");
        JsonArray groups = new JsonArray();
        // Each existing menu row becomes one group of the new "mix" menu, as a deep copy so that
        // the store rows are left untouched.
        for (JsonObject list : server.store().table("scheduleMenu")) {
            JsonObject group = list.deepCopy();
            groups.add(group);
        }
        menu.add("filter", groups);
        // The new menu is added only after the loop, so the groups never include it and the table
        // isn't changed while it is iterated.
        server.store().table("scheduleMenu").add(menu);
        open();
        waitFor(() -> shows(chips(), "Mix") && shows(classes(), "Evening Yin"));

        row(chips(), "Mix").findViewById(R.id.scv).performClick();
        RecyclerView groupList = drawerMenu().findViewById(R.id.rv_menu_left);
        RecyclerView entries = drawerMenu().findViewById(R.id.rv_menu_right);
        // The left list shows the groups and the right list the entries of the first group,
        // "Evening" among them.
        waitFor(() -> shows(groupList, "Level") && shows(entries, "Evening"));
        pause();
        // Picking the Style group swaps the entries for its own, such as Hatha.
        row(groupList, "Style").performClick();
        waitFor(() -> shows(entries, "Hatha"));
        pause();
        row(entries, "Hatha").performClick();
        drawerMenu().findViewById(R.id.tv_menu_sure).performClick();

        // One entry chosen in a group menu counts as one, giving "Mix(1)".
        waitFor(() -> shows(chips(), "Mix(1)") && shows(classes(), "Morning Hatha") && !shows(classes(), "Evening Yin"));
    }

    @Test
    public void anotherDayClearsTheDrawerMenu() {
        open();
        row(chips(), "Level").findViewById(R.id.scv).performClick();
        RecyclerView entries = drawerMenu().findViewById(R.id.rv_menu_right);
        waitFor(() -> shows(entries, "Beginner"));

        dayRow(1).performClick();
        // A new day empties the drawer's entries and its title, so no filter from the old day
        // stays on screen.
        waitFor(() -> entries.getAdapter().getItemCount() == 0);
        assertEquals("", ((TextView) drawerMenu().findViewById(R.id.tv_menu_title)).getText().toString());
    }
}
