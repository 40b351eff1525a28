/*
 * Runs the app as a launch from the home screen would, for inspection rather than assertion. It
 * starts BackendStandIn and sets yoga.server before the first screen is built, then builds
 * WelcomeActivity. For start.seconds it repeats three steps: advance the main looper, give the io
 * threads real time, and check for a new dialog or a started screen. Each new dialog is printed
 * and its agree view tapped. Each started screen is built and becomes current. show prints a view
 * tree's visible texts and saves a numbered PNG of it.
 */
package com.lanlatra.yyoga;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlatra.yyoga.ui.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import backend.BackendStandIn;

/**
 * The start command (see the README): starts the backend stand-in and the app from WelcomeActivity, lets it run,
 * prints each screen it shows with its visible text and saves a picture of each under target/start/. On a first
 * start it taps agree on the privacy dialog, as a new user does (-Dstart.agree=false leaves it open).
 * Not a test of its own: run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class StartApp {
    /**
     * Relative to the working directory the test runs in.
     */
    private final File dir = new File("target/start");
    /**
     * Numbers the pictures in the order they were taken.
     */
    private int step;

    @Test
    public void start() throws Exception {
        BackendStandIn server = BackendStandIn.start();
        System.setProperty("yoga.server", server.url());
        System.out.println("backend stand-in: " + server.url());
        dir.mkdirs();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity current = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        show(current.getWindow().getDecorView(), current.getClass().getSimpleName());
        Dialog shownDialog = null;
        // Long.getLong reads the system property and falls back to 20 when it is absent or not a
        // number; -Dstart.seconds=5 gives 5000 ms.
        long end = System.currentTimeMillis() + 1000 * Long.getLong("start.seconds", 20);
        while (System.currentTimeMillis() < end) {
            // Advances the main looper by 100 ms of looper time; the real sleep after it lets
            // background threads answer.
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            Dialog dialog = ShadowDialog.getLatestDialog();
            // getLatestDialog keeps returning the same dialog, so comparing by identity prints and
            // taps each dialog once.
            if (dialog != null && dialog.isShowing() && dialog != shownDialog) {
                shownDialog = dialog;
                show(dialog.getWindow().getDecorView(), "dialog on " + current.getClass().getSimpleName());
                View agree = dialog.findViewById(R.id.tv_agree);
                // parseBoolean is true only for "true" in any case, so any other value of
                // start.agree leaves the dialog open.
                if (agree != null && Boolean.parseBoolean(System.getProperty("start.agree", "true"))) {
                    System.out.println("   (tapping agree)");
                    agree.performClick();
                }
            }
            // Screens started through the current activity are checked first, then those started
            // through the application context.
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (next != null) {
                // The started screen is found by its component's class name, so the intent must
                // name a component.
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                current = Robolectric.buildActivity(cls, next).setup().get();
                ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
                show(current.getWindow().getDecorView(), cls.getSimpleName());
            }
        }
        // A last snapshot of whatever screen is current when time runs out.
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        show(current.getWindow().getDecorView(), "showing now: " + current.getClass().getSimpleName());
        server.shutdown();
    }

    private void show(View root, String title) throws IOException {
        System.out.println("== " + title);
        StringBuilder text = new StringBuilder();
        collect(root, text);
        System.out.println(text.length() == 0 ? "   (no text)" : text);
        // A view that has not been laid out has zero size, and a bitmap cannot be created for it,
        // so only its text is printed.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // Runs of non-word characters become "_": step 3 titled "dialog on MainActivity" saves
            // as 03-dialog_on_MainActivity.png.
            File file = new File(dir, String.format("%02d-%s.png", step++, title.replaceAll("\\W+", "_")));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   picture: " + file);
        }
    }

    private void collect(View view, StringBuilder text) {
        // A view also needs a visible rectangle on screen, so views scrolled or clipped out of the
        // window are left out.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Newlines become spaces so that each text prints on one indented line.
            text.append("   ").append(((TextView) view).getText().toString().replace('\n', ' ')).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
