package com.lanlatra.yyoga.ui.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.lanlatra.yyoga.AppTest;
import com.lanlatra.yyoga.ui.activity.MainActivity;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.Calendar;

/**
 * MainActivity on a tall screen, as the app starts it, and the stand-in's classes moved in time.
 */
@Config(qualifiers = "w360dp-h2000dp")
public abstract class MainTabTest extends AppTest {
    static final long HOUR = 3600_000L;
    protected MainActivity main;

    /** ButterKnife's click guard re-enables clicks through a post on the main looper: let it run. */
    @After
    public void idleClicks() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void startMain() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The app's double-tap guard lets one tap through each 500 ms. */
    protected static void pause() {
        try {
            // Sleeps 100 ms past the 500 ms guard window so the next tap is not dropped; an
            // interrupt fails the test.
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    protected JsonObject schedule(String id) {
        for (JsonObject o : server.store().table("schedules")) {
            if (id.equals(o.get("scheduleId").getAsString())) {
                return o;
            }
        }
        // Fails the test rather than returning null when no row has this scheduleId.
        throw new AssertionError("no class " + id);
    }

    /** Midnight, days from today. */
    protected static long day(int days) {
        // Uses the default time zone; day(0) is this midnight and day(1) the next.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** Moves a class to later today, within the three hours before it that allow check-in. */
    protected void startsSoonToday(String id) {
        // Keeps the class inside today and within three hours of now. At 22:00, left is 2 h, so
        // the class starts at 23:00 and ends at 23:30. Before 20:00, it starts 2 h from now and
        // runs 1 h.
        long now = System.currentTimeMillis(), left = day(1) - now;
        long start = now + Math.min(2 * HOUR, left / 2);
        schedule(id).addProperty("startTime", start);
        schedule(id).addProperty("endTime", start + Math.min(HOUR, left / 4));
    }

    /** Moves a class to a day (days from today) at noon. */
    protected void movesTo(String id, int days) {
        schedule(id).addProperty("startTime", day(days) + 12 * HOUR);
        schedule(id).addProperty("endTime", day(days) + 13 * HOUR);
    }

    /** The classes of a day (days from today) leave the store. */
    protected void noClassesOn(int days) {
        // Only classes that start in [day(days), day(days + 1)) are removed; a class from the day
        // before that runs past midnight stays.
        server.store().table("schedules").removeIf(o -> o.get("startTime").getAsLong() >= day(days)
                && o.get("startTime").getAsLong() < day(days + 1));
    }
}
