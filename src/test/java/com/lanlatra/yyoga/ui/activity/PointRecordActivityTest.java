/*
 * Drives the point history screen through its balance, paging, expired-session and refresh paths
 * against the test server. The balance comes straight from the "point" extra, while the list loads
 * its first page asynchronously from the server. A later page is asked for only on a scroll to the
 * end. A refresh after the server's points table is emptied must leave the list showing the
 * no-data text.
 */
package com.lanlatra.yyoga.ui.activity;

import static com.lanlatra.yyoga.Screens.endShows;
import static com.lanlatra.yyoga.Screens.pullDown;
import static com.lanlatra.yyoga.Screens.scrollToEnd;
import static com.lanlatra.yyoga.Screens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlatra.yyoga.AppTest;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.Screens;
import com.lanlatra.yyoga.Utils.PreUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The point history, as the Mine tab's points tile opens it (with the member's points). */
public class PointRecordActivityTest extends AppTest {

    @Test
    public void showsTheBalancePagesTheHistoryAndRefreshesToAnEmptyView() {
        login();
        Intent open = new Intent(app, PointRecordActivity.class).putExtra("point", "320");
        PointRecordActivity screen = Robolectric.buildActivity(PointRecordActivity.class, open).setup().get();
        assertEquals("320", ((TextView) screen.findViewById(R.id.tv_account_balance)).getText().toString());

        RecyclerView history = screen.findViewById(R.id.rv);
        // The first page arrives asynchronously, so the test waits for one of its rows; the row
        // expected on a later page must not be at the list's end yet, which shows the history is
        // paged.
        waitFor(() -> shows(history, "Yin weekend"));
        assertFalse(endShows(history, "Sign-up bonus"));
        // the session has run out at the first scroll to the end: after a new login the page comes
        PreUtils.putString(app, PreUtils.SP_KEY_TOKEN, "run out");
        scrollToEnd(history);
        // The rejected token must send the user to the login-first screen; after logging in again
        // the test scrolls to the end a second time rather than expecting the failed page to
        // arrive by itself.
        waitFor(() -> Screens.started(LoginFirstActivity.class) != null);
        login();
        scrollToEnd(history);
        waitFor(() -> endShows(history, "Sign-up bonus"));

        // Emptying the table makes the refresh come back with nothing; the list is brought to its
        // top and the main looper idled first, so the pull starts with the list at its top and its
        // layout settled.
        server.store().table("points").clear();
        history.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        pullDown(screen.findViewById(R.id.refresh));
        waitFor(() -> shows(history, app.getString(R.string.no_data)));
    }
}
