/*
 * Thin wrappers over android.util.Log, each of which passes the message through String.valueOf so
 * that a null message is logged as the text null.
 */
package com.android.common.util;

import android.util.Log;

/**
 * 日志工具
 */
public class CMLog {

    /**
     * Uses the fixed tag CMLog.
     */
    public static void i(String msg) {
        Log.i("CMLog", String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /**
     * 打印当前线程 id
     */
    public static void logCurrentThreadId(String where) {
        // Logs at debug level under the tag CMLog; where=onCreate on a thread with id 1 gives
        // "onCreate thread id=1".
        Log.d("CMLog", where + " thread id=" + Thread.currentThread().getId());
    }
}
