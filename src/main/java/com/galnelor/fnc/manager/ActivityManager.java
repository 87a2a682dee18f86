/*
 * Process-wide singleton list of activities; every method is synchronized on the instance, so
 * calls from different threads see one consistent list. Activities must be added when they start
 * and removed when destroyed, or currentActivity and finishAllActivity act on stale entries.
 */
package com.galnelor.fnc.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stack of the app's open activities, newest last.
 */
public class ActivityManager {

    private static final ActivityManager INSTANCE = new ActivityManager();
    private final List<Activity> mActivities = new ArrayList<>();

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /** The newest open activity, or null when none is open. */
    public synchronized Activity currentActivity() {
        return mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1);
    }

    public synchronized int getStackSize() {
        return mActivities.size();
    }

    public synchronized void finishAllActivity() {
        // Iterates a copy, so an activity that removes itself during finish cannot cause a
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared at once because finish only requests closing; later removeActivity calls then
        // find nothing to remove.
        mActivities.clear();
    }
}
