/*
 * Packs the mobile number, verification code and new password into a new map under fixed keys;
 * null arguments are stored as null values.
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

public class FindPwdDao {
    /**
     * 忘记密码：手机号、验证码和新密码按原样放入，不做校验。
     */
    public static Map<String, String> getParams(String mobile, String code, String newPwd) {
        Map<String, String> jsonMap = new HashMap<String, String>();
        jsonMap.put("mobile", mobile);
        jsonMap.put("code", code);
        jsonMap.put("newPwd", newPwd);
        return jsonMap;
    }
}
