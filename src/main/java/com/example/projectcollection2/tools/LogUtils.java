/*
 * Thin wrappers over android.util.Log. e and d always log under the app-wide tag, while stack
 * takes a tag from the caller.
 */
package com.example.projectcollection2.tools;

import android.util.Log;

import com.example.projectcollection2.App;

/**
 * Logs under App.LOG_TIP.
 */
public class LogUtils {

    public static void e(String msg) {
        Log.e(App.LOG_TIP, msg);
    }

    public static void d(String msg) {
        Log.d(App.LOG_TIP, msg);
    }

    /**
     * Logs the message with the stack of the current thread.
     */
    public static void stack(String tag, String msg) {
        // The Throwable is never thrown. It is created only so that Log prints the caller's stack
        // trace after the message.
        Log.e(tag, msg, new Throwable(msg));
    }
}
