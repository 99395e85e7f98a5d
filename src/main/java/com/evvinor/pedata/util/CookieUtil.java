/*
 * Builds login cookies from the persisted session id and the LoginDao token. getSessionToken joins
 * them into one cookie string. synCookies writes them into the WebView cookie store for a URL, so
 * requests to it send them.
 */
package com.evvinor.pedata.util;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;

import com.android.common.tool.PersistTool;
import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;
import com.evvinor.pedata.dao.LoginDao;

public class CookieUtil {

    private static String TAG = "CookieUtil";

    public static String getSessionToken() {
        // Missing values read as "", and each cookie is added only when its value is non-empty.
        // With session s and token t the result is JSESSIONID="s";quickLogonKey="t"; and the
        // trailing semicolon stays, since trim only strips whitespace.
        String sessionID = PersistTool.getString("USER_LOGIN_TOKEN_JESSION_ID_PERSIST_NAME", "");
        String myToken = LoginDao.getMyToken();

        String cookies = "";
        if (!CMTextUtils.isEmpty(sessionID)) {
            cookies += "JSESSIONID=" + "\"" + sessionID + "\";";
        }
        if (!CMTextUtils.isEmpty(myToken)) {
            cookies += "quickLogonKey=" + "\"" + myToken + "\";";
        }

        CMLog.e(TAG, "=============" + "访问数据使用" + "====================" + "getSession&&Token");
        return cookies.trim();
    }

    /***
     * webview共享cookie
     *
     * @param url      同步cookie到这个url
     * @param webview  同步cookie到这个webView
     */
    public static boolean synCookies(WebView webview, String url) {

        boolean cookieHasValue = true;
        String sessionID = PersistTool.getString("USER_LOGIN_TOKEN_JESSION_ID_PERSIST_NAME", "");
        String myToken = LoginDao.getMyToken();
        // Returns false and writes nothing only when both values are empty; if just one is set,
        // both cookies are still written, the other with an empty value.
        if (TextUtils.isEmpty(sessionID) && TextUtils.isEmpty(myToken)) {
            cookieHasValue = false;
        } else {
            // Unlike getSessionToken, the session id is written unquoted here while the token is
            // quoted.
            String cookieJSESSIONID = "JSESSIONID=" + sessionID;
            String cookieQuickLogonKey = "quickLogonKey=" + "\"" + myToken + "\"";
            CMLog.i(TAG, "synCookies setCookie cookieJSESSIONID");
            CMLog.i(TAG, "synCookies setCookie cookieQuickLogonKey");
            // From API 21 CookieManager works alone. Older versions need a CookieSyncManager
            // created for the WebView's context and synced after the cookies are set.
            if (Build.VERSION.SDK_INT >= 21) {
                CookieManager cookiemanager = CookieManager.getInstance();
                cookiemanager.setAcceptCookie(true);
                cookiemanager.setCookie(url, cookieJSESSIONID);
                cookiemanager.setCookie(url, cookieQuickLogonKey);

            } else {
                CookieSyncManager.createInstance(webview.getContext());
                CookieManager cookiemanager = CookieManager.getInstance();
                cookiemanager.setAcceptCookie(true);
                cookiemanager.setCookie(url, cookieJSESSIONID);
                cookiemanager.setCookie(url, cookieQuickLogonKey);
                CookieSyncManager.getInstance().sync();
            }
        }
        return cookieHasValue;
    }

}
