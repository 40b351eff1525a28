package com.lanlatra.yyoga;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.lanlatra.yyoga.Utils.PreUtils;
import com.valtemex.base.widget.TimeLimitOnClickListener;

import org.greenrobot.eventbus.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import backend.BackendStandIn;

/**
 * Starts the backend stand-in and points the app at it, as the README's setting does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected BackendStandIn server;
    protected MyApplication app;

    @Before
    public void startServer() {
        // a fresh app: the bus, ButterKnife's and the rows' click guards keep no state of earlier tests
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        // ButterKnife clears this flag for a tap and sets it again from a queued task. A test that
        // ends between the two would block the next test's taps.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // 0 lets the first row tap of a test pass the half-second check.
        ReflectionHelpers.setStaticField(TimeLimitOnClickListener.class, "lastClickTime", 0L);
        server = BackendStandIn.start();
        // Set for each test and cleared in stopServer, so no test keeps another test's server
        // address.
        System.setProperty("yoga.server", server.url());
        app = (MyApplication) RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() {
        // ButterKnife lets the next click through only after a queued main-looper task runs.
        shadowOf(Looper.getMainLooper()).idle();
        server.shutdown();
        System.clearProperty("yoga.server");
    }

    /** Logs the seeded member in, as the login screens leave it. */
    protected void login() {
        // Puts the store's token and member ids straight into the prefs, without going through the
        // login screens.
        PreUtils.putString(app, PreUtils.SP_KEY_TOKEN, server.store().token());
        PreUtils.putString(app, PreUtils.SP_USER_ID, server.store().member().get("memberId").getAsString());
        PreUtils.putString(app, PreUtils.SP_PHONE, server.store().member().get("memberPhone").getAsString());
    }

    /** A plain screen to open others from, as the app's screens do. */
    protected Activity host;

    /**
     * Each call builds a new activity and replaces host.
     */
    protected Activity host() {
        host = Robolectric.buildActivity(Activity.class).setup().get();
        return host;
    }

    /** Runs the main looper until the condition holds, while the io threads answer. */
    protected void waitFor(BooleanSupplier condition) {
        // idle only runs main-looper tasks. The real sleep gives the io threads time to answer,
        // capped at 10 seconds.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The condition is checked before the deadline, so a condition that holds on the last
            // pass still passes.
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
