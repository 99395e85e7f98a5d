/*
 * Validates number, mail and web-site strings against precompiled whole-string patterns, and every
 * check returns false for null.
 */
package com.android.common.util;

import java.util.regex.Pattern;

/**
 * 常用格式校验
 */
public class CMRegFormat {

    /**
     * Digits with an optional fractional part: 12 and 12.5 pass, while -1, .5 and 1. fail.
     */
    private static final Pattern NUMBER = Pattern.compile("^\\d+(\\.\\d+)?$");
    private static final Pattern MAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    private static final Pattern WEB_SITE = Pattern.compile(
            "^((https?)://)?([\\w-]+\\.)+[\\w-]+(:\\d+)?(/\\S*)?$", Pattern.CASE_INSENSITIVE);

    /**
     * @return 非负的整数或小数
     */
    public static boolean isValidNumber(String str) {
        return str != null && NUMBER.matcher(str).matches();
    }

    public static boolean isValidMail(String str) {
        return str != null && MAIL.matcher(str).matches();
    }

    public static boolean isValidWebSite(String str) {
        return str != null && WEB_SITE.matcher(str).matches();
    }
}
