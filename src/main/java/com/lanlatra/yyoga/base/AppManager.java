/*
 * Keeps one process-wide stack of open activities: BaseActivity pushes each screen in onCreate and
 * removes it in onDestroy, so getActivitySize counts the live screens and finishAllActivity closes
 * them all.
 */
package com.lanlatra.yyoga.base;

import android.app.Activity;

import java.util.Stack;

/**
 * The stack of open screens.
 */
public class AppManager {
    private static final AppManager instance = new AppManager();
    private final Stack<Activity> activityStack = new Stack<>();

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    public int getActivitySize() {
        return activityStack.size();
    }

    public void finishAllActivity() {
        // Walks a copy so that removals from activityStack cannot change the collection being
        // iterated.
        for (Activity activity : new Stack<Activity>() {{ addAll(activityStack); }}) {
            activity.finish();
        }
        // Emptied at once; a later removeActivity for these screens finds nothing and changes
        // nothing.
        activityStack.clear();
    }
}
