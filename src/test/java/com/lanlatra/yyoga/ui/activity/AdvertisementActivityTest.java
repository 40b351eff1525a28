/*
 * Tests the launch ad screen that WelcomeActivity opens for the deep link in LINK. openAd skips
 * the welcome screen, waits for it to finish, and builds AdvertisementActivity from the intent it
 * started. Each controller is recorded in started so the @After method can destroy whatever is
 * still alive. The tests cover the picture and video forms of the ad, a countdown that ends on
 * MainActivity, the skip button, and a tap on the ad that opens its link. In every path that
 * leaves the ad screen, MainActivity receives LINK unchanged as its "type" extra.
 */
package com.lanlatra.yyoga.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.lanlatra.yyoga.AppTest;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.Screens;
import com.lanlatra.yyoga.Utils.PreUtils;
import com.lanlatra.yyoga.widget.MineStandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class AdvertisementActivityTest extends AppTest {
    private static final String LINK = "yyoga://YPLUS_NH//BookPage";
    /**
     * Every controller built here is added to this list so it can be torn down after the test.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void destroyAll() {
        for (ActivityController<?> controller : started) {
            // Some tests destroy their own controller, and this check stops a second destroy.
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
    }

    /** A returning member opens the deep link; WelcomeActivity hands the launch ad on. */
    private ActivityController<AdvertisementActivity> openAd() {
        PreUtils.putBoolean(app, PreUtils.SP_FIRST_LOGIN, true);
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(LINK))).setup();
        started.add(welcome);
        // Tapping skip makes WelcomeActivity hand LINK on to the ad screen; waiting for it to
        // finish ensures that intent has been started.
        welcome.get().findViewById(R.id.skip).performClick();
        waitFor(welcome.get()::isFinishing);
        ActivityController<AdvertisementActivity> ad = Robolectric.buildActivity(AdvertisementActivity.class,
                Screens.started(AdvertisementActivity.class)).setup();
        started.add(ad);
        return ad;
    }

    private Intent main() {
        return Screens.started(MainActivity.class);
    }

    @Test
    public void imageAdShowsThePicture() {
        AdvertisementActivity ad = openAd().get();
        ImageView picture = ad.findViewById(R.id.launch_iv);

        assertEquals(View.VISIBLE, picture.getVisibility());
        assertEquals(View.GONE, ad.findViewById(R.id.launch_vd_rl).getVisibility());
        waitFor(() -> picture.getDrawable() != null);
    }

    @Test
    public void videoAdPlaysMutedUntilTheScreenCloses() {
        // The first launchAds row is changed before openAd, so the ad screen loads it as a video:
        // contentType 2 with an mp4 address as content.
        JsonObject row = server.store().table("launchAds").get(0);
        row.addProperty("contentType", 2);
        row.addProperty("content", server.url() + "/video/launch.mp4");
        ActivityController<AdvertisementActivity> controller = openAd();
        MineStandardGSYVideoPlayer player = controller.get().findViewById(R.id.launch_vd);

        assertEquals(View.GONE, controller.get().findViewById(R.id.launch_iv).getVisibility());
        assertTrue(player.isShown());
        assertSame(player, GSYVideoManager.instance().playing());
        assertEquals(server.url() + "/video/launch.mp4", player.getUrl());
        // The video plays muted.
        assertTrue(GSYVideoManager.instance().isNeedMute());

        controller.pause().stop().destroy();
        // Destroying the screen also leaves the shared GSYVideoManager with no player marked as
        // playing.
        assertNull(GSYVideoManager.instance().playing());
    }

    @Test
    public void countdownOfTheAdsDurationEndsOnTheMainScreen() {
        AdvertisementActivity ad = openAd().get();

        // The seeded ad's countdown ends between the second and third second: after 2 s
        // MainActivity has not started, and after one more second it has.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(main());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(LINK, main().getStringExtra("type"));
        assertTrue(ad.isFinishing());
    }

    @Test
    public void skipGoesToTheMainScreenAtOnce() {
        AdvertisementActivity ad = openAd().get();

        // The countdown view (launch_cdvll) also acts as the skip button and moves on at once.
        ad.findViewById(R.id.launch_cdvll).performClick();

        assertEquals(LINK, main().getStringExtra("type"));
        assertTrue(ad.isFinishing());
    }

    @Test
    public void tapOpensTheAdLinkAndTheReturnGoesOnToTheMainScreen() {
        ActivityController<AdvertisementActivity> controller = openAd();
        AdvertisementActivity ad = controller.get();

        ad.findViewById(R.id.launch_tv).performClick();
        // The tap opens the row's openUrl in MyWebViewActivity as DETAILURL.
        assertEquals(server.store().table("launchAds").get(0).get("openUrl").getAsString(),
                Screens.started(MyWebViewActivity.class).getStringExtra("DETAILURL"));
        controller.pause().stop();
        // While the ad screen is stopped, running the clock past the three-second countdown starts
        // no MainActivity and does not finish the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(main());
        assertFalse(ad.isFinishing());

        // The hand-off happens only once the screen is restarted and resumed, that is, when the
        // user returns from the web page.
        controller.restart().resume();

        assertEquals(LINK, main().getStringExtra("type"));
        assertTrue(ad.isFinishing());
    }
}
