/*
 * Encodes a Bitmap as PNG into a byte array for a WeChat message thumbnail, optionally recycling
 * the Bitmap once it is encoded.
 */
package com.evvinor.pedata.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * 微信分享的工具类
 */
public class WechatShareUtil {

    /**
     * @param bmp          图片
     * @param needRecycle  转换后是否回收图片
     * @return 图片的 PNG 字节数组，用作微信消息的缩略图
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        // Recycling comes after compress has read the pixels; with needRecycle true the caller
        // must not use bmp afterwards.
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            // Closing a ByteArrayOutputStream has no effect, so the result taken above is complete
            // either way.
            output.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }
}
