/*
 * Checks whether a string has the shape of a mainland China mobile number.
 */
package com.android.common.util;

import java.util.regex.Pattern;

/**
 * 字符串格式
 */
public class CMStringFormat {

    /**
     * 中国大陆手机号：1 开头的 11 位数字
     */
    private static final Pattern CHINA_PHONE_NO = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * Requires exactly 11 digits whose second digit is 3 to 9, so a number starting with 12 fails,
     * and null returns false.
     */
    public static boolean isChinaPhoneNo(String phone) {
        return phone != null && CHINA_PHONE_NO.matcher(phone).matches();
    }
}
