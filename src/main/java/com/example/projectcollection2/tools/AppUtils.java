package com.example.projectcollection2.tools;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.example.projectcollection2.App;
import com.example.projectcollection2.R;
import com.example.projectcollection2.listener.OnCustomListener;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Objects;

/**
 * These are static helpers. Callers need App.app and App.sharedPreferences() ready before using
 * them.
 */
public class AppUtils {

/**
     * 读取Int
     * @param key 键
     * @return 值，没有该键时为0
     */
    public static int getAppInt(String key) {
        return App.sharedPreferences().getInt(key, 0);
    }

    /**
     * 读取Int
     * @param key 键
     * @param default_val 默认值
     * @return 值，没有该键时返回默认值
     */
    public static int getAppInt(String key, int default_val) {
        return App.sharedPreferences().getInt(key, default_val);
    }

    /**
     * 存储Int
     * @param key 键
     * @param value 值
     */
    public static void putAppInt(String key, int value) {
        // apply() makes the value readable at once and writes it to disk in the background.
        App.sharedPreferences().edit().putInt(key, value).apply();
    }

    /**
     * 读取String
     * @param key 键
     * @return 值，null代表没有该键
     */
    public static String getAppString(String key) {
        return App.sharedPreferences().getString(key, null);
    }

    /**
     * 读取String
     * @param key 键
     * @param default_val 默认值
     * @return 值，没有该键时返回默认值
     */
    public static String getAppString(String key, String default_val) {
        return App.sharedPreferences().getString(key, default_val);
    }

    /**
     * 存储String
     * @param key 键
     * @param value 值
     */
    public static void putAppString(String key, String value) {
        App.sharedPreferences().edit().putString(key, value).apply();
    }


    /**
     * 读取Boolean
     * @param key 键
     * @return 值
     */
    public static boolean getAppBoolean(String key) {
        return App.sharedPreferences().getBoolean(key, false);
    }

/**
     * 读取Boolean
     * @param key 键
     * @param default_val 默认值
     * @return 值
     */
    public static boolean getAppBoolean(String key, boolean default_val) {
        return App.sharedPreferences().getBoolean(key, default_val);
    }

    /**
     * 存储boolean
     * @param key 键
     * @param value 值
     */
    public static void putAppBoolean(String key, boolean value) {
        App.sharedPreferences().edit().putBoolean(key, value).apply();
    }


    /**
     * 存储多个值，应用于任何类型的值
     * @param keys 键值数组
     * @param objects 值数组，键值数量必须对应，无法判断的类型会忽略
     */
    public static void putAppAny(String[] keys, Object[] objects) {
        // One editor holds every pair, so all of them are applied together in a single write.
        SharedPreferences.Editor all = App.sharedPreferences().edit();

        // Pairs past the shorter array are dropped. For example, 3 keys and 2 values write 2
        // entries.
        for (int i = 0; i < Math.min(keys.length, objects.length); i++) {

            // Other types, such as Long or Float, and null values match no branch and are skipped
            // without notice.
            if (objects[i] instanceof Integer) all.putInt(keys[i], (Integer) objects[i]);
            else if (objects[i] instanceof String) all.putString(keys[i], (String) objects[i]);
            else if (objects[i] instanceof Boolean) all.putBoolean(keys[i], (Boolean) objects[i]);

        }

        all.apply();

    }


/**
     * 显示富文本
     * @param text 支持网页样式标签
     * @return 富html文本
     */
    public static Spanned showHtmlText(String text) {
        // This overload needs API 24 or later.
        return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
    }
    /**
     * 复制
     * @param text 内容
     * @param listener 监听成功
     */
    public static void copy(String text, OnCustomListener listener) {
        try {
            ClipboardManager cmb = (ClipboardManager) App.app.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("text", text);
            cmb.setPrimaryClip(clipData);
            // The listener runs only after the clip is set. If any step throws, the trace is
            // printed and the listener is not called.
            if (listener != null) listener.OnCustom(text);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Checks if a service is running
     * @param context Context
     * @param service Service class
     * @return true if the service is running, false otherwise
     */
    public static boolean isServiceRunning(Context context, Class<?> service) {
        // Get ActivityManager
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }

        // Get running services
        List<ActivityManager.RunningServiceInfo> runningServices = manager.getRunningServices(99);

        // The list holds at most 99 entries. On Android 8.0 and later it reports only this app's
        // own services.
        if (runningServices == null || runningServices.isEmpty()) {
            return false;
        }

        // Check if the service is running by comparing class names
        String serviceClassName = service.getName();
        for (ActivityManager.RunningServiceInfo runningService : runningServices) {
            // The match is on the fully qualified class name.
            if (serviceClassName.equals(runningService.service.getClassName())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Checks if the current Android SDK version is greater than or equal to the specified version
     * @param sdk_int Target SDK version to check against
     * @return true if current SDK version is greater than or equal to sdk_int, false otherwise
     */
        public static boolean isLargeSdk(int sdk_int) {//检测SDK大于等于版本
        return Build.VERSION.SDK_INT >= sdk_int;
    }
    

    /**
     * 提示信息
     * @param text 提示内容
     */
    public static void say(String text) {
        // Uses the application context. Call this from a thread with a Looper, normally the main
        // thread.
        Toast.makeText(App.app, text, Toast.LENGTH_SHORT).show();
    }



    public static String getTargetStackTraceElement(){
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        StackTraceElement traceElement = null;
        // Frame 4 is a fixed depth below this method. Adding another wrapper around the call
        // changes which frame is reported. A shallower stack yields "".
        if(stackTrace.length >4){
            traceElement = stackTrace[4];
        }
        if(traceElement!=null){
            // This gives the form "(MainActivity.java:42)".
            return "("+traceElement.getFileName()+":"+traceElement.getLineNumber()+")";
        }else{
            return "";
        }
    }


    public static String getString(int r_string_id){
        // An unknown id throws Resources.NotFoundException.
        return App.app.getResources().getString(r_string_id);
    }


/**
     * 返回应用渠道
     *
     * @return 应用渠道
     */
    public static String getAppChannel() {

        return getString(R.string.app_channel);

    }

    public static String getUmId() {

        return "YOUR_UMENG_APP_KEY";

    }

    public static String getPackageName() {
        return "lshofcketw.com.hsgjejok";
    }

    /**
     * 返回版本名
     *
     * @return 版本名
     */
    public static String getVersionName() {
        return "1.0";
    }

    /**
     * 返回应用名字
     *
     * @return 应用名
     */
    public static String getAppName() {
        return getString(R.string.app_name);
    }

    public static int getColor(int r_color_id){
        return ContextCompat.getColor(App.app, r_color_id);
    }


    public static boolean isDebug() {
        return false;
    }

    /**
     * 获取显示信息
     */
    public static DisplayMetrics getDisplayMetrics() {
        return App.app.getResources().getDisplayMetrics();
    }

    /**
     * 将dpi单位转换为px
     */
    public static int dpToPx(final int dp) {
        // Adding 0.5f rounds to the nearest pixel for positive input: 10 dp at density 2.75 is
        // 27.5, plus 0.5 is 28.
        return (int) ((dp * getDisplayMetrics().density) + 0.5f);
    }

    /**
     * 将dpi单位转换为px
     */
    public static int dpToPx(final float dp) {
        return (int) ((dp * getDisplayMetrics().density) + 0.5f);
    }

    /**
     * 将sp转换为px
     */
    public static int spToPx(final float sp) {
        // scaledDensity includes the user's font scale: 14 at 3.45 is 48.3, plus 0.5 truncates to
        // 48.
        return (int) ((sp * getDisplayMetrics().scaledDensity) + 0.5f);
    }

    public static int getMaxPx_Width() {
        return getDisplayMetrics().widthPixels;
    }

    public static int getMaxPx_Height() {
        return getDisplayMetrics().heightPixels;
    }


    /**
     * 安卓设置透明状态栏白色字
     * @param activity 改变
     */
    public static void setWhiteTextTransparentStatusBar(Activity activity) {//设置状态栏为白色字
        // This replaces any earlier flags. LAYOUT_FULLSCREEN draws content under the status bar,
        // and without LIGHT_STATUS_BAR the icons stay light.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);

    }
/**
     * 安卓设置透明状态栏
     * @param activity 改变
     */
    public static void setBlackTextTransparentStatusBar(Activity activity) {//设置状态栏为黑色字
        // LIGHT_STATUS_BAR (API 23 and later) gives dark icons. Unlike the white variant, this
        // omits LAYOUT_STABLE.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);

    }

/**
     * 获取状态栏高度
     * @param activity 上下文
     * @return 整型高度
     */
    public static int getStatusBarHeight(Activity activity){
        Class<?> c = null;
        Object dimenInstance = null;
        Field field = null;
        int resId = 0, statusBarHeight = 0;
        try {
            // Reads the internal resource id by reflection. Any failure leaves the height at 0 and
            // falls through to the checks below.
            c = Class.forName("com.android.internal.R$dimen");
            dimenInstance = c.newInstance();
            field = c.getField("status_bar_height");
            resId = Integer.parseInt(Objects.requireNonNull(field.get(dimenInstance)).toString());
            statusBarHeight = activity.getResources().getDimensionPixelSize(resId);

        } catch (Exception e1) {

            e1.printStackTrace();
        }

        // A value of 0 means the reflection path gave nothing usable.
        if (statusBarHeight == 0) {

            try {

                Rect rect = new Rect();

                activity.getWindow().getDecorView()

                        .getWindowVisibleDisplayFrame(rect);

                // rect.top is 0 until the window is laid out, which is why there is one more
                // fallback.
                statusBarHeight = rect.top;

                if (0 == statusBarHeight) {

                    Resources resources = activity.getResources();

                    // getIdentifier returns 0 when the name is absent. The lookup then throws, the
                    // catch swallows it, and the result stays 0.
                    statusBarHeight = resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"));

                }

            } catch (Exception e) {

            }

        }
        // The height is in pixels, and 0 when all three attempts fail.
        return statusBarHeight;

    }


}
