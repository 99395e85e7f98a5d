/*
 * Converts dp to whole pixels using the device's display density.
 */
package com.evvinor.pedata.util;

import android.content.Context;

public class DensityUtil
{

    private static final String TAG = "DensityUtil";

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue)
    {
        float scale = getScreenDensity(context);
        // Adding 0.5 before truncation rounds to the nearest pixel: 3 dp at density 1.5 is 4.5,
        // plus 0.5 gives 5.
        return (int) (dpValue * scale + 0.5);
    }

    public static float getScreenDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
