/*
 * Loads an image's bytes from a file path, else from the given byte array, else from a content
 * URI, then decodes the image so its longer side is at most maxSize pixels. A bounds-only decode
 * first finds the size and picks a power-of-two sample size, so the image is shrunk while
 * decoding. A final scale then brings the longer side to exactly maxSize when it is still larger,
 * or when exact asks for enlarging. A read failure, a missing source or undecodable data gives
 * null.
 */
package com.evvinor.pedata.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.android.common.util.CMLog;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 读取并缩放图片的工具类
 */
public class ImageCacheUtil {
    private static final String TAG = "ImageCacheUtil";

    /**
     * 读取图片并把长边限制在 maxSize 以内。图片取自 filePath，没有时取自 data，再没有时取自 uri。
     *
     * @param filePath 图片文件的路径，可为 null
     * @param data     图片的编码数据，可为 null
     * @param context  用来读取 uri
     * @param uri      图片的 uri，可为 null
     * @param maxSize  长边的最大像素
     * @param exact    为 true 时较小的图片也放大到长边等于 maxSize
     * @return 图片，读取或解码失败时为 null
     */
    public static Bitmap getResizedBitmap(String filePath, byte[] data, Context context, Uri uri,
                                          int maxSize, boolean exact) {
        byte[] bytes = data;
        try {
            // A non-null filePath wins even when data is also given; the URI is read only when
            // both are null.
            if (filePath != null) {
                bytes = readAll(new FileInputStream(filePath));
            } else if (bytes == null && uri != null) {
                bytes = readAll(context.getContentResolver().openInputStream(uri));
            }
        } catch (IOException e) {
            CMLog.e(TAG, "getResizedBitmap() " + e);
            // An unreadable file or URI is logged and reported as null, the same as having no
            // source at all.
            return null;
        }
        if (bytes == null) {
            return null;
        }

        // 先只读尺寸，按 2 的幂缩小解码，省内存
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
        // allocated. Bytes that are not an image leave them at 0 or below, which returns null just
        // after.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        int longer = Math.max(options.outWidth, options.outHeight);
        if (longer <= 0) {
            return null;
        }
        int sampleSize = 1;
        // Keeps doubling while one more halving would still leave the longer side at least
        // maxSize. For 4000 and maxSize 1000 it stops at 4, decoding to 1000. For 3000 it stops at
        // 2, decoding to 1500, which the scaling below then reduces.
        while (longer / (sampleSize * 2) >= maxSize) {
            sampleSize *= 2;
        }
        // A fresh Options clears inJustDecodeBounds, so this call decodes real pixels.
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        if (bitmap == null) {
            return null;
        }

        int bitmapLonger = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (bitmapLonger > maxSize || (exact && bitmapLonger < maxSize)) {
            // For a 1500x900 decode and maxSize 1000 the scale is about 0.667, giving 1000x600.
            // Math.max keeps each side at least 1 pixel for very thin images.
            float scale = (float) maxSize / bitmapLonger;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                    Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            // createScaledBitmap can return its input unchanged, so the source is recycled only
            // when a new Bitmap was made.
            if (scaled != bitmap) {
                bitmap.recycle();
            }
            bitmap = scaled;
        }
        return bitmap;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        // A null stream yields null, which the caller treats as no image.
        if (in == null) {
            return null;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toByteArray();
        } finally {
            // The stream is closed here whether reading succeeds or fails, so callers hand it over
            // and never close it themselves.
            in.close();
        }
    }
}
