/*
 * Checks that the scanner, opened from the Mine tab's scan icon, turns camera preview frames into
 * check-ins. Each test first logs the seeded member in, opens the main screen's tab at position 4
 * and registers on EventBus to collect SignInEvents. openScanner then taps the icon, builds the
 * started ScannerActivity, reports its preview surface as changed and reads its camera. Frames
 * built by frame() are fed through the camera's preview callback. One test scans the code shown in
 * a booking's check-in dialog. The other scans a blank frame and a code with other content, and
 * expects neither an event nor a change of text.
 */
package com.lanlatra.qcoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lanlatra.qcoder.event.SignInEvent;
import com.lanlatra.yyoga.AppTest;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.Screens;
import com.lanlatra.yyoga.Utils.QRCodeUtil;
import com.lanlatra.yyoga.ui.activity.MainActivity;
import com.lanlatra.yyoga.ui.fragment.MineFragment;
import com.lanlatra.yyoga.widget.QRCodeDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The scanner as the Mine tab's scan icon opens it; Robolectric's camera hands it the frames, and
 * the codes are the ones the Mine tab's bookings show for check-in.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScannerActivityTest extends AppTest {
    /**
     * Every SignInEvent posted while this test is registered, in order; the tests assert on its
     * size.
     */
    private final List<SignInEvent> posted = new ArrayList<>();
    private View mine;
    private ScannerActivity scanner;
    private Camera camera;

    @Subscribe
    public void on(SignInEvent event) {
        posted.add(event);
    }

    @Before
    public void openMineTab() {
        // a fresh bus, as in a fresh app: screens that earlier tests left open would answer the
        // check-in too
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        login();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.openTab(main, 4);
        mine = Screens.fragment(main, MineFragment.class).getView();
        // Registered only after setup, so posted holds only events from the test body.
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(this);
    }

    /** Taps the scan icon and lets the camera's preview surface come up. */
    private void openScanner() {
        Screens.tap(mine.findViewById(R.id.iv_saomiao));
        scanner = Robolectric.buildActivity(ScannerActivity.class, Screens.started(ScannerActivity.class)).setup().get();
        SurfaceView preview = scanner.findViewById(R.id.scanner_preview);
        // The preview is asserted as running only after the fake holder reports a changed surface.
        // The camera is read from the private field "camera", so this helper depends on that
        // field's name.
        shadowOf(preview).getFakeSurfaceHolder().emitSurfaceChanged(PixelFormat.RGBX_8888, 480, 640);
        camera = ReflectionHelpers.getField(scanner, "camera");
        assertTrue(shadowOf(camera).isPreviewing());
    }

    private String shown() {
        return ((TextView) scanner.findViewById(R.id.scanner_result)).getText().toString();
    }

    /** A 640x480 NV21 preview frame: white, with the picture's grey levels at (100, 60). */
    private static byte[] frame(Bitmap picture) {
        int w = 640, h = 480;
        // NV21 layout: 640*480 = 307200 luma bytes, then 153600 interleaved chroma bytes, 460800
        // in all.
        byte[] data = new byte[w * h * 3 / 2];
        Arrays.fill(data, (byte) 255);
        // Chroma 128 is neutral, so the frame carries grey levels only.
        Arrays.fill(data, w * h, data.length, (byte) 128);
        if (picture != null) {
            for (int y = 0; y < picture.getHeight(); y++) {
                for (int x = 0; x < picture.getWidth(); x++) {
                    int c = picture.getPixel(x, y);
                    // Integer luma weights turn each pixel into a grey level: white gives 255,
                    // black 0, and pure red 255*299/1000 = 76. The picture must be at most 540
                    // wide and 420 high so that it lands inside the luma plane without wrapping
                    // rows.
                    data[(60 + y) * w + 100 + x] = (byte) ((Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000);
                }
            }
        }
        return data;
    }

    @Test
    public void aBookingsCheckInCodeChecksItInAndShowsTheAnswer() {
        RecyclerView bookings = mine.findViewById(R.id.rv_my_reservation);
        // Bookings arrive from the server asynchronously, so the test waits for the row and its
        // visible check-in button.
        waitFor(() -> Screens.shows(bookings, "Power Ashtanga")
                && Screens.row(bookings, "Power Ashtanga").findViewById(R.id.check_in).getVisibility() == View.VISIBLE);
        Screens.row(bookings, "Power Ashtanga").findViewById(R.id.check_in).performClick();
        QRCodeDialog dialog = (QRCodeDialog) ShadowDialog.getLatestDialog();
        Bitmap code = ((BitmapDrawable) ((ImageView) dialog.findViewById(R.id.iv_qrcode)).getDrawable()).getBitmap();
        dialog.dismiss();
        openScanner();

        // posted is checked right after this call without looping, so the event must be posted
        // during the callback itself. The shown text and the stored booking follow the server's
        // answer and are awaited.
        shadowOf(camera).invokePreviewCallback(frame(code));

        assertEquals(1, posted.size());
        assertEquals("m1", posted.get(0).customerId);
        assertEquals("s2", posted.get(0).scheduleClassId);
        waitFor(() -> shown().equals("Checked in"));
        JsonObject booking = server.store().bookings().get(0);
        assertEquals("b1", booking.get("bookingId").getAsString());
        assertEquals("attended", booking.get("bookingStatus").getAsString());
    }

    @Test
    public void framesWithoutACheckInCodeAreSkipped() {
        openScanner();
        shadowOf(camera).invokePreviewCallback(frame(null));
        // A 300px code placed at (100, 60) ends at (400, 360), inside the 640x480 frame.
        shadowOf(camera).invokePreviewCallback(frame(QRCodeUtil.createQRCodeBitmap("https://example.com/", 300, null, 0)));

        assertTrue(posted.isEmpty());
        // The result text must still be the hint after both frames.
        assertEquals(scanner.getString(R.string.scan_hint), shown());
    }
}
