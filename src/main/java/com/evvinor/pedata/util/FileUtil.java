/*
 * Defines the app's folder paths under external storage and writes Bitmaps there as PNG files. The
 * two-argument saveBitmap saves into the image folder and returns that folder, so the caller can
 * pair it with the file name. It relies on the four-argument version, which creates the folder
 * first and logs a write failure instead of throwing.
 */
package com.evvinor.pedata.util;

import android.graphics.Bitmap;
import android.os.Environment;

import com.android.common.util.CMLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 文件工具类
 */
public class FileUtil {
    private static final String TAG = "FileUtil";

    /**
     * 应用在 SD 卡上的目录，各目录都以 "/" 结尾
     */
    public static final String DIR_SDCARD_PEDATA = Environment.getExternalStorageDirectory().getPath()
            + "/pedata/";
    /**
     * 免费报告 PDF 的目录
     */
    public static final String DIR_SDCARD_PEDATA_PDF = DIR_SDCARD_PEDATA + "pdf/";
    /**
     * 付费报告 PDF 的目录
     */
    public static final String DIR_SDCARD_PEDATA_PDF_PAY = DIR_SDCARD_PEDATA + "pdf_pay/";
    /**
     * 要上传的图片的目录
     */
    public static final String DIR_SDCARD_PEDATA_IMAGE = DIR_SDCARD_PEDATA + "image/";

    /**
     * 把图片以 PNG 保存为 filePath 目录下的 fileName，目录不存在时先建立
     */
    public static void saveBitmap(Bitmap bitmap, String filePath, String fileName) {
        File dir = new File(filePath);
        // The result is ignored; a folder that already exists is fine, and one that cannot be made
        // shows up only when opening the stream fails.
        dir.mkdirs();
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(new File(dir, fileName));
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } catch (IOException e) {
            CMLog.e(TAG, "saveBitmap() " + e);
        } finally {
            // The stream is closed in finally so the file handle is released even when compressing
            // or flushing fails.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 把图片以 PNG 保存到图片目录 DIR_SDCARD_PEDATA_IMAGE
     *
     * @return 保存的目录（与 fileName 一起交给上传）
     */
    public static String saveBitmap(String fileName, Bitmap bitmap) {
        saveBitmap(bitmap, DIR_SDCARD_PEDATA_IMAGE, fileName);
        // Returns the folder, not the full path, so the caller needs fileName to locate the file.
        return DIR_SDCARD_PEDATA_IMAGE;
    }
}
