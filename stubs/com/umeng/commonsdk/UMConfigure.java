package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Umeng analytics SDK: records that it was set up and sends nothing.
 */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static boolean logEnabled;
    private static boolean initialized;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void preInit(Context context, String appKey, String channel) {
        if (logEnabled) Log.d("UMConfigure", "preInit " + appKey + " " + channel);
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        // The deviceType and pushSecret are ignored here; the real SDK uses them to set up the
        // device type and push.
        initialized = true;
        if (logEnabled) Log.d("UMConfigure", "init " + appKey + " " + channel);
    }

    public static boolean isInit(Context context) {
        return initialized;
    }
}
