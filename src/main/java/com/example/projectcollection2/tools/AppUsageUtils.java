/*
 * Accumulates whole seconds of app usage in MMKV. onStart stamps a start time and posts a
 * main-looper task that adds the elapsed seconds to a running total each second, then moves the
 * stamp forward. onStop cancels that task and folds in the last stretch. The total, the stamp and
 * the running flag are persisted state; getTotalHours reads the total and reset removes all three
 * keys.
 */
package com.example.projectcollection2.tools;

import android.os.Handler;
import android.os.Looper;

/**
 * 应用使用时长统计工具类
 * 使用MMKV持久化存储，支持精确到秒的时长统计
 * 采用单例模式确保全局唯一实例
 */
public class AppUsageUtils {

    // MMKV中存储的键名
    private static final String KEY_TOTAL_SECONDS = "app_usage_total_seconds";
    /**
     * The stamp moves to the current time after each update, so each tick adds only the whole
     * seconds since the previous tick; for example, 2500 ms elapsed adds 2.
     */
    private static final String KEY_LAST_START_TIME = "app_usage_last_start_time";

    /**
     * This flag is persisted and may be left true by a process that was killed while counting, so
     * onStart checks for its own pending tick instead.
     */
    private static final String KEY_IS_RUNNING = "app_usage_is_running";

    // 更新间隔，单位毫秒
    private static final long UPDATE_INTERVAL = 1000;

    // 单例实例
    private static volatile AppUsageUtils instance;

    // MMKV工具
    private final MMKVUtils mmkv;

    // 用于定时更新时长的Handler
    private Handler handler;
    /**
     * The same Runnable object is posted and removed, so hasCallbacks in onStart and
     * removeCallbacks in onStop both refer to it.
     */
    private Runnable updateRunnable;

    // 私有构造函数，防止外部实例化
    private AppUsageUtils() {
        mmkv = MMKVUtils.getInstance();
        handler = new Handler(Looper.getMainLooper());

        // 定义更新任务
        updateRunnable = new Runnable() {
            // run reschedules itself after each update, giving roughly one tick per
            // UPDATE_INTERVAL until removeCallbacks breaks the chain.
            @Override
            public void run() {
                // 更新使用时长
                updateUsageTime();
                // 重新调度更新任务
                handler.postDelayed(this, UPDATE_INTERVAL);
            }
        };
    }

    /**
     * 获取单例实例
     */
    public static AppUsageUtils getInstance() {
        if (instance == null) {
            synchronized (AppUsageUtils.class) {
                // Double-checked locking: the volatile field lets other threads see only a fully
                // constructed instance.
                if (instance == null) {
                    instance = new AppUsageUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 启动使用时长统计
     */
    public void onStart() {
        // 检查是否已经在统计中
        if (!handler.hasCallbacks(updateRunnable)) {
            // 记录启动时间
            long currentTime = System.currentTimeMillis();
            // The flag is written before the task is posted, because onStop decides whether to
            // stop by testing this flag alone.
            mmkv.encodeBoolean(KEY_IS_RUNNING, true, null);
            mmkv.encodeLong(KEY_LAST_START_TIME, currentTime, null);

            // 开始定时更新
            handler.post(updateRunnable);
        }
    }

    /**
     * 停止使用时长统计
     */
    public void onStop() {
        // 检查是否正在统计中
        if (mmkv.getBoolean(KEY_IS_RUNNING)) {
            // 停止定时更新
            handler.removeCallbacks(updateRunnable);

            // 更新最后一段使用时长
            updateUsageTime();

            // 标记为已停止
            mmkv.encodeBoolean(KEY_IS_RUNNING, false, null);
        }
    }

    /**
     * 更新使用时长到MMKV
     */
    private void updateUsageTime() {
        // 获取上次启动时间
        long lastStartTime = mmkv.getLong(KEY_LAST_START_TIME);
        // 获取当前时间
        long currentTime = System.currentTimeMillis();

        // 计算本次使用时长（秒）
        long currentUsageSeconds = (currentTime - lastStartTime) / 1000;
        // 获取累计使用时长
        long totalUsageSeconds = mmkv.getLong(KEY_TOTAL_SECONDS);
        // 更新累计时长
        totalUsageSeconds += currentUsageSeconds;

        // 保存累计时长
        mmkv.encodeLong(KEY_TOTAL_SECONDS, totalUsageSeconds, null);
        // 更新最后启动时间
        mmkv.encodeLong(KEY_LAST_START_TIME, currentTime, null);
    }

    /**
     * 获取累计使用时长（小时，浮点数）
     * @return 使用时长（小时）
     */
    public float getTotalHours() {
        long totalSeconds = mmkv.getLong(KEY_TOTAL_SECONDS);
        // For example, 5400 stored seconds gives 1.5 hours.
        return totalSeconds / 3600.0f;
    }

    /**
     * 重置使用时长统计
     */
    public void reset() {
        mmkv.removeKey(KEY_TOTAL_SECONDS);
        mmkv.removeKey(KEY_LAST_START_TIME);
        mmkv.removeKey(KEY_IS_RUNNING);
    }
}
