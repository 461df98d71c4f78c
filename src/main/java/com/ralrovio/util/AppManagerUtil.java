package com.ralrovio.util;

import android.app.Activity;

import java.util.Iterator;
import java.util.Stack;

/**
 * Keeps the player and course screens that registered, so a new one can close the old instances.
 */
public class AppManagerUtil {

    private static final AppManagerUtil instance = new AppManagerUtil();
    private final Stack<Activity> activityStack = new Stack<>();

    public static AppManagerUtil getInstance() {
        return instance;
    }

    /** Registers a screen; screens already destroyed are dropped first. */
    public void addActivity(Activity activity) {
        Iterator<Activity> it = activityStack.iterator();
        while (it.hasNext()) {
            if (it.next().isDestroyed()) {
                it.remove();
            }
        }
        activityStack.add(activity);
    }

    /** Finishes and forgets every registered screen of this class. */
    public void finishActivity(Class<?> cls) {
        Iterator<Activity> it = activityStack.iterator();
        while (it.hasNext()) {
            Activity activity = it.next();
            if (activity.getClass().equals(cls)) {
                it.remove();
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }
}
