/*
 * Tests the Course tab of the main screen. open builds MainActivity, switches to tab 2 and keeps
 * the ClassFragment's view; list and types find the course list and the type tabs in it. Tests add
 * courses by copying the first row of the server's goodsClasses table. They then wait for the list
 * to show the expected teachers after tab changes, bus events, searches, pulls and scrolls.
 * Failures are produced by pointing the yoga.server system property at a port that refuses
 * connections and are counted with Failures; the property is set back to server.url() before the
 * retry.
 */
package com.lanlatra.yyoga.ui.fragment;

import static com.lanlatra.yyoga.Screens.endShows;
import static com.lanlatra.yyoga.Screens.openTab;
import static com.lanlatra.yyoga.Screens.pullDown;
import static com.lanlatra.yyoga.Screens.row;
import static com.lanlatra.yyoga.Screens.scrollToEnd;
import static com.lanlatra.yyoga.Screens.shows;
import static com.lanlatra.yyoga.Screens.started;
import static com.lanlatra.yyoga.Screens.tapRow;
import static com.lanlatra.yyoga.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.lanlatra.yyoga.AppTest;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.Screens;
import com.lanlatra.yyoga.event.NetworkErrorEvent;
import com.lanlatra.yyoga.event.SelectClassEvent;
import com.lanlatra.yyoga.ui.activity.MainActivity;
import com.lanlatra.yyoga.ui.activity.MyWebViewActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.List;

/** The Course tab of the main screen. */
@Config(qualifiers = "w360dp-h1400dp")
public class ClassFragmentTest extends AppTest {
    /**
     * Kept so that tests can read the app's strings and open tabs on the same activity.
     */
    private MainActivity main;
    private View tab;

    private void open() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        openTab(main, 2);
        tab = Screens.fragment(main, ClassFragment.class).getView();
    }

    private RecyclerView list() {
        return tab.findViewById(R.id.mrv_class);
    }

    private TabLayout types() {
        return tab.findViewById(R.id.tab1);
    }

    /** Adds a course for sale to the stand-in's store. */
    private void addCourse(String id, String type, String contentTypes, String teacher) {
        List<JsonObject> courses = server.store().table("goodsClasses");
        // Copying the first course keeps every other field valid; only the id, type, content types
        // and teacher change.
        JsonObject c = courses.get(0).deepCopy();
        c.addProperty("goodsId", id);
        c.addProperty("courseType", type);
        c.addProperty("contentTypes", contentTypes);
        c.addProperty("teacherName", teacher);
        courses.add(c);
    }

    @Test
    public void typeTabsListTheirCoursesAndTheHomeTabCanPickOne() {
        open();
        // Three type tabs load, and the first lists the courses of type 1, Ravi and Maya but not
        // Chen Jing.
        waitFor(() -> types().getTabCount() == 3 && shows(list(), "Ravi"));
        assertTrue(shows(types(), "Group"));
        assertTrue(shows(list(), "Maya"));
        assertFalse(shows(list(), "Chen Jing"));

        // Posts the event the Home tab would send; the tab for type "2" is at position 1, and its
        // list shows Chen Jing in place of Ravi.
        EventBus.getDefault().post(new SelectClassEvent("2"));
        waitFor(() -> shows(list(), "Chen Jing"));
        assertEquals(1, types().getSelectedTabPosition());
        assertFalse(shows(list(), "Ravi"));
    }

    @Test
    public void pullingRefreshesAndTheEndOfTheListLoadsTheNextPage() {
        open();
        waitFor(() -> shows(list(), "Ravi"));
        for (int i = 1; i <= 12; i++) {
            // Twelve more type 1 courses are added after the first load, so only a reload can show
            // them.
            addCourse("x" + i, "1", "ct1", "Teacher " + i);
        }

        pullDown(list());
        // After the pull, the first page ends at Teacher 8 and Teacher 9 waits for the next page.
        waitFor(() -> endShows(list(), "Teacher 8"));
        assertFalse(shows(list(), "Teacher 9"));
        // the next page fails to come, then comes at the next try
        Failures failures = new Failures();
        EventBus.getDefault().register(failures);
        // Nothing listens on port 1 of the loopback address, so the next-page request fails and
        // the app reports one network error.
        System.setProperty("yoga.server", "http://127.0.0.1:1");
        scrollToEnd(list());
        waitFor(() -> failures.count == 1);
        System.setProperty("yoga.server", server.url());
        // Scrolling to the end again retries the same page, which now brings in the rest up to
        // Teacher 12.
        scrollToEnd(list());
        waitFor(() -> endShows(list(), "Teacher 12"));
    }

    /** Counts the network errors the app reports. */
    public static class Failures {
        int count;

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onFailure(NetworkErrorEvent event) {
            count++;
        }
    }

    @Test
    public void theFilterButtonOfPrivateLessonsStaysQuietWhenItsListFailedToLoad() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This test starts the main screen without opening a tab, so the Home tab loads first.
        View home = Screens.fragment(main, HomeFragment.class).getView();
        waitFor(() -> home.findViewById(R.id.ll_default_store).getVisibility() == View.VISIBLE);
        // Waiting a further second of wall time gives the Home tab's requests time to end before
        // the address is broken, so only the Course tab's failures are counted.
        long settled = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > settled);
        Failures failures = new Failures();
        EventBus.getDefault().register(failures);
        System.setProperty("yoga.server", "http://127.0.0.1:1");
        openTab(main, 2);
        tab = Screens.fragment(main, ClassFragment.class).getView();
        // Opening the tab against the broken address must report two network errors before the
        // server is restored.
        waitFor(() -> failures.count == 2);
        System.setProperty("yoga.server", server.url());

        // Pulling after the restore reloads the types and the list, but not the filter choices
        // that failed earlier.
        pullDown(list());
        waitFor(() -> types().getTabCount() == 3 && shows(list(), "Ravi"));
        types().getTabAt(2).select();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.sxlp_ll).getVisibility());
        tab.findViewById(R.id.sxlp_tv).performClick();
        // With its filter list never loaded, the filter button of private lessons opens no popup.
        assertNull(shadowOf(app).getLatestPopupWindow());
    }

    @Test
    public void theSendKeySearchesByTeacher() {
        open();
        waitFor(() -> shows(list(), "Ravi"));
        EditText search = tab.findViewById(R.id.search_teacher_et);
        search.setText("rav");
        // The SEND action of the keyboard starts the search; the partial, lower-case "rav" still
        // finds Ravi.
        search.onEditorAction(EditorInfo.IME_ACTION_SEND);

        waitFor(() -> !shows(list(), "Maya"));
        assertTrue(shows(list(), "Ravi"));
    }

    @Test
    public void aSearchWithoutResultsShowsTheEmptyView() {
        open();
        waitFor(() -> shows(list(), "Ravi"));
        EditText search = tab.findViewById(R.id.search_teacher_et);
        search.setText("nobody");
        search.onEditorAction(EditorInfo.IME_ACTION_SEND);

        // An empty result shows the no_data text inside the list instead of rows.
        waitFor(() -> shows(list(), main.getString(R.string.no_data)));
        assertFalse(shows(list(), "Ravi"));
    }

    @Test
    public void privateLessonsFilterByContentType() {
        // A type 5 course with content type ct2 appears only on the third tab, together with Maya.
        addCourse("x1", "5", "ct2", "Anna");
        open();
        waitFor(() -> types().getTabCount() == 3 && shows(list(), "Ravi"));
        // The filter button shows only on the private lessons tab.
        assertEquals(View.GONE, tab.findViewById(R.id.sxlp_ll).getVisibility());
        types().getTabAt(2).select();
        waitFor(() -> shows(list(), "Anna") && shows(list(), "Maya"));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.sxlp_ll).getVisibility());

        tab.findViewById(R.id.sxlp_tv).performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View panel = popup.getContentView();
        waitFor(() -> shows(panel, "Ashtanga"));
        tapRow(row(panel.findViewById(R.id.lp_rv), "Ashtanga"));
        // Choosing one content type adds "(1)" to the button at once, before the choice is
        // applied.
        assertEquals(main.getString(R.string.ScreeningSchools) + "(1)", ((TextView) tab.findViewById(R.id.sxlp_tv)).getText().toString());
        // The confirm button's count uses full-width brackets, unlike the ASCII "(1)" on the
        // filter button.
        withText(panel, main.getString(R.string.look) + "（1）").performClick();

        assertFalse(popup.isShowing());
        waitFor(() -> !shows(list(), "Maya"));
        // Only courses of the chosen content type stay, so Anna remains and Maya goes.
        assertTrue(shows(list(), "Anna"));
    }

    @Test
    public void aRowOpensItsWebPage() {
        open();
        waitFor(() -> shows(list(), "Ravi"));
        tapRow(row(list(), "Ravi"));

        // A row opens its course page, built from the server URL and the course id gc2.
        assertEquals(server.url() + "/web/gc2", started(MyWebViewActivity.class).getStringExtra("DETAILURL"));
    }
}
