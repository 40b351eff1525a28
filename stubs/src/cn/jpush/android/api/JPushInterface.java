/*
 * Stand-in for the JPush push SDK (cn.jpush.android), which cannot be had here: a push service.
 * Plain stand-in: it records that the app started it and the tags the app added; no messages arrive.
 */
package cn.jpush.android.api;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {
    private static boolean started;
    private static final Set<String> tags = new LinkedHashSet<>();

    public static void init(Context context) {
        started = true;
    }

    public static boolean isStarted() {
        return started;
    }

    public static void addTags(Context context, int sequence, Set<String> add) {
        // Tags are only kept in this stub; JPush would report the result through
        // onTagOperatorResult.
        tags.addAll(add);
    }

    /** The tags added so far. */
    public static Set<String> tags() {
        return tags;
    }
}
