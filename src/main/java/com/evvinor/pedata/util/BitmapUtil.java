/*
 * Decodes a drawable resource into a Bitmap through the application-wide context from
 * CMApplication, so callers need no Context of their own.
 */
package com.evvinor.pedata.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.android.common.CMApplication;

/**
 * 图片工具类
 */
public class BitmapUtil {

    /**
     * @param resId 图片资源 id
     * @return 由资源解码的 Bitmap，不是位图资源时为 null
     */
    public static Bitmap getBitmapFromRes(int resId) {
        return BitmapFactory.decodeResource(CMApplication.getApplicationContext().getResources(), resId);
    }
}
