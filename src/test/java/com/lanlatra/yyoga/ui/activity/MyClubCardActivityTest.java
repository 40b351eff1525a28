/*
 * Tests MyClubCardActivity as the Mine tab's tiles open it after a login: tile 1 for club cards
 * and tile 2 for private cards. The cards live in server.store().cards(). card finds one by
 * cardsId, and addCards copies an existing card under ids n1, n2 and so on to make lists long
 * enough to page. The refresh layout is driven with real drags, so tests wait for the list to rest
 * at its last row before pulling up. pullUpFailsThenLoads covers a page that fails and then
 * arrives on the next pull.
 */
package com.lanlatra.yyoga.ui.activity;

import static com.lanlatra.yyoga.Screens.allStarted;
import static com.lanlatra.yyoga.Screens.drag;
import static com.lanlatra.yyoga.Screens.endShows;
import static com.lanlatra.yyoga.Screens.openTab;
import static com.lanlatra.yyoga.Screens.pullDown;
import static com.lanlatra.yyoga.Screens.row;
import static com.lanlatra.yyoga.Screens.shows;
import static com.lanlatra.yyoga.Screens.started;
import static com.lanlatra.yyoga.Screens.tap;
import static com.lanlatra.yyoga.Screens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.lanlatra.yyoga.AppTest;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.Screens;
import com.lanlatra.yyoga.Utils.PreUtils;
import com.lanlatra.yyoga.ui.fragment.MineFragment;
import com.lanlatra.yyoga.widget.swipe.SwipeHorizontalMenuLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

/** My club cards and private cards, as the Mine tab's two card tiles open them. */
@Config(qualifiers = "w360dp-h2000dp")
public class MyClubCardActivityTest extends AppTest {
    private MyClubCardActivity cards;

    /** Opens the screen from the Mine tab's tile: 1 club cards, 2 private cards. */
    private void openFromMineTab(int tile) {
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        openTab(main, 4);
        RecyclerView tiles = Screens.fragment(main, MineFragment.class).getView().findViewById(R.id.rv_module);
        // Taps the tile's item view, and the screen is then built from the intent that tap
        // started.
        tapRow(tiles.findViewHolderForAdapterPosition(tile).itemView);
        cards = Robolectric.buildActivity(MyClubCardActivity.class, started(MyClubCardActivity.class)).setup().get();
    }

    private RecyclerView list() {
        return cards.findViewById(R.id.xrv_club_card);
    }

    private JsonObject card(String id) {
        for (JsonObject o : server.store().cards()) {
            if (o.get("cardsId").getAsString().equals(id)) {
                return o;
            }
        }
        // A missing id fails the test at once, instead of a null reaching the caller.
        throw new AssertionError(id);
    }

    private void addCards(int count) {
        // Copies k-103, the Quarter card, naming the copies Card 1, Card 2 and so on.
        addCards("k-103", "Card ", count);
    }

    private void addCards(String like, String name, int count) {
        List<JsonObject> all = server.store().cards();
        for (int i = 1; i <= count; i++) {
            // deepCopy makes each added card its own object, so the properties set below leave
            // k-103 unchanged.
            JsonObject c = card(like).deepCopy();
            // For example, count 3 adds n1 to n3, named Card 1 to Card 3.
            c.addProperty("cardsId", "n" + i);
            c.addProperty("cardName", name + i);
            all.add(c);
        }
    }

    /** At the list's end: a pull-up that fails as fail makes it, then one after back, which brings the next page to last. */
    private void pullUpFailsThenLoads(Runnable fail, Runnable back, String last) {
        View refresh = cards.findViewById(R.id.smart_refresh);
        fail.run();
        // Drags down the middle of the refresh view from 90% to 10% of its height, which is a
        // pull-up.
        drag(refresh, refresh.getWidth() / 2f, refresh.getHeight() * 0.9f, refresh.getWidth() / 2f, refresh.getHeight() * 0.1f);
        // The failed load has ended once the list is back at translation 0.
        waitFor(() -> list().getTranslationY() == 0);
        back.run();
        drag(refresh, refresh.getWidth() / 2f, refresh.getHeight() * 0.9f, refresh.getWidth() / 2f, refresh.getHeight() * 0.1f);
        // last must now be the final row, and the list must not scroll any further.
        waitFor(() -> endShows(list(), last) && !list().canScrollVertically(1));
    }

    private boolean defaultShown(String cardName) {
        // True only if the named row is listed and its default-card badge is visible.
        return shows(list(), cardName) && row(list(), cardName).findViewById(R.id.tv_default_card).getVisibility() == View.VISIBLE;
    }

    @Test
    public void clubCardTabsListTheCardsOfTheirStatus() {
        openFromMineTab(1);
        waitFor(() -> shows(list(), "Trial card"));
        assertTrue(shows(list(), "Monthly card"));
        assertFalse(shows(list(), "Private 5 lessons"));

        TabLayout tabs = cards.findViewById(R.id.club_card_tab);
        tabs.getTabAt(1).select();
        // Waiting for a card to leave the list makes sure the new tab's page has replaced the old
        // one.
        waitFor(() -> shows(list(), "10-class card") && !shows(list(), "Trial card"));
        assertTrue(shows(list(), "Monthly card"));
        tabs.getTabAt(2).select();
        waitFor(() -> shows(list(), "Trial card") && !shows(list(), "Monthly card"));
        assertTrue(shows(list(), "Quarter card"));
    }

    @Test
    public void thePrivateCardTileListsPrivateCards() {
        openFromMineTab(2);
        waitFor(() -> shows(list(), "Private 5 lessons"));
        assertTrue(shows(list(), "Maya"));
        assertFalse(shows(list(), "Monthly card"));
        assertEquals(cards.getString(R.string.my_private_education), ((TextView) cards.findViewById(R.id.top_bar_title)).getText().toString());
    }

    @Test
    public void pullingRefreshesAndPullingUpLoadsTheNextPage() {
        openFromMineTab(1);
        waitFor(() -> shows(list(), "Trial card"));
        addCards(12);
        View refresh = cards.findViewById(R.id.smart_refresh);

        pullDown(refresh);
        // After the refresh the first page ends at Card 6, and Card 7 stays unloaded until the
        // pull-up.
        waitFor(() -> endShows(list(), "Card 6"));
        assertFalse(shows(list(), "Card 7"));
        // as a person does, let the list come to rest at its last row before pulling up
        waitFor(() -> endShows(list(), "Card 6") && !list().canScrollVertically(1));
        drag(refresh, refresh.getWidth() / 2f, refresh.getHeight() * 0.9f, refresh.getWidth() / 2f, refresh.getHeight() * 0.1f);
        waitFor(() -> endShows(list(), "Card 12"));
    }

    @Test
    public void aClubCardPageThatFailedComesOnTheNextPullUp() {
        openFromMineTab(1);
        waitFor(() -> shows(list(), "Trial card"));
        // With 22 copies, the first page ends at Card 6, the next at Card 16 and the last at Card
        // 22.
        addCards(22);
        pullDown(cards.findViewById(R.id.smart_refresh));
        waitFor(() -> endShows(list(), "Card 6") && !list().canScrollVertically(1));

        pullUpFailsThenLoads(() -> System.setProperty("yoga.server", "http://127.0.0.1:1"),
                () -> System.setProperty("yoga.server", server.url()), "Card 16");
        // Second failure: an unknown token. Logging in again brings Card 22.
        pullUpFailsThenLoads(() -> PreUtils.putString(app, PreUtils.SP_KEY_TOKEN, "run out"), this::login, "Card 22");
    }

    @Test
    public void aPrivateCardPageThatFailedComesOnTheNextPullUp() {
        openFromMineTab(2);
        waitFor(() -> shows(list(), "Private 5 lessons"));
        // Copies the private card k-201 as Lessons 1 to 12; the first page ends at Lessons 8.
        addCards("k-201", "Lessons ", 12);
        pullDown(cards.findViewById(R.id.smart_refresh));
        waitFor(() -> endShows(list(), "Lessons 8") && !list().canScrollVertically(1));

        pullUpFailsThenLoads(() -> PreUtils.putString(app, PreUtils.SP_KEY_TOKEN, "run out"), this::login, "Lessons 12");
    }

    @Test
    public void anEmptyListShowsTheEmptyViewAndATapOnItRefreshes() {
        // Giving every card another owner leaves the logged-in member with none, so the empty view
        // shows.
        for (JsonObject c : server.store().cards()) {
            c.addProperty("memberId", "someone else");
        }
        openFromMineTab(1);
        View empty = cards.findViewById(R.id.empty);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);

        // Returns one card to m1, so tapping the empty view must refresh and list it.
        card("k-101").addProperty("memberId", "m1");
        tap(empty);
        waitFor(() -> shows(list(), "Monthly card"));
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void aClubCardRowOpensItsWebPage() {
        openFromMineTab(1);
        waitFor(() -> shows(list(), "Quarter card"));
        row(list(), "Quarter card").performClick();

        assertEquals(server.url() + "/web/card/k-103", started(MyWebViewActivity.class).getStringExtra("DETAILURL"));
    }

    @Test
    public void theSwipeMenuSetsTheDefaultCard() {
        openFromMineTab(1);
        waitFor(() -> shows(list(), "10-class card"));
        assertTrue(defaultShown("Monthly card"));
        // Empties the started intents so the check below can show that the swipe started none.
        allStarted();
        SwipeHorizontalMenuLayout swiped = (SwipeHorizontalMenuLayout) row(list(), "10-class card");
        // The vertical middle of the row, so the drag stays inside it.
        float y = swiped.getTop() + swiped.getHeight() / 2f;

        // Drags from 20 px inside the right edge to 20 px from the left.
        drag(list(), list().getWidth() - 20, y, 20, y);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        View menu = swiped.findViewById(R.id.bt_default);
        // Fully open means scrolled by exactly the menu button's width.
        assertEquals(menu.getWidth(), swiped.getScrollX());
        // The swipe must not count as a row tap that opens the card page.
        assertTrue(allStarted().isEmpty());
        menu.performClick();

        // The badge moves from the Monthly card to the 10-class card, and the store flags follow:
        // k-102 becomes 1 and k-101 becomes 0.
        waitFor(() -> defaultShown("10-class card") && shows(list(), "Monthly card") && !defaultShown("Monthly card"));
        assertEquals("1", card("k-102").get("isDefault").getAsString());
        assertEquals("0", card("k-101").get("isDefault").getAsString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Half a second after the tap the menu has closed again.
        assertEquals(0, swiped.getScrollX());
    }
}
