/*
 * Returns the display width and height in pixels, read from the DisplayMetrics of the given
 * context.
 */
package com.android.common.util;

import android.content.Context;

/**
 * 屏幕尺寸（像素）
 */
public class CMScreenUtil {

    public static int getScreenWidthPix(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeightPix(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
