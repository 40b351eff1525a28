/*
 * Drives the coupon screen under Robolectric against the fake server. Each test logs in, opens the
 * Mine tab of MainActivity and taps its coupon tile, then builds MyCouponActivity from the intent
 * that tap started. It then waits until the first tab's list shows a known coupon. The shared
 * field coupons holds that screen, and page uses it to find a tab's CouponFragment list. coupon
 * returns rows of the server's "coupons" table; edits to them must happen before openFromMineTab
 * for the first load to see them. The tests cover tab filtering, refresh and paging, the expanding
 * rule text, the transfer and share buttons, and the empty view.
 */
package com.lanlatra.yyoga.ui.activity;

import static com.lanlatra.yyoga.Screens.endShows;
import static com.lanlatra.yyoga.Screens.openTab;
import static com.lanlatra.yyoga.Screens.pullDown;
import static com.lanlatra.yyoga.Screens.rowWithPart;
import static com.lanlatra.yyoga.Screens.scrollToEnd;
import static com.lanlatra.yyoga.Screens.shows;
import static com.lanlatra.yyoga.Screens.showsPart;
import static com.lanlatra.yyoga.Screens.started;
import static com.lanlatra.yyoga.Screens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.lanlatra.yyoga.AppTest;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.Screens;
import com.lanlatra.yyoga.Utils.PreUtils;
import com.lanlatra.yyoga.ui.fragment.CouponFragment;
import com.lanlatra.yyoga.ui.fragment.MineFragment;
import com.lanlatra.yyoga.widget.ShareDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** My coupons, as the Mine tab's coupon tile opens them. */
@Config(qualifiers = "w360dp-h2000dp")
public class MyCouponActivityTest extends AppTest {
    /**
     * The screen that openFromMineTab opens; it is null until that runs, so page and the tests
     * must call openFromMineTab first.
     */
    private MyCouponActivity coupons;

    /**
     * login must come first so the Mine tab is built logged in. The activity is built from the
     * intent the tile tap started, so its extras reach the screen as the app would pass them. The
     * wait on "50 off" makes sure the first page of tab 0 has loaded before any test reads it.
     */
    private void openFromMineTab() {
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        openTab(main, 4);
        RecyclerView tiles = Screens.fragment(main, MineFragment.class).getView().findViewById(R.id.rv_module);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so tile 3
        // must be on screen for this tap to work.
        tapRow(tiles.findViewHolderForAdapterPosition(3).itemView);
        coupons = Robolectric.buildActivity(MyCouponActivity.class, started(MyCouponActivity.class)).setup().get();
        waitFor(() -> showsPart(page(0), "50 off"));
    }

    /** The list of the coupon tab at this position. */
    private RecyclerView page(int position) {
        // Tabs are matched by the "couponStatus" argument of each CouponFragment, which is one
        // more than the tab position: tab 0 holds status 1 and tab 1 holds status 2. A tab whose
        // fragment is not created yet ends in the AssertionError below.
        for (androidx.fragment.app.Fragment f : coupons.getSupportFragmentManager().getFragments()) {
            if (f instanceof CouponFragment && f.getArguments().getInt("couponStatus") == position + 1) {
                return f.getView().findViewById(R.id.rv_coupon);
            }
        }
        throw new AssertionError("no coupon tab " + position);
    }

    /**
     * Finds a coupon row by its couponId. Tests change the returned object in place and rely on
     * the server serving those changes on its next request.
     */
    private JsonObject coupon(String id) {
        for (JsonObject o : server.store().table("coupons")) {
            if (o.get("couponId").getAsString().equals(id)) {
                return o;
            }
        }
        throw new AssertionError(id);
    }

    @Test
    public void theTabsListTheCouponsOfTheirStatus() {
        openFromMineTab();
        // After the coupon tile is tapped, the SP_RED preference must read true.
        assertTrue(PreUtils.getBoolean(app, PreUtils.SP_RED, false));
        assertTrue(showsPart(page(0), "10% off"));
        assertFalse(showsPart(page(0), "30 off"));

        ((TabLayout) coupons.findViewById(R.id.tab_coupon)).getTabAt(1).select();
        waitFor(() -> showsPart(page(1), "30 off"));
        assertFalse(showsPart(page(1), "50 off"));
    }

    @Test
    public void pullingRefreshesAndTheEndOfTheListLoadsTheNextPage() {
        openFromMineTab();
        List<JsonObject> all = server.store().table("coupons");
        // Twelve copies of cp1, with ids n1 to n12 and titles "Voucher 1" to "Voucher 12", are
        // appended after the existing rows. They only appear once the list reloads.
        for (int i = 1; i <= 12; i++) {
            JsonObject c = coupon("cp1").deepCopy();
            c.addProperty("couponId", "n" + i);
            c.addProperty("couponTitle", "Voucher " + i);
            all.add(c);
        }

        // The pull reloads from the first page. Behind the original rows, that first page ends at
        // "Voucher 8", so "Voucher 9" must wait for the next page, which scrolling to the end
        // fetches.
        pullDown(page(0));
        waitFor(() -> atEndShows("Voucher 8"));
        assertFalse(showsPart(page(0), "Voucher 9"));
        scrollToEnd(page(0));
        waitFor(() -> atEndShows("Voucher 12"));
    }

    /** Whether a row shows this part of a text once the list is scrolled to its end. */
    private boolean atEndShows(String part) {
        // endShows scrolls the list to its end; its own result is ignored, and showsPart then
        // checks the rows left on screen.
        endShows(page(0), part);
        return showsPart(page(0), part);
    }

    @Test
    public void theRuleTextExpands() {
        openFromMineTab();
        View first = rowWithPart(page(0), "50 off");
        assertFalse(showsPart(first, "One per order"));

        // The checkbox toggles the rule text. Idling the main looper runs the posted change before
        // the row is checked again.
        first.findViewById(R.id.checkBox).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(showsPart(first, "One per order"));
    }

    @Test
    public void transferOpensItsWebPage() {
        // transferCount is set before the screen opens so the first load carries it; with it the
        // test expects the transfer button to be enabled.
        coupon("cp1").addProperty("transferCount", 1);
        openFromMineTab();
        View transfer = rowWithPart(page(0), "50 off").findViewById(R.id.btn_transfer);
        assertTrue(transfer.isEnabled());
        transfer.performClick();

        // Transfer opens MyWebViewActivity on a DETAILURL whose end carries the coupon's id, cp1
        // here.
        assertTrue(started(MyWebViewActivity.class).getStringExtra("DETAILURL").endsWith("Rebate.html?id=cp1"));
    }

    @Test
    public void shareOpensTheShareDialog() {
        coupon("cp1").addProperty("transferCount", 1);
        openFromMineTab();
        rowWithPart(page(0), "50 off").findViewById(R.id.btn_share).performClick();

        // The share button must leave a ShareDialog as the latest dialog, and that dialog must be
        // showing.
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof ShareDialog);
        assertTrue(share.isShowing());
    }

    @Test
    public void aTabWithoutCouponsShowsTheEmptyView() {
        // Setting cp3 to status 3 before opening moves it out of the status-2 tab. The test relies
        // on tab 1 then holding no coupon, so that tab shows the no_data text.
        coupon("cp3").addProperty("couponStatus", 3);
        openFromMineTab();
        ((TabLayout) coupons.findViewById(R.id.tab_coupon)).getTabAt(1).select();

        waitFor(() -> shows(page(1), coupons.getString(R.string.no_data)));
    }
}
