package com.lanlatra.yyoga.ui.activity;

import static com.lanlatra.yyoga.Screens.openTab;
import static com.lanlatra.yyoga.Screens.shows;
import static com.lanlatra.yyoga.Screens.started;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlatra.yyoga.AppTest;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.Screens;
import com.lanlatra.yyoga.Utils.PreUtils;
import com.lanlatra.yyoga.ui.fragment.MineFragment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The screens that the main screen's Mine tab opens: the tab as the app starts it, its links and
 * tiles, and the screen a tap started.
 */
@Config(qualifiers = "w360dp-h2000dp")
public abstract class MineScreenTest extends AppTest {
    protected ActivityController<MainActivity> mainController;
    protected MainActivity main;
    protected View mine;

    /** Starts the main screen on the Mine tab and waits for the member (or the logged-out state). */
    protected void openMine() {
        // The main screen is started with no intent extras, as the launcher starts it.
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainController.get();
        openTab(main, 4);
        mine = Screens.fragment(main, MineFragment.class).getView();
        // Logged out, the tab shows the not-logged-in text. Logged in, it shows the member's name
        // "Lina".
        waitFor(() -> shows(mine, PreUtils.getToken(app) == null ? main.getString(R.string.tot_logged_in) : "Lina"));
    }

    /** Taps the Mine tab's grid tile at this position. */
    protected void tapTile(int grid, int position) {
        ((RecyclerView) mine.findViewById(grid)).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The screen of this class that the app started last, set up as the system does. */
    protected static <T extends Activity> T open(Class<T> screen) {
        // Built from the intent the app started, so the screen gets the same extras.
        return Robolectric.buildActivity(screen, started(screen)).setup().get();
    }

    /** The app's double-tap guard lets one tap through each 500 ms. */
    protected static void pause() {
        try {
            // 600 ms, beyond the 500 ms guard, so the next tap is not swallowed.
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
