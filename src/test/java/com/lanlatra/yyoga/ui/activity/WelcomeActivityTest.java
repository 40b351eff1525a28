/*
 * Drives the welcome screen with Robolectric, from the first-run privacy dialog to the screen that
 * follows it. Each test sets up state first, by marking a returning member in preferences or by
 * emptying the server's launchAds table. It then launches WelcomeActivity through start, which
 * records the controller so destroyAll can tear down whatever is still alive afterwards. Checks
 * cover the dialog shown, the preferences written and the intents recorded by Screens. Timed paths
 * advance the main looper clock, and navigation is awaited through waitFor on isFinishing before
 * any started intent is read.
 */
package com.lanlatra.yyoga.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanlatra.yyoga.AppTest;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.Screens;
import com.lanlatra.yyoga.Utils.PreUtils;
import com.lanlatra.yyoga.widget.PrivacyPolicyDialog;
import com.umeng.socialize.UMShareAPI;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

public class WelcomeActivityTest extends AppTest {
    /**
     * Controllers of every activity built during one test, in start order, so that destroyAll can
     * reach activities the test itself no longer holds.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    private <T extends android.app.Activity> T start(Class<T> screen, Intent intent) {
        // setup() runs the full create, start, resume and visible sequence, so the returned
        // activity is already on screen and any dialog it opens at start can be read at once.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        started.add(controller);
        return controller.get();
    }

    private WelcomeActivity start(Intent intent) {
        return start(WelcomeActivity.class, intent);
    }

    @After
    public void destroyAll() {
        for (ActivityController<?> controller : started) {
            // Checking isDestroyed first means the controller never destroys the same activity
            // twice.
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
    }

    private Intent launcher() {
        // Limiting the launcher intent to the app's own package makes resolveActivity pick this
        // app's entry point and no other installed launcher.
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
    }

    private void returningMember() {
        // Sets SP_FIRST_LOGIN to true, the same value that agreeing to the policy stores, so the
        // screen starts without the privacy dialog.
        PreUtils.putBoolean(app, PreUtils.SP_FIRST_LOGIN, true);
    }

    @Test
    public void firstStartShowsThePolicyAndAgreeGoesToTheMainScreen() {
        // With no launch ad to show, leaving the welcome screen has to lead to MainActivity.
        server.store().table("launchAds").clear();
        ResolveInfo launcher = app.getPackageManager().resolveActivity(launcher(), 0);
        assertEquals(WelcomeActivity.class.getName(), launcher.activityInfo.name);
        WelcomeActivity welcome = start(launcher());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyPolicyDialog && dialog.isShowing());

        // Back is pressed on both the dialog and the activity; while the policy is undecided,
        // neither press may close anything.
        dialog.onBackPressed();
        welcome.onBackPressed();
        assertTrue(dialog.isShowing());
        assertFalse(welcome.isFinishing());

        dialog.findViewById(R.id.tv_agree).performClick();

        assertFalse(dialog.isShowing());
        // Agreeing has to store the first-login flag and start both the push and the share SDKs
        // before the flow moves on.
        assertTrue(PreUtils.getBoolean(app, PreUtils.SP_FIRST_LOGIN, false));
        assertTrue(JPushInterface.isStarted());
        assertTrue(UMShareAPI.isStarted());
        // skip, tapped while the ad is still asked for
        welcome.findViewById(R.id.skip).performClick();
        // Leaving the screen happens later, so the test waits until the welcome screen is
        // finishing before it reads the started intent.
        waitFor(welcome::isFinishing);
        Intent main = Screens.started(MainActivity.class);
        assertNotNull(main);
        // A plain launcher start carries no deep link, so MainActivity gets no "type" extra.
        assertNull(main.getStringExtra("type"));
    }

    @Test
    public void declineOnFirstStartClosesTheApp() {
        WelcomeActivity welcome = start(launcher());
        Dialog dialog = ShadowDialog.getLatestDialog();

        dialog.findViewById(R.id.tv_disagree).performClick();
        // Runs any work still queued on the main looper, so the effects of declining are in place
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertTrue(welcome.isFinishing());
        // After a decline, the flag is still unset and no other screen was started, so the next
        // launch shows the policy again.
        assertFalse(PreUtils.getBoolean(app, PreUtils.SP_FIRST_LOGIN, false));
        assertTrue(Screens.allStarted().isEmpty());
    }

    @Test
    public void policyLinksOpenTheAgreementsInTheUsersLanguage() {
        start(launcher());
        Dialog dialog = ShadowDialog.getLatestDialog();

        dialog.findViewById(R.id.tv_user_agreement).performClick();
        // The user link is tapped before any language is stored, which is why the test expects
        // "zh" in its intent.
        Intent user = Screens.started(ProtocolsActivity.class);
        // The language is stored between the two taps, so the privacy link picks up "en"; the
        // language is read at tap time, not when the dialog is built.
        PreUtils.putString(app, PreUtils.SP_KEY_LANGAUGE, "en");
        dialog.findViewById(R.id.tv_privacy_policy).performClick();
        Intent privacy = Screens.started(ProtocolsActivity.class);

        assertEquals("user", user.getStringExtra("PROTOCAL_CODE"));
        assertEquals("zh", user.getStringExtra("PROTOCAL_TYPE"));
        assertEquals("privacy", privacy.getStringExtra("PROTOCAL_CODE"));
        assertEquals("en", privacy.getStringExtra("PROTOCAL_TYPE"));
        // Opening either agreement must leave the dialog up, so the user still has to agree or
        // decline.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void returningMemberWithoutALaunchAdCountsDownToTheMainScreen() {
        returningMember();
        server.store().table("launchAds").clear();
        WelcomeActivity welcome = start(launcher());

        assertNull(ShadowDialog.getLatestDialog());
        // The countdown starts at one second and no screen opens before it ends.
        assertEquals("1 s", ((TextView) welcome.findViewById(R.id.skip)).getText().toString());
        assertTrue(JPushInterface.isStarted());
        assertTrue(Screens.allStarted().isEmpty());

        // Advancing 1100 ms covers the one-second countdown with some margin.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));

        waitFor(welcome::isFinishing);
        assertNotNull(Screens.started(MainActivity.class));
    }

    @Test
    public void returningMemberWithALaunchAdGoesToTheAd() {
        // launchAds is left as stored here, so the screen finds an ad and opens
        // AdvertisementActivity instead of the main screen.
        returningMember();
        WelcomeActivity welcome = start(launcher());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));

        waitFor(welcome::isFinishing);
        Intent ad = Screens.started(AdvertisementActivity.class);
        // The ad's content and openUrl are checked against the first row of launchAds, while
        // contentType 1 and duration 3 are fixed expected values.
        JsonObject row = server.store().table("launchAds").get(0);
        assertEquals(row.get("content").getAsString(), ad.getStringExtra("content"));
        assertEquals(1, ad.getIntExtra("contentType", 0));
        assertEquals(row.get("openUrl").getAsString(), ad.getStringExtra("openUrl"));
        assertEquals(3, ad.getIntExtra("duration", 0));
    }

    @Test
    public void skipGoesOnWithoutWaiting() {
        returningMember();
        server.store().table("launchAds").clear();
        WelcomeActivity welcome = start(launcher());

        welcome.findViewById(R.id.skip).performClick();

        waitFor(welcome::isFinishing);
        assertNotNull(Screens.started(MainActivity.class));
    }

    @Test
    public void deepLinkTravelsThroughTheMainScreenToItsPage() {
        returningMember();
        server.store().table("launchAds").clear();
        String page = server.url() + "/web/ad/ad1";
        // The link carries the page to open in its URL query parameter, here the server's ad page.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("yyoga://YPLUS_WH?URL=" + page));
        // Confirms the manifest sends this VIEW link to WelcomeActivity, so deep links also go
        // through the welcome flow.
        assertEquals(WelcomeActivity.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        WelcomeActivity welcome = start(link);

        welcome.findViewById(R.id.skip).performClick();
        waitFor(welcome::isFinishing);
        Intent main = Screens.started(MainActivity.class);
        // The whole link string travels to MainActivity as the "type" extra.
        assertEquals(link.getDataString(), main.getStringExtra("type"));
        // Starting MainActivity with that intent must open MyWebViewActivity on the URL
        // parameter's value.
        start(MainActivity.class, main);

        assertEquals(page, Screens.started(MyWebViewActivity.class).getStringExtra("DETAILURL"));
    }
}
