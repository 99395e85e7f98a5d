/*
 * Despite its name, reads the screen width and height in pixels from the activity's default
 * display.
 */
package com.evvinor.pedata.util;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸工具类
 */
public class DateUtils {

    /**
     * @return 屏幕宽度（像素）
     */
    public static int getScreenWidth(Activity activity) {
        return getDisplayMetrics(activity).widthPixels;
    }

    /**
     * @return 屏幕高度（像素）
     */
    public static int getScreenHeight(Activity activity) {
        return getDisplayMetrics(activity).heightPixels;
    }

    /**
     * Fills a new DisplayMetrics on each call, so callers never share one object.
     */
    private static DisplayMetrics getDisplayMetrics(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm;
    }
}
