/*
 * Null-or-empty checks for any CharSequence; a string of spaces counts as not empty because only
 * the length is tested.
 */
package com.android.common.util;

/**
 * 字符串判空
 */
public class CMTextUtils {

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }
}
