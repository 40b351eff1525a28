/*
 * Opens the collected teachers from tile 1 of the Mine tab's collection row and checks that only
 * Maya, the collected teacher, is listed, not Ravi.
 */
package com.lanlatra.yyoga.ui.activity;

import static com.lanlatra.yyoga.Screens.shows;
import static org.junit.Assert.assertFalse;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlatra.yyoga.R;

import org.junit.Test;

/** The collected teachers, as the Mine tab's collection tile opens them. */
public class CollectTutorActivityTest extends MineScreenTest {

    @Test
    public void listsTheCollectedTeachers() {
        login();
        openMine();
        tapTile(R.id.rv_my_collection, 1);
        RecyclerView list = open(CollectTutorActivity.class).findViewById(R.id.rv);
        waitFor(() -> shows(list, "Maya"));
        assertFalse(shows(list, "Ravi"));
    }
}
