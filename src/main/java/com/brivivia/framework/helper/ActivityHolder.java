package com.brivivia.framework.helper;

import android.app.Activity;

/** The activity currently in front, kept up to date by the activities' lifecycle. */
public class ActivityHolder {
    private static final ActivityHolder instance = new ActivityHolder();
    private Activity currentActivity;

    public static ActivityHolder getInstance() {
        return instance;
    }

    /** May be null when no activity is in front. */
    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(Activity activity) {
        // Holds the activity until the next set or a matching removeActivity replaces it.
        currentActivity = activity;
    }

    /** Forgets the activity if it is the current one. */
    public void removeActivity(Activity activity) {
        // Compared by identity, so destroying an older activity leaves a newer current one in
        // place.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
