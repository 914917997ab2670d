/*
 * Turns activity start and stop events into foreground start and stop calls on AppUsageUtils. All
 * other lifecycle callbacks are left empty.
 */
package com.example.projectcollection2.listener;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.example.projectcollection2.tools.AppUsageUtils;

/**
 * Registers itself with the application and counts started activities: usage time is counted
 * while at least one activity is started, that is while the app is in the foreground.
 */
public abstract class BaseActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * Number of activities started and not yet stopped.
     */
    private int startedCount;

    public BaseActivityLifecycleCallbacks(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Only the step from 0 to 1 calls onStart. For example, A started gives 1 and onStart, B
        // started gives 2, A stopped gives 1, and B stopped gives 0 and onStop.
        if (startedCount++ == 0) AppUsageUtils.getInstance().onStart();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The startedCount > 0 check ignores a stop with no matching start, so the count never
        // drops below 0.
        if (startedCount > 0 && --startedCount == 0) AppUsageUtils.getInstance().onStop();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
