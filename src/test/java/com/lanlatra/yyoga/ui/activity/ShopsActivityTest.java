/*
 * Follows the path from the Home tab to the studio list and on to the map chooser. The test waits
 * for the home page's default studio block to become visible before pressing its more link. It
 * then checks that three studios are listed and that every studio-list request asked for pages of
 * ten. Finally a row's map icon must show MapDialog.
 */
package com.lanlatra.yyoga.ui.activity;

import static com.lanlatra.yyoga.Screens.row;
import static com.lanlatra.yyoga.Screens.shows;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.Screens;
import com.lanlatra.yyoga.ui.fragment.HomeFragment;
import com.lanlatra.yyoga.widget.MapDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.mockwebserver.RecordedRequest;

/** The studios, as the Home tab's "more" of the nearby studio opens them. */
public class ShopsActivityTest extends MineScreenTest {

    @Test
    public void listsTheStudiosAndARowsMapOpensTheMapApps() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = Screens.fragment(main, HomeFragment.class).getView();
        // The more link is pressed only once the nearby studio has loaded and its block is
        // visible.
        waitFor(() -> home.findViewById(R.id.ll_default_store).getVisibility() == View.VISIBLE);
        home.findViewById(R.id.tv_near_store_more).performClick();
        ShopsActivity shops = open(ShopsActivity.class);
        RecyclerView list = shops.findViewById(R.id.rv);
        waitFor(() -> shows(list, "Lotus Yoga Riverside"));
        assertTrue(shows(list, "Lotus Yoga Hillside"));
        assertTrue(shows(list, "Lotus Yoga Parkview"));
        // Requests are taken until null comes back, so every recorded one is checked; only those
        // ending in school/clubs must carry a page size of 10 in their JSON body.
        for (RecordedRequest sent; (sent = server.takeRequest()) != null; ) {
            if (sent.getPath().endsWith("school/clubs")) assertTrue(sent.getBody().readUtf8().contains("\"pageSize\":10"));
        }

        row(list, "Lotus Yoga Hillside").findViewById(R.id.imageFilterView2).performClick();
        // The dialog must be both the latest one created and showing, not just constructed.
        assertTrue(ShadowDialog.getLatestDialog() instanceof MapDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
