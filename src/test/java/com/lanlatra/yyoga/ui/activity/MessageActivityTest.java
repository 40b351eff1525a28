/*
 * Checks MessageActivity's three message tabs, each a fragment whose list loads from the test
 * server page by page. systemList logs in, starts the screen directly and waits for the system
 * tab's first page. The tests then scroll to load later pages, switch tabs through the tab strip,
 * break the token so a page load fails, and pull down to refresh.
 */
package com.lanlatra.yyoga.ui.activity;

import static com.lanlatra.yyoga.Screens.endShows;
import static com.lanlatra.yyoga.Screens.fragment;
import static com.lanlatra.yyoga.Screens.pullDown;
import static com.lanlatra.yyoga.Screens.scrollToEnd;
import static com.lanlatra.yyoga.Screens.shows;
import static com.lanlatra.yyoga.Screens.started;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lanlatra.yyoga.AppTest;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.Utils.PreUtils;
import com.lanlatra.yyoga.ui.fragment.message.CourseMsgFragment;
import com.lanlatra.yyoga.ui.fragment.message.OtherMsgFragment;
import com.lanlatra.yyoga.ui.fragment.message.SystemMsgFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The member's messages (nothing in the app opens this screen: a plain start). */
public class MessageActivityTest extends AppTest {
    /**
     * Set by systemList and kept so the tests can reach the tab strip and the other fragments.
     */
    private MessageActivity screen;

    private RecyclerView systemList() {
        login();
        screen = Robolectric.buildActivity(MessageActivity.class, new Intent(app, MessageActivity.class)).setup().get();
        RecyclerView system = fragment(screen, SystemMsgFragment.class).getView().findViewById(R.id.rv);
        // "Survey" is on the first page, while "Welcome" only comes with a later page.
        waitFor(() -> shows(system, "Survey"));
        return system;
    }

    @Test
    public void theTabsListTheMessagesOfTheirTypeByPages() {
        RecyclerView system = systemList();
        // Welcome must not be at the end yet, which proves the scroll below is what loads it.
        assertFalse(endShows(system, "Welcome"));
        scrollToEnd(system);
        waitFor(() -> endShows(system, "Welcome"));

        // The tabs sit in the first child of the tab view: child 1 opens the course messages and
        // child 2 the others.
        ViewGroup strip = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.good_tab)).getChildAt(0);
        strip.getChildAt(2).performClick();
        RecyclerView other = fragment(screen, OtherMsgFragment.class).getView().findViewById(R.id.rv);
        waitFor(() -> shows(other, "Order paid"));
        // Each tab lists only its own type, so the system message Survey is absent.
        assertFalse(shows(other, "Survey"));

        strip.getChildAt(1).performClick();
        RecyclerView course = fragment(screen, CourseMsgFragment.class).getView().findViewById(R.id.rv);
        waitFor(() -> shows(course, "Class reminder"));
        assertFalse(shows(course, "Survey"));
    }

    @Test
    public void aPageThatFailedToLoadComesWithTheNextTry() {
        RecyclerView system = systemList();
        // An unknown token makes the next page load fail and sends the member to the login choice.
        PreUtils.putString(app, PreUtils.SP_KEY_TOKEN, "expired");
        scrollToEnd(system);
        waitFor(() -> started(LoginFirstActivity.class) != null);

        // After a fresh login the same scroll must bring the page that failed, so a failure does
        // not skip it.
        login();
        scrollToEnd(system);
        waitFor(() -> endShows(system, "Welcome"));
    }

    @Test
    public void aPullShowsAMessageThatCameMeanwhile() {
        RecyclerView system = systemList();
        // A copy of the first message with a new title and the current time as createdDt, added
        // after the list has loaded.
        JsonObject news = server.store().table("messages").get(0).deepCopy();
        news.addProperty("title", "Studio reopens");
        news.addProperty("createdDt", System.currentTimeMillis());
        server.store().table("messages").add(news);

        pullDown(system);
        waitFor(() -> shows(system, "Studio reopens"));
    }
}
