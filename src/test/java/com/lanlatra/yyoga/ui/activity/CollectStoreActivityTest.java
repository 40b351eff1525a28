/*
 * Opens the collected studios from tile 0 of the Mine tab's collection row. It checks that only
 * the collected studio is listed. Unliking it empties the list, shows the collection_cancelled
 * toast and deletes record c2 from the server.
 */
package com.lanlatra.yyoga.ui.activity;

import static com.lanlatra.yyoga.Screens.row;
import static com.lanlatra.yyoga.Screens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lanlatra.yyoga.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The collected studios, as the Mine tab's collection tile opens them. */
public class CollectStoreActivityTest extends MineScreenTest {

    @Test
    public void listsTheCollectedStudiosAndUnlikingRemovesOne() {
        login();
        openMine();
        tapTile(R.id.rv_my_collection, 0);
        CollectStoreActivity stores = open(CollectStoreActivity.class);
        RecyclerView list = stores.findViewById(R.id.rv);
        waitFor(() -> shows(list, "Lotus Yoga Hillside"));
        // The Riverside studio is seeded but not collected.
        assertFalse(shows(list, "Lotus Yoga Riverside"));

        row(list, "Lotus Yoga Hillside").findViewById(R.id.iv_praise).performClick();
        waitFor(() -> shows(list, stores.getString(R.string.no_data)));
        assertFalse(shows(list, "Lotus Yoga Hillside"));
        assertEquals(stores.getString(R.string.collection_cancelled), ShadowToast.getTextOfLatestToast());
        // c2 is the Hillside studio's id; no collection record may still point to it.
        for (JsonObject c : server.store().collections()) {
            assertFalse(c.get("sourceId").getAsString().equals("c2"));
        }
    }
}
