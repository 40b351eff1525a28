/*
 * Checks MyCoursesActivity's three tabs against the fake server's "myClasses" table. The all tab
 * pages its rows, the second tab shows only classes of its status, and the third shows the empty
 * view once rows are removed from the table. list finds the RecyclerView of each tab by its
 * fragment class.
 */
package com.lanlatra.yyoga.ui.activity;

import static com.lanlatra.yyoga.Screens.endShows;
import static com.lanlatra.yyoga.Screens.fragment;
import static com.lanlatra.yyoga.Screens.scrollToEnd;
import static com.lanlatra.yyoga.Screens.shows;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.lanlatra.yyoga.AppTest;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.ui.fragment.mycourses.AllCoursesFragemnt;
import com.lanlatra.yyoga.ui.fragment.mycourses.HaveCoursesFragment;
import com.lanlatra.yyoga.ui.fragment.mycourses.NotCoursesFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/** My courses, as the Mine tab's "my courses" tile opens it. */
public class MyCoursesActivityTest extends AppTest {

    /**
     * The fragment's view must already exist, so this is only called once the screen is set up and
     * the tab has been created.
     */
    private static RecyclerView list(MyCoursesActivity screen, Class<? extends Fragment> page) {
        return fragment(screen, page).getView().findViewById(R.id.rv);
    }

    @Test
    public void theTabsListTheClassesOfTheirStatusByPages() {
        login();
        List<JsonObject> classes = server.store().table("myClasses");
        // Ten copies of the first class, titled "Class 1" to "Class 10", are appended. "Class 10"
        // is then past the first page and only appears after scrolling to the end loads the next
        // one.
        for (int i = 1; i <= 10; i++) {
            JsonObject c = classes.get(0).deepCopy();
            c.addProperty("goodsName", "Class " + i);
            classes.add(c);
        }
        MyCoursesActivity screen = Robolectric.buildActivity(MyCoursesActivity.class,
                new Intent(app, MyCoursesActivity.class)).setup().get();

        RecyclerView all = list(screen, AllCoursesFragemnt.class);
        waitFor(() -> shows(all, "Ashtanga intensive"));
        assertFalse(endShows(all, "Class 10"));
        scrollToEnd(all);
        waitFor(() -> endShows(all, "Class 10"));

        TabLayout tabs = screen.findViewById(R.id.class_tab);
        tabs.getTabAt(1).select();
        RecyclerView have = list(screen, HaveCoursesFragment.class);
        waitFor(() -> shows(have, "Hatha foundations"));
        assertFalse(shows(have, "Ashtanga intensive"));

        // Rows of classStatus 2 are removed before the third tab is selected, so its first load
        // comes back empty and the tab shows the no_data text.
        classes.removeIf(c -> c.get("classStatus").getAsInt() == 2);
        tabs.getTabAt(2).select();
        waitFor(() -> shows(list(screen, NotCoursesFragment.class), app.getString(R.string.no_data)));
    }
}
