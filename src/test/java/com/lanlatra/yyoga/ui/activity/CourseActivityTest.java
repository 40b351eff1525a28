/*
 * Opens the course record from tile 4 of the Mine tab's module grid. Its tabs are CourseFragment
 * pages, and page finds each one by its appraiseStatus argument: 2 holds attended classes not yet
 * reviewed and 1 holds reviewed ones. attended adds an unreviewed booking for member m1 to the
 * server store before the screen opens. The tests cover how classes are split between the tabs,
 * loading the next page when the list is scrolled to its end, and the rule that a review can open
 * only once its class has started.
 */
package com.lanlatra.yyoga.ui.activity;

import static com.lanlatra.yyoga.Screens.endShows;
import static com.lanlatra.yyoga.Screens.row;
import static com.lanlatra.yyoga.Screens.scrollToEnd;
import static com.lanlatra.yyoga.Screens.shows;
import static com.lanlatra.yyoga.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.ui.fragment.CourseFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The course record, as the Mine tab's tile opens it: attended classes to review and reviewed. */
public class CourseActivityTest extends MineScreenTest {
    /**
     * Set by openRecord, which must run before page is called.
     */
    private CourseActivity course;

    private void openRecord() {
        login();
        openMine();
        tapTile(R.id.rv_module, 4);
        course = open(CourseActivity.class);
    }

    /** The list of the tab with this appraiseStatus. */
    private RecyclerView page(int appraiseStatus) {
        for (Fragment f : course.getSupportFragmentManager().getFragments()) {
            // Tabs are matched by their appraiseStatus argument, not by position, so the tab order
            // does not matter.
            if (f instanceof CourseFragment && f.getArguments().getInt("appraiseStatus") == appraiseStatus) {
                return f.getView().findViewById(R.id.rv_my_courses);
            }
        }
        // An AssertionError is thrown when no CourseFragment with that status is attached.
        throw new AssertionError("no tab " + appraiseStatus);
    }

    @Test
    public void theTabsListTheAttendedClassesToReviewAndReviewed() {
        openRecord();
        waitFor(() -> shows(page(2), "Evening Yin"));
        waitFor(() -> shows(page(1), "Morning Hatha"));
        assertFalse(shows(page(2), "Morning Hatha"));
        assertFalse(shows(page(1), "Evening Yin"));
        // Power Ashtanga has no attended booking in the seed data, so neither tab lists it.
        assertFalse(shows(page(2), "Power Ashtanga"));
    }

    /** The member attended this class and has not reviewed it. */
    private void attended(String bookingId, String scheduleId) {
        JsonObject booking = new JsonObject();
        booking.addProperty("bookingId", bookingId);
        booking.addProperty("memberId", "m1");
        booking.addProperty("scheduleId", scheduleId);
        booking.addProperty("bookingStatus", "attended");
        // appraiseStatus 2 puts the booking on the to-review tab.
        booking.addProperty("appraiseStatus", 2);
        server.store().bookings().add(booking);
    }

    /** On a phone-sized screen, where ten rows fill more than the list. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void moreClassesLoadWhenTheListIsScrolledToItsEnd() {
        // Ten bookings on s1 to s10 plus the older one on s99 add up to more than a first page of
        // ten rows.
        for (int i = 1; i <= 10; i++) {
            attended("more" + i, "s" + i);
        }
        // The copy of the first schedule becomes s99, named Sunrise Flow. It starts 30 days back
        // (30 × 24 × 3,600,000 ms = 2,592,000,000 ms) and ends an hour later, so it is the oldest
        // class and is not at the end of the first page.
        JsonObject oldest = server.store().table("schedules").get(0).deepCopy();
        oldest.addProperty("scheduleId", "s99");
        oldest.addProperty("className", "Sunrise Flow");
        oldest.addProperty("startTime", System.currentTimeMillis() - 30 * 24 * 3600_000L);
        oldest.addProperty("endTime", System.currentTimeMillis() - 30 * 24 * 3600_000L + 3600_000L);
        server.store().table("schedules").add(oldest);
        attended("more99", "s99");
        openRecord();
        // The test waits until at least ten rows have loaded. The oldest class is not yet at the
        // end of the list.
        waitFor(() -> page(2).getAdapter().getItemCount() >= 10);
        assertFalse(endShows(page(2), "Sunrise Flow"));

        // Scrolling to the end asks for the next page, which brings Sunrise Flow to the end of the
        // list.
        scrollToEnd(page(2));
        waitFor(() -> endShows(page(2), "Sunrise Flow"));
    }

    @Test
    public void aReviewOpensOnlyOnceTheClassStarted() {
        // Booking b9 places Power Ashtanga (s2) on the to-review tab. In the seed data this class
        // has not started yet.
        attended("b9", "s2");
        openRecord();
        waitFor(() -> shows(page(2), "Power Ashtanga"));

        row(page(2), "Power Ashtanga").findViewById(R.id.btn_review).performClick();
        // A class that has not started gives the review_class toast and opens nothing.
        assertEquals(course.getString(R.string.review_class), ShadowToast.getTextOfLatestToast());
        row(page(2), "Evening Yin").findViewById(R.id.btn_review).performClick();
        // A class that has already started opens the review page for its booking, b4, in
        // MyWebViewActivity.
        assertEquals(server.url() + "/web/appraise/b4", started(MyWebViewActivity.class).getStringExtra("DETAILURL"));
    }
}
