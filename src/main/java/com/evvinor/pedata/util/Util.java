/*
 * Tells whether external storage is currently mounted with read and write access.
 */
package com.evvinor.pedata.util;

import android.os.Environment;

/**
 * 通用工具类
 */
public class Util {

    /**
     * @return SD 卡是否已装载（可读写）
     */
    public static boolean ifExistSDCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
