package com.lanlatra.qcoder;

import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lanlatra.qcoder.event.SignInEvent;
import com.lanlatra.qcoder.event.SignInResultEvent;
import com.lanlatra.yyoga.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.IOException;
import java.util.Map;

/**
 * Reads a check-in QR code (JSON with customerId and scheduleClassId, as the booking list shows
 * it) from the camera preview, posts a SignInEvent and shows the SignInResultEvent that answers it.
 */
public class ScannerActivity extends AppCompatActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    /** Sent as the check-in's origin: a code read by the app's scanner. */
    private static final int ORIGIN_SCAN = 1;
    /** One class is checked in per code. */
    private static final long COURSE_NUM = 1;

    /**
     * Reused for every frame; reset after each decode.
     */
    private final QRCodeReader reader = new QRCodeReader();
    private TextView result;
    private Camera camera;
    private SurfaceHolder surface;
    /** Set once a check-in code was read: later frames are not decoded. */
    private boolean scanned;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner);
        result = findViewById(R.id.scanner_result);
        ((SurfaceView) findViewById(R.id.scanner_preview)).getHolder().addCallback(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Opened in onResume and released in onPause, so the camera is held only while this screen
        // is in front.
        camera = Camera.open();
        startPreview();
    }

    @Override
    protected void onPause() {
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        camera = null;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** The preview starts once both the camera and its surface are there. */
    private void startPreview() {
        if (camera == null || surface == null) return;
        try {
            camera.setPreviewDisplay(surface);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        // Rotates only the on-screen preview for portrait; the frame bytes stay unrotated.
        camera.setDisplayOrientation(90);
        // After a code was read, a resumed preview shows but decodes nothing.
        camera.setPreviewCallback(scanned ? null : this);
        camera.startPreview();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // The surface is kept once it has a size; whichever of surface and camera comes second
        // starts the preview.
        surface = holder;
        startPreview();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera itself is released in onPause.
        surface = null;
    }

    /** Decodes the luminance plane of an NV21 preview frame; a frame without a code is skipped. */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        // Uses only the first width*height bytes, the NV21 Y plane, over the whole frame,
        // unmirrored.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                0, 0, size.width, size.height, false);
        try {
            onCode(reader.decode(new BinaryBitmap(new HybridBinarizer(source))).getText());
        } catch (ReaderException e) {
            // no readable code in this frame: the next one is tried
        } finally {
            // Runs after success and failure alike, so no state carries over to the next frame.
            reader.reset();
        }
    }

    /** A code that is not a check-in code is passed over and scanning goes on. */
    private void onCode(String text) {
        Map<String, String> code;
        try {
            // Text that is not JSON throws and is skipped; JSON null gives a null map.
            code = new Gson().fromJson(text, new TypeToken<Map<String, String>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            return;
        }
        // Only scheduleClassId is required; a missing customerId is posted as null.
        if (code == null || code.get("scheduleClassId") == null) return;
        scanned = true;
        // Stops further frames while the preview keeps showing.
        camera.setPreviewCallback(null);
        result.setText(R.string.checking_in);
        EventBus.getDefault().post(new SignInEvent(code.get("customerId"), ORIGIN_SCAN, code.get("scheduleClassId"), COURSE_NUM));
    }

    /**
     * Delivered on the main thread so it can set the view. Registered from onCreate to onDestroy,
     * so a result that arrives while paused is still shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignInResult(SignInResultEvent event) {
        result.setText(event.data);
    }
}
