/*
 * Tests MyOrderActivity as three routes reach it: the Mine tab's order tile, the "OpenMyOrderList"
 * deep link sent to MainActivity, and an unpaid result from the pay web page. openFromMineTab
 * stores the controller and screen in shared fields, and list reads each tab's RecyclerView
 * through them. addOrder appends copies of the first row of the server's "orders" table. The tests
 * check tab filtering, paging with a failed request followed by a retry, the club and time lines
 * of class orders, row taps, and reloading when the screen resumes.
 */
package com.lanlatra.yyoga.ui.activity;

import static com.lanlatra.yyoga.Screens.allStarted;
import static com.lanlatra.yyoga.Screens.endShows;
import static com.lanlatra.yyoga.Screens.openTab;
import static com.lanlatra.yyoga.Screens.pullDown;
import static com.lanlatra.yyoga.Screens.row;
import static com.lanlatra.yyoga.Screens.scrollToEnd;
import static com.lanlatra.yyoga.Screens.shows;
import static com.lanlatra.yyoga.Screens.started;
import static com.lanlatra.yyoga.Screens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.lanlatra.yyoga.AppTest;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.Screens;
import com.lanlatra.yyoga.ui.fragment.MineFragment;
import com.lanlatra.yyoga.ui.fragment.order.OrderAllFragemnt;
import com.lanlatra.yyoga.ui.fragment.order.OrderPaidFragment;
import com.lanlatra.yyoga.ui.fragment.order.OrderUnpaidFragment;
import com.lanlatra.yyoga.widget.WVJBWebViewClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

/** My orders, as the Mine tab's order tile, the order deep link and the payment page open it. */
@Config(qualifiers = "w360dp-h2000dp")
public class MyOrderActivityTest extends AppTest {
    /**
     * The controller is kept so a test can pause and resume the screen; orders is the activity it
     * built.
     */
    private ActivityController<MyOrderActivity> controller;
    private MyOrderActivity orders;

    /**
     * Tile 0 of the Mine tab is the order tile. The wait on "Monthly card" makes sure the all
     * tab's first page has loaded before a test reads it.
     */
    private void openFromMineTab() {
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        openTab(main, 4);
        RecyclerView tiles = Screens.fragment(main, MineFragment.class).getView().findViewById(R.id.rv_module);
        tapRow(tiles.findViewHolderForAdapterPosition(0).itemView);
        controller = Robolectric.buildActivity(MyOrderActivity.class, started(MyOrderActivity.class)).setup();
        orders = controller.get();
        waitFor(() -> shows(list(OrderAllFragemnt.class), "Monthly card"));
    }

    private RecyclerView list(Class<? extends Fragment> page) {
        return Screens.fragment(orders, page).getView().findViewById(R.id.rv);
    }

    /**
     * Copies the first order so every other field the rows read stays filled, then sets the id,
     * the status and the title shown in the list.
     */
    private void addOrder(String id, int status, String title) {
        List<JsonObject> all = server.store().table("orders");
        JsonObject o = all.get(0).deepCopy();
        o.addProperty("orderId", id);
        o.addProperty("orderStatus", status);
        o.addProperty("showTitle", title);
        all.add(o);
    }

    @Test
    public void theTabsListTheOrdersOfTheirStatus() {
        openFromMineTab();
        RecyclerView all = list(OrderAllFragemnt.class);
        assertTrue(shows(all, "Yin weekend"));
        assertTrue(shows(all, "Quarter card"));
        assertFalse(shows(all, "Top-up 500"));

        TabLayout tabs = orders.findViewById(R.id.order_tab);
        // Tab 1 is the unpaid tab and tab 2 the paid tab; each loads its own list after selection,
        // hence the waits.
        tabs.getTabAt(1).select();
        waitFor(() -> shows(list(OrderUnpaidFragment.class), "Monthly card"));
        assertFalse(shows(list(OrderUnpaidFragment.class), "Yin weekend"));

        tabs.getTabAt(2).select();
        waitFor(() -> shows(list(OrderPaidFragment.class), "Yin weekend"));
        assertTrue(shows(list(OrderPaidFragment.class), "20-class card"));
        assertFalse(shows(list(OrderPaidFragment.class), "Monthly card"));
    }

    @Test
    public void pullingRefreshesAndTheEndOfTheListLoadsTheNextPage() {
        openFromMineTab();
        // Twelve orders of status 0, titled "Order 1" to "Order 12", go to the end of the table.
        for (int i = 1; i <= 12; i++) {
            addOrder("n" + i, 0, "Order " + i);
        }
        RecyclerView all = list(OrderAllFragemnt.class);

        // After the pull reloads page one, that page ends at "Order 5"; "Order 6" and later come
        // only with the next page.
        pullDown(all);
        waitFor(() -> endShows(all, "Order 5"));
        assertFalse(shows(all, "Order 6"));
        // the next page fails to come, then comes at the next try
        System.setProperty("yoga.server", "http://127.0.0.1:1");
        scrollToEnd(all);
        waitFor(() -> !shows(all, orders.getString(R.string.listview_loading)));
        // With the real server restored, a second scroll to the end retries the page and has to
        // reach "Order 12".
        System.setProperty("yoga.server", server.url());
        scrollToEnd(all);
        waitFor(() -> endShows(all, "Order 12"));
    }

    @Test
    public void classOrdersWithoutAnActivityFlagOrAnEndDateShowTheirClub() {
        List<JsonObject> all = server.store().table("orders");
        // One copy lacks isActivity and the other lacks classEndDate. Both must still show the
        // club "Riverside", but only the one that keeps its end date shows the order time line.
        JsonObject noFlag = all.get(0).deepCopy();
        noFlag.addProperty("orderId", "n1");
        noFlag.addProperty("showTitle", "Morning flow");
        noFlag.remove("isActivity");
        JsonObject noEnd = all.get(0).deepCopy();
        noEnd.addProperty("orderId", "n2");
        noEnd.addProperty("showTitle", "Open class");
        noEnd.remove("classEndDate");
        // Inserting at index 0 puts both rows at the head of the table so they land on the first
        // page.
        all.add(0, noFlag);
        all.add(0, noEnd);
        openFromMineTab();

        View flagless = row(list(OrderAllFragemnt.class), "Morning flow");
        assertTrue(shows(flagless, "Riverside"));
        assertTrue(flagless.findViewById(R.id.tv_order_time).isShown());
        View endless = row(list(OrderAllFragemnt.class), "Open class");
        assertTrue(shows(endless, "Riverside"));
        assertFalse(endless.findViewById(R.id.tv_order_time).isShown());
    }

    @Test
    public void aRowOpensItsPageAndTheListReloadsWhenTheScreenComesBack() {
        openFromMineTab();
        RecyclerView all = list(OrderAllFragemnt.class);
        // Tapping a row opens MyWebViewActivity on the server URL followed by "/web/order/" and
        // the order id; for this row the id is o3.
        tapRow(row(all, "Yin weekend"));
        assertEquals(server.url() + "/web/order/o3", started(MyWebViewActivity.class).getStringExtra("DETAILURL"));

        addOrder("n1", 1, "Yoga mat");
        // Pausing and resuming the screen must reload the list, so the order added while it was
        // open shows at the end.
        controller.pause().resume();
        waitFor(() -> endShows(all, "Yoga mat"));
    }

    @Test
    public void theOrderDeepLinkOpensItFromTheMineTab() {
        login();
        ActivityController<MainActivity> running = Robolectric.buildActivity(MainActivity.class).setup();
        // The deep link goes to a MainActivity that is already running, through newIntent. It must
        // switch the pager to page 4, the Mine tab, and start MyOrderActivity.
        Intent link = new Intent(app, MainActivity.class).putExtra("type", "YPLUS_NH//OpenMyOrderList");
        MainActivity main = running.newIntent(link).get();

        assertEquals(4, ((ViewPager) main.findViewById(R.id.act_main_viewpager)).getCurrentItem());
        assertNotNull(started(MyOrderActivity.class));
    }

    @Test
    public void theOrderDeepLinkAsksForLoginFirstWhenLoggedOut() {
        // Without login, building MainActivity with the link must start exactly one screen, the
        // login screen, and not the orders.
        Intent link = new Intent(app, MainActivity.class).putExtra("type", "YPLUS_NH//OpenMyOrderList");
        Robolectric.buildActivity(MainActivity.class, link).setup();

        List<Intent> opened = allStarted();
        assertEquals(1, opened.size());
        assertEquals(LoginFirstActivity.class.getName(), opened.get(0).getComponent().getClassName());
    }

    @Test
    public void anUnpaidPaymentOfThePayPageOpensTheOrders() {
        login();
        Intent pay = new Intent(app, MyWebViewActivity.class).putExtra("DETAILURL", server.url() + "/web/pay/g1");
        MyWebViewActivity page = Robolectric.buildActivity(MyWebViewActivity.class, pay).setup().get();
        WebView web = page.findViewById(R.id.webView);
        // The bridge object registered as "WVJBInterface" receives what the page's script sends;
        // send stands in for the page.
        WVJBWebViewClient.JavascriptBridge bridge = (WVJBWebViewClient.JavascriptBridge) shadowOf(web).getJavascriptInterface("WVJBInterface");

        // actionType 4 with an orderStr makes the page finish and open the orders. This is handled
        // off the test's call, so the test waits for isFinishing.
        bridge.send("{\"handlerName\":\"LianksAppHandler\",\"data\":{\"data\":{\"actionType\":4,\"orderStr\":\"order=g1\"}}}");
        waitFor(page::isFinishing);
        assertNotNull(started(MyOrderActivity.class));
    }
}
