/*
 * Opens the collected classes from tile 2 of the Mine tab's collection row and checks each of its
 * three tabs. tab selects a tab by position, then finds that tab's fragment by class and returns
 * its list. Tab 0 shows membership timetable classes, tab 1 shows other courses and tab 2 shows
 * online courses. Each collected class appears only on its own tab. Unliking a course removes its
 * row and deletes the server's collection record.
 */
package com.lanlatra.yyoga.ui.activity;

import static com.lanlatra.yyoga.Screens.row;
import static com.lanlatra.yyoga.Screens.shows;
import static org.junit.Assert.assertFalse;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.Screens;
import com.lanlatra.yyoga.ui.fragment.collectclass.MembershipFragemnt;
import com.lanlatra.yyoga.ui.fragment.collectclass.NotMembershipFragemnt;
import com.lanlatra.yyoga.ui.fragment.collectclass.OnlineCourseFragment;

import org.junit.Test;

/** The collected classes, as the Mine tab's collection tile opens them: one tab per kind of class. */
public class CollectClassActivityTest extends MineScreenTest {
    /**
     * Set by openClasses, which every test must call before calling tab.
     */
    private CollectClassActivity classes;

    private void openClasses() {
        login();
        openMine();
        // In the collection row, tile 0 opens studios, tile 1 teachers, tile 2 classes and tile 3
        // goods.
        tapTile(R.id.rv_my_collection, 2);
        classes = open(CollectClassActivity.class);
    }

    /** Selects the tab and gives its list. */
    private RecyclerView tab(int position, Class<? extends Fragment> page) {
        ((TabLayout) classes.findViewById(R.id.class_tab)).getTabAt(position).select();
        // The fragment is looked up after the tab is selected, and its view must already exist, or
        // getView returns null.
        return Screens.fragment(classes, page).getView().findViewById(R.id.rv);
    }

    @Test
    public void eachTabListsItsKindOfCollectedClass() {
        openClasses();
        RecyclerView timetable = tab(0, MembershipFragemnt.class);
        waitFor(() -> shows(timetable, "Power Ashtanga"));
        RecyclerView courses = tab(1, NotMembershipFragemnt.class);
        waitFor(() -> shows(courses, "Yin weekend"));
        // Power Ashtanga is a timetable collection, so it must not also appear on the courses tab.
        assertFalse(shows(courses, "Power Ashtanga"));
        RecyclerView online = tab(2, OnlineCourseFragment.class);
        waitFor(() -> shows(online, "Live Stretch"));
    }

    @Test
    public void unlikingACourseRemovesIt() {
        openClasses();
        RecyclerView courses = tab(1, NotMembershipFragemnt.class);
        waitFor(() -> shows(courses, "Yin weekend"));
        // The heart icon (iv_praise) toggles the collection off for that row.
        row(courses, "Yin weekend").findViewById(R.id.iv_praise).performClick();
        waitFor(() -> !shows(courses, "Yin weekend"));
        // gc3 is the collected Yin weekend course; once it is unliked, no collection record may
        // still point to it.
        for (JsonObject c : server.store().collections()) {
            assertFalse(c.get("sourceId").getAsString().equals("gc3"));
        }
    }
}
