/*
 * Shows toast messages through one shared Toast object, so a new message replaces the text and
 * duration of the previous one instead of queuing another toast. show delegates to the short
 * variant.
 */
package com.android.common.util;

import android.widget.Toast;

import com.android.common.CMApplication;

/**
 * 文    件 : ToastUtil.java
 * 描    述 : 弹出Toast提示框的工具类
 */
public class ToastUtil {
    /**
     * Created on first use with the application context and then reused; each method resets the
     * duration because the other one may have changed it.
     */
    private static Toast toast;

    /**
     * 弹出Toast提示框，时长为Toast.LENGTH_SHORT
     */
    public static void show(String content) {
        showShortTime(content);
    }

    /**
     * 弹出Toast提示框，时长为Toast.LENGTH_LONG
     */
    public static void showLongTime(String content) {
        if (toast == null) {
            toast = Toast.makeText(CMApplication.getApplicationContext(), content, Toast.LENGTH_LONG);
        } else {
            toast.setText(content);
            toast.setDuration(Toast.LENGTH_LONG);
        }
        toast.show();
    }

    /**
     * 弹出Toast提示框，时长为Toast.LENGTH_SHORT
     */
    public static void showShortTime(String content) {
        if (toast == null) {
            toast = Toast.makeText(CMApplication.getApplicationContext(), content, Toast.LENGTH_SHORT);
        } else {
            toast.setText(content);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }
}
