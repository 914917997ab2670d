/*
 * Writes one error-level line through LogUtils that gives the package name and the total hours
 * returned by AppUsageUtils.
 */
package com.example.projectcollection2.tools;

import android.app.Application;

/**
 * Reports the usage time counted so far when the app starts.
 */
public class AppUsageReporter {

    public static void initialize(Application application) {
        LogUtils.e("AppUsageReporter: " + application.getPackageName() + " used "
                + AppUsageUtils.getInstance().getTotalHours() + " h");
    }
}
