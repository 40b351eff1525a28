/*
 * Tests the settings screen reached from the Mine tab's settings icon. openSettings logs in, opens
 * the Mine tab through the MineScreenTest helpers and clicks through to SetActivity. The version
 * row either toasts that the app is current or, once the server's versions table holds a newer
 * entry, shows VersionUpdateDialog. That dialog's update button starts a view intent for the
 * download link. Logging out must clear the stored token, and the Mine tab must show the
 * logged-out text after the main screen pauses and resumes.
 */
package com.lanlatra.yyoga.ui.activity;

import static com.lanlatra.yyoga.Screens.allStarted;
import static com.lanlatra.yyoga.Screens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.Utils.PreUtils;
import com.lanlatra.yyoga.widget.VersionUpdateDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings, as the Mine tab's settings icon opens them: the version check and logout. */
public class SetActivityTest extends MineScreenTest {
    private SetActivity set;

    private void openSettings() {
        login();
        openMine();
        mine.findViewById(R.id.iv_set).performClick();
        set = open(SetActivity.class);
    }

    @Test
    public void theLatestVersionNeedsNoUpdate() {
        openSettings();
        set.findViewById(R.id.tv_version).performClick();
        waitFor(() -> set.getString(R.string.latest_version).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog() instanceof VersionUpdateDialog);
    }

    @Test
    public void aNewerVersionOffersItsDownload() {
        // A version entry for systemType 1 whose version the test takes as newer than the app's,
        // with an empty content list and a download link served by the test server.
        JsonObject newer = new JsonObject();
        newer.addProperty("systemType", "1");
        newer.addProperty("version", "1.2.0");
        newer.addProperty("linkUrl", server.url() + "/web/download");
        newer.add("content", new JsonArray());
        server.store().table("versions").add(newer);
        openSettings();
        set.findViewById(R.id.tv_version).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof VersionUpdateDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // allStarted is called once before the click so that, reading index 0 afterwards, the test
        // relies on getting only the intents started since that call.
        allStarted();
        dialog.findViewById(R.id.tv_update).performClick();
        Intent download = allStarted().get(0);
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(server.url() + "/web/download", download.getDataString());
    }

    @Test
    public void logoutShowsTheLoggedOutMineTab() {
        openSettings();
        set.findViewById(R.id.tv_logout).performClick();
        waitFor(() -> set.isFinishing());
        assertNull(PreUtils.getToken(app));
        // Pausing and resuming the main screen gives the Mine fragment the point at which it is
        // expected to re-read the login state after settings close.
        mainController.pause().resume();
        waitFor(() -> shows(mine, main.getString(R.string.tot_logged_in)));
    }
}
