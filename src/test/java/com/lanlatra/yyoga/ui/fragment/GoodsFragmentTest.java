/*
 * Tests the Goods tab of the main screen. open builds MainActivity, switches to tab 3, keeps the
 * GoodsFragment's view and waits for "Monthly card", so each test starts with the first list
 * loaded. Tests check which goods each card-type tab lists and which page the buy button and the
 * row open, logged in or not. A pull must reload the list after the server's goods table changes.
 */
package com.lanlatra.yyoga.ui.fragment;

import static com.lanlatra.yyoga.Screens.allStarted;
import static com.lanlatra.yyoga.Screens.openTab;
import static com.lanlatra.yyoga.Screens.pullDown;
import static com.lanlatra.yyoga.Screens.row;
import static com.lanlatra.yyoga.Screens.shows;
import static com.lanlatra.yyoga.Screens.started;
import static com.lanlatra.yyoga.Screens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.lanlatra.yyoga.AppTest;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.Screens;
import com.lanlatra.yyoga.ui.activity.LoginFirstActivity;
import com.lanlatra.yyoga.ui.activity.MainActivity;
import com.lanlatra.yyoga.ui.activity.MyWebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.List;

/** The Goods tab of the main screen. */
@Config(qualifiers = "w360dp-h1400dp")
public class GoodsFragmentTest extends AppTest {
    private View tab;

    private void open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        openTab(main, 3);
        tab = Screens.fragment(main, GoodsFragment.class).getView();
        waitFor(() -> shows(list(), "Monthly card"));
    }

    private RecyclerView list() {
        return tab.findViewById(R.id.xrv_goods);
    }

    @Test
    public void monthlyAndTimesCardTabsListTheirGoods() {
        open();
        assertTrue(shows(list(), "Quarter card"));
        // Times cards are listed only on the second tab.
        assertFalse(shows(list(), "10-class card"));

        ((TabLayout) tab.findViewById(R.id.tab_goods)).getTabAt(1).select();
        waitFor(() -> shows(list(), "10-class card"));
        assertTrue(shows(list(), "20-class card"));
        assertFalse(shows(list(), "Monthly card"));
    }

    @Test
    public void buyAndRowOpenTheirWebPages() {
        login();
        open();
        // The buy button inside the row opens the pay page, while the row itself opens the goods
        // page, both built from the id g2.
        tapRow(row(list(), "Quarter card").findViewById(R.id.tv_buy));
        assertEquals(server.url() + "/web/pay/g2", started(MyWebViewActivity.class).getStringExtra("DETAILURL"));

        tapRow(row(list(), "Quarter card"));
        assertEquals(server.url() + "/web/goods/g2", started(MyWebViewActivity.class).getStringExtra("DETAILURL"));
    }

    @Test
    public void buyingLoggedOutAsksForLoginFirst() {
        open();
        // Its result is dropped; the next call is expected to list just the one intent from the
        // buy tap.
        allStarted();
        tapRow(row(list(), "Quarter card").findViewById(R.id.tv_buy));

        List<Intent> opened = allStarted();
        assertEquals(1, opened.size());
        // Logged out, buying opens only LoginFirstActivity and no pay page.
        assertEquals(LoginFirstActivity.class.getName(), opened.get(0).getComponent().getClassName());
    }

    @Test
    public void pullingRefreshesTheList() {
        open();
        List<JsonObject> goods = server.store().table("goods");
        // The new good g9 is copied from the first row, so it matches the list's filter and shows
        // after the pull.
        JsonObject offer = goods.get(0).deepCopy();
        offer.addProperty("goodsId", "g9");
        offer.addProperty("goodsTitle", "Summer card");
        goods.add(offer);
        assertTrue(shows(list(), "Spring offer"));
        // The second good is marked inactive after the first load, so only the reload can drop it.
        goods.get(1).addProperty("isActivity", "0");

        pullDown(list());
        waitFor(() -> shows(list(), "Summer card"));
        assertFalse(shows(list(), "Spring offer"));
        // After the pull neither "Spring offer" nor "One week free" may be listed.
        assertFalse(shows(list(), "One week free"));
    }
}
