/*
 * Keeps the Application instance in a static field and sets up lifecycle callbacks and usage
 * reporting at start. It also offers a consent-gated Umeng start and a preferences file opened on
 * first use.
 */
package com.example.projectcollection2;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.example.projectcollection2.listener.BaseActivityLifecycleCallbacks;
import com.example.projectcollection2.tools.AppUsageReporter;
import com.example.projectcollection2.tools.AppUtils;
import com.example.projectcollection2.tools.LogUtils;
import com.example.projectcollection2.tools.MMKVUtils;
import com.umeng.commonsdk.UMConfigure;

public class App extends Application {
    /**
     * Set in onCreate; the static helpers below read it, so they depend on the application having
     * been created.
     */
    public static App app;
    public static String appId;
    public static String LOG_TIP = "project";
    private static SharedPreferences sharedPreferences;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;

        LogUtils.e("App.onCreate: application start");

        // 初始化Activity生命周期回调
        initActivityLifecycleCallbacks();
    }

    /**
     * 初始化Activity生命周期回调
     */
    private void initActivityLifecycleCallbacks() {
        // 创建Activity生命周期回调
        new BaseActivityLifecycleCallbacks(this) {};

        AppUsageReporter.initialize(this);
    }

    public static void initUMeng(Context context) {
        // The stored "age" flag must be true; a missing value defaults to false, and set-up is
        // skipped.
        if (!MMKVUtils.getInstance().getBoolean("age", false)) {
            LogUtils.e("App.initUMeng skip: privacy not agreed");
            return;
        }
        LogUtils.stack("PrivacyTrace", "App.initUMeng start");
        UMConfigure.setLogEnabled(true);
        //配置友盟APPKEY
        UMConfigure.preInit(context, AppUtils.getUmId(), AppUtils.getAppChannel());
        // preInit and init receive the same key and channel, with preInit called first.
        UMConfigure.init(context, AppUtils.getUmId(), AppUtils.getAppChannel(), UMConfigure.DEVICE_TYPE_PHONE, "");
        LogUtils.e("App.initUMeng end");
    }

    public static SharedPreferences sharedPreferences() {
        // Opened on first use and then cached. Calling this before onCreate has set app would
        // throw a NullPointerException.
        if (sharedPreferences == null) sharedPreferences = app.getSharedPreferences("my_preferences", Context.MODE_PRIVATE);
        return sharedPreferences;
    }
}
