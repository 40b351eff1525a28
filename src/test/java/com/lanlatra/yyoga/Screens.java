package com.lanlatra.yyoga;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * What the core's screen tests look at and do: the texts a screen shows, its fragments, the
 * screen it starts, and a finger pulling or scrolling a list.
 */
public final class Screens {
    private Screens() {
    }

    /** The page of this class that the activity hosts. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Opens the main screen's tab at this position, as a tap on it does. */
    public static void openTab(Activity main, int position) {
        // The tabs are the first child of the tab layout. Positions count from 0, so 4 opens the
        // fifth tab.
        ViewGroup strip = (ViewGroup) ((ViewGroup) main.findViewById(R.id.act_main_tab)).getChildAt(0);
        strip.getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a shown text under the view contains this part. */
    public static boolean showsPart(View root, String part) {
        for (String t : texts(root)) {
            if (t.contains(part)) {
                return true;
            }
        }
        return false;
    }

    /** The texts of the shown text views under the view, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A hidden view is skipped with everything under it, so text inside a GONE parent never
        // counts.
        if (!v.isShown()) {
            return;
        }
        // Text views with empty text are left out.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Whether a shown text view under the view holds this text. */
    public static boolean shows(View root, String text) {
        // Compares whole texts, unlike showsPart.
        return texts(root).contains(text);
    }

    /** The shown text view under the view that holds this text. */
    public static TextView withText(View root, String text) {
        TextView found = find(root, text);
        if (found == null) {
            throw new AssertionError("no \"" + text + "\" in " + texts(root));
        }
        return found;
    }

    private static TextView find(View v, String text) {
        if (!v.isShown()) {
            return null;
        }
        // Returns the first match, searching depth first.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** The list row (a direct child of the list) that shows this text. */
    public static View row(RecyclerView list, String text) {
        // Only rows that are laid out are searched; a row scrolled off screen is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row with \"" + text + "\" in " + texts(list));
    }

    /** The list row (a direct child of the list) with a text that contains this part. */
    public static View rowWithPart(RecyclerView list, String part) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (showsPart(list.getChildAt(i), part)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row with \"" + part + "\" in " + texts(list));
    }

    /**
     * Taps a view bound with ButterKnife's @OnClick: those take one tap per frame and take taps
     * again once the main looper ran, so it runs before and after, as between a person's taps.
     */
    public static void tap(View v) {
        // Idling first runs any queued re-enable from an earlier tap. Idling after lets this
        // click's work run.
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps a list row: rows take taps at most every half second (TimeLimitOnClickListener), so the
     * tap waits until the last one is that long ago, as a person's next tap would be.
     */
    public static void tapRow(View row) {
        try {
            // A real sleep: 510ms clears the 500ms gap with some margin.
            Thread.sleep(510);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        row.performClick();
    }

    /** The screens that the app started since they were last looked at, oldest first (consumed). */
    public static List<Intent> allStarted() {
        List<Intent> out = new ArrayList<>();
        Intent i;
        // Each call takes the newest start that is left, so inserting at the front puts the list
        // oldest first.
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            out.add(0, i);
        }
        return out;
    }

    /** The last screen of this class that the app started, or null; every started screen is consumed. */
    public static Intent started(Class<?> screen) {
        Intent found = null;
        // Later matches overwrite earlier ones, so the newest wins. Starts of other classes are
        // consumed too, and a later call will not see them.
        for (Intent i : allStarted()) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) {
                found = i;
            }
        }
        return found;
    }

    /** A finger moving over the view from one point to another in steps, then lifting. */
    public static void drag(View v, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        touch(v, t, MotionEvent.ACTION_DOWN, x0, y0);
        // 20 equal steps. For pullDown on an 800px-high view, that is 640px in 32px steps.
        for (int i = 1; i <= 20; i++) {
            touch(v, t, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 20, y0 + (y1 - y0) * i / 20);
        }
        touch(v, t, MotionEvent.ACTION_UP, x1, y1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void touch(View v, long downTime, int action, float x, float y) {
        // Every event carries the same downTime, so the views treat them as one gesture.
        MotionEvent e = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /** Pulls the view down from its top by most of its height, as a pull to refresh does. */
    public static void pullDown(View v) {
        // Starts 10px below the top and moves 80% of the height. On an XRecyclerView the halving
        // opens a 1000px list's header about 400px, well past its 56dp.
        drag(v, v.getWidth() / 2f, 10, v.getWidth() / 2f, 10 + v.getHeight() * 0.8f);
    }

    /** Whether a row shows the text once the list is scrolled to its last row. */
    public static boolean endShows(RecyclerView list, String text) {
        // Only lays the list out again. No idle scroll state is reported, so no next page is asked
        // for, unlike scrollToEnd.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        return shows(list, text);
    }

    /** Scrolls the list to its last row and lets it come to rest there: the list asks for its next page. */
    public static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        // scrollToPosition jumps without a scroll-state change, so the list's own
        // onScrollStateChanged is called by hand, as when a real scroll settles.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
