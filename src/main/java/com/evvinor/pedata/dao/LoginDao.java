/*
 * Keeps a login token in persisted storage through PersistTool under one key, and builds the
 * request maps for password login and SMS code login. saveToken writes the token and getMyToken
 * reads it back. isUserLogin counts a stored token as logged in unless CMTextUtils.isEmpty reports
 * it empty. clearLogin writes null over the token key and a second key.
 */
package com.evvinor.pedata.dao;

import com.android.common.tool.PersistTool;
import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;

import java.util.HashMap;
import java.util.Map;

public class LoginDao {
	private static final String TAG = LoginDao.class.getSimpleName();
	
    public final static String USER_LOGIN_MY_TOKEN_PERSIST_NAME = "USER_LOGIN_MY_TOKEN_PERSIST_NAME";
	
    /**
     * Writes null over the token key and over a second key that is given only as a literal here.
     */
    public static void clearLogin() {
        PersistTool.saveString(LoginDao.USER_LOGIN_MY_TOKEN_PERSIST_NAME,null);
        PersistTool.saveString("USER_LOGIN_TOKEN_JESSION_ID_PERSIST_NAME", null);
    }
    
    public static boolean isUserLogin() {
        String token = getMyToken();
        boolean isLogin = !CMTextUtils.isEmpty(token);
        CMLog.d(TAG, "lk isLogin = " + isLogin);
        return isLogin;
    }

    /**
     * Passes null as the fallback, so callers must handle null when no token has been saved.
     */
    public static String getMyToken() {
        String token = PersistTool.getString(LoginDao.USER_LOGIN_MY_TOKEN_PERSIST_NAME, null);
        CMLog.d(TAG,"getMyToken");
        return token;
    }
    
    public static void saveToken(String token) {
        CMLog.d(TAG, "saveToken");
        PersistTool.saveString(LoginDao.USER_LOGIN_MY_TOKEN_PERSIST_NAME, token);
    }
    
	/**
	 * Returns a fresh map holding username and password exactly as passed.
	 */
	public static Map<String, String> getParams(String username, String password) {
		Map<String, String> jsonMap = new HashMap<String, String>();
		jsonMap.put("username", username);
		jsonMap.put("password", password);
		return jsonMap;
	}
	
	
	public static Map<String, String> getParamsSMSCode(String username, String code) {
		Map<String, String> jsonMap = new HashMap<String, String>();
		jsonMap.put("username", username);
		jsonMap.put("code", code);
		return jsonMap;
	}
	

}
