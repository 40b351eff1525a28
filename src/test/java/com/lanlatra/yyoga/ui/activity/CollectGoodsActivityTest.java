/*
 * Opens the collected goods from tile 3 of the Mine tab's collection row. The first test unlikes
 * the only collected item and expects the empty-list text. It also expects that item's collection
 * record to be gone from the server. The second test adds a collection with sourceType 3 for goods
 * g2, ends an offer in the server's goods table, and pulls the list down to refresh it. After the
 * refresh, the offer's text is gone while the card's own row stays.
 */
package com.lanlatra.yyoga.ui.activity;

import static com.lanlatra.yyoga.Screens.pullDown;
import static com.lanlatra.yyoga.Screens.row;
import static com.lanlatra.yyoga.Screens.shows;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lanlatra.yyoga.R;

import org.junit.Test;

/** The collected goods, as the Mine tab's collection tile opens them. */
public class CollectGoodsActivityTest extends MineScreenTest {

    @Test
    public void listsTheCollectedGoodsAndUnlikingRemovesOne() {
        login();
        openMine();
        tapTile(R.id.rv_my_collection, 3);
        CollectGoodsActivity goods = open(CollectGoodsActivity.class);
        RecyclerView list = goods.findViewById(R.id.rv);
        waitFor(() -> shows(list, "10-class card"));
        // The Monthly card is seeded but not collected, so it must not be listed.
        assertFalse(shows(list, "Monthly card"));

        row(list, "10-class card").findViewById(R.id.iv_praise).performClick();
        // Once its only row is unliked, the list shows the no_data text.
        waitFor(() -> shows(list, goods.getString(R.string.no_data)));
        // g3 is the 10-class card's goods id.
        assertFalse(server.store().collections().stream().anyMatch(c -> c.get("sourceId").getAsString().equals("g3")));
    }

    @Test
    public void anOfferThatEndedLeavesItsRowOnRefresh() {
        // The new record collects goods g2 for member m1. sourceType 3 is the kind the goods list
        // shows.
        JsonObject quarter = new JsonObject();
        quarter.addProperty("memberId", "m1");
        quarter.addProperty("sourceType", 3);
        quarter.addProperty("sourceId", "g2");
        server.store().collections().add(quarter);
        login();
        openMine();
        tapTile(R.id.rv_my_collection, 3);
        RecyclerView list = open(CollectGoodsActivity.class).findViewById(R.id.rv);
        waitFor(() -> shows(list, "Spring offer"));

        // Setting isActivity to "0" on the second goods row ends its offer on the server. The list
        // shows the change only after a pull-to-refresh.
        server.store().table("goods").get(1).addProperty("isActivity", "0");
        pullDown(list);
        waitFor(() -> !shows(list, "Spring offer"));
        assertTrue(shows(list, "Quarter card"));
        assertFalse(shows(list, "One week free"));
    }
}
