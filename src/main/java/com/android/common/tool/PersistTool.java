/*
 * Reads and writes typed values in one private SharedPreferences file named persist_tool, which it
 * reaches through CMApplication, so CMApplication.init must run before any call. Each save opens
 * an editor and commits synchronously, and each get returns defValue when the key is absent.
 */
package com.android.common.tool;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.common.CMApplication;

/**
 * 用 SharedPreferences 保存键值
 */
public class PersistTool {

    private static final String PREFERENCES_NAME = "persist_tool";

    /**
     * Looked up on every call rather than cached, and it throws NullPointerException while
     * CMApplication holds no Application yet.
     */
    private static SharedPreferences getPreferences() {
        return CMApplication.getApplicationContext().getSharedPreferences(PREFERENCES_NAME,
                Context.MODE_PRIVATE);
    }

    public static void saveString(String key, String value) {
        // commit writes before returning, but its success flag is not passed back to the caller.
        getPreferences().edit().putString(key, value).commit();
    }

    public static String getString(String key, String defValue) {
        // A key stored under another type makes this getter throw ClassCastException.
        return getPreferences().getString(key, defValue);
    }

    public static void saveBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    public static void saveInt(String key, int value) {
        getPreferences().edit().putInt(key, value).commit();
    }

    public static int getInt(String key, int defValue) {
        return getPreferences().getInt(key, defValue);
    }

    public static void saveLong(String key, long value) {
        getPreferences().edit().putLong(key, value).commit();
    }

    public static long getLong(String key, long defValue) {
        return getPreferences().getLong(key, defValue);
    }
}
