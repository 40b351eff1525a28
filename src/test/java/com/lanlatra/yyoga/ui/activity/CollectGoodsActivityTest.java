package com.lanlatra.yyoga.ui.activity;

import static com.lanlatra.yyoga.Screens.row;
import static com.lanlatra.yyoga.Screens.shows;
import static org.junit.Assert.assertFalse;

import androidx.recyclerview.widget.RecyclerView;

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
        assertFalse(shows(list, "Monthly card"));

        row(list, "10-class card").findViewById(R.id.iv_praise).performClick();
        waitFor(() -> shows(list, goods.getString(R.string.no_data)));
        assertFalse(server.store().collections().stream().anyMatch(c -> c.get("sourceId").getAsString().equals("g3")));
    }
}
