/*
 * Wraps one MMKV instance behind a lazily created singleton, so MMKV.initialize runs once, before
 * the first read or write. The encode methods store the value and then call the optional listener.
 * The get methods return fixed fallbacks when a key is absent: 0, 0L, false or null.
 */
package com.example.projectcollection2.tools;

import com.example.projectcollection2.App;
import com.example.projectcollection2.listener.OnCustomListener;
import com.tencent.mmkv.MMKV;

/**
 * Singleton over the default MMKV store. The listener of the encode methods, when given, is
 * called after the value is stored.
 */
public class MMKVUtils {
    /**
     * This is volatile so that the double-checked locking in getInstance publishes a fully
     * constructed instance to other threads.
     */
    private static volatile MMKVUtils instance;
    private final MMKV mmkv;

    private MMKVUtils() {
        // Relies on App.app already being set when getInstance is first called.
        MMKV.initialize(App.app);
        mmkv = MMKV.defaultMMKV();
    }

    public static MMKVUtils getInstance() {
        if (instance == null) {
            synchronized (MMKVUtils.class) {
                // The second check inside the lock stops two threads that both saw null from
                // creating two instances.
                if (instance == null) instance = new MMKVUtils();
            }
        }
        return instance;
    }

    private void done(OnCustomListener listener) {
        if (listener != null) listener.OnCustom();
    }

    public void encodeInt(String key, int value, OnCustomListener listener) {
        mmkv.encode(key, value);
        done(listener);
    }

    public void encodeLong(String key, long value, OnCustomListener listener) {
        mmkv.encode(key, value);
        done(listener);
    }

    public void encodeBoolean(String key, boolean value, OnCustomListener listener) {
        mmkv.encode(key, value);
        done(listener);
    }

    public int getInt(String key) {
        return mmkv.decodeInt(key, 0);
    }

    public long getLong(String key) {
        return mmkv.decodeLong(key, 0L);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return mmkv.decodeBool(key, defaultValue);
    }

    public String getString(String key) {
        return mmkv.decodeString(key, null);
    }

    public void removeKey(String key) {
        mmkv.removeValueForKey(key);
    }
}
