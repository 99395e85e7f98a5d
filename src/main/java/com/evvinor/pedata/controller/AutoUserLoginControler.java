/*
 * Drives automatic login and the chat-account login that follows it. userLoginAuto asks
 * DaoControler for action 71. On success onResponseResult saves the LoginInfo, notifies observers
 * and calls loginEasemobInBackground, which requests action 53. When action 53 succeeds, the
 * controller logs into EMChatManager with the returned id and password. Any other actionId is
 * ignored.
 */
package com.evvinor.pedata.controller;

import com.android.common.util.CMLog;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.data.CurrentUserLoginData;
import com.evvinor.pedata.info.EasemobAccountInfo;
import com.evvinor.pedata.info.LoginInfo;
import com.evvinor.pedata.listener.RequestResultListener;
import com.evvinor.pedata.observer.BaseObservable;

import java.util.List;

/**
 * 用保存的登录凭据（quickLogonKey）自动登录，以及在后台登录环信
 * <p>
 * 自动登录的结果通过 onAutoUserLoginObservable 通知："TAG_ON_AUTO_USER_LOGIN_SUCCESS" 或
 * "TAG_ON_AUTO_USER_LOGIN_FAILED"。
 */
public class AutoUserLoginControler implements RequestResultListener {

    private static final String TAG = "AutoUserLoginControler";

    public static final String TAG_ON_AUTO_USER_LOGIN_SUCCESS = "TAG_ON_AUTO_USER_LOGIN_SUCCESS";
    public static final String TAG_ON_AUTO_USER_LOGIN_FAILED = "TAG_ON_AUTO_USER_LOGIN_FAILED";

    /**
     * 自动登录结果的通知
     */
    public static BaseObservable onAutoUserLoginObservable = new BaseObservable();

    private static AutoUserLoginControler mInstance;

    /**
     * Lazily creates one shared instance, and synchronized prevents two threads from each creating
     * one.
     */
    public static synchronized AutoUserLoginControler getInstance() {
        if (mInstance == null) {
            mInstance = new AutoUserLoginControler();
        }
        return mInstance;
    }

    /**
     * 用保存的 token 再次登录（action 71），结果在 onResponseResult 中通知
     */
    public void userLoginAuto() {
        // Passing this makes the controller the listener that receives the result.
        DaoControler.getInstance(this).userLoginAuto();
    }

    /**
     * 取当前用户的环信账号（action 53），取到后登录环信
     */
    public void loginEasemobInBackground() {
        DaoControler.getInstance(this).getEasemobAccount();
    }

    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int resultCode, int otherFlag) {
        // Success needs all of the following: resultCode 1, a non-empty list and error -1 on the
        // first item. For example, resultCode 1 with error 3 on the first item still notifies
        // failure.
        if (actionId == 71) {
            // 解析成功时 token 已由 parseUserLogin 保存
            if (resultCode == 1 && resultInfoList != null && resultInfoList.size() > 0
                    && resultInfoList.get(0).error == -1) {
                // The first item is cast to LoginInfo, so a 71 response list must hold LoginInfo.
                CurrentUserLoginData.getInstance().saveLoginResultInfo((LoginInfo) resultInfoList.get(0));
                onAutoUserLoginObservable.notifyObservers(TAG_ON_AUTO_USER_LOGIN_SUCCESS);
                // The chat login starts only after observers have been told of success, and its
                // outcome is only logged, never reported to observers.
                loginEasemobInBackground();
            } else {
                onAutoUserLoginObservable.notifyObservers(TAG_ON_AUTO_USER_LOGIN_FAILED);
            }
        } else if (actionId == 53) {
            // 账号已由 parseEasemobAccountInfo 存入 CurrentUserLoginData
            if (resultCode == 1 && resultInfoList != null && resultInfoList.size() > 0
                    && resultInfoList.get(0).error == -1) {
                // This uses the same success test as action 71, and the first item is cast to
                // EasemobAccountInfo.
                EasemobAccountInfo info = (EasemobAccountInfo) resultInfoList.get(0);
                // The callback only logs: progress updates are ignored, and a failed chat login
                // triggers nothing further.
                EMChatManager.getInstance().login(info.easemobUserId, info.easemobUserPwd, new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        CMLog.i(TAG, "loginEasemobInBackground onSuccess");
                    }

                    @Override
                    public void onProgress(int progress, String status) {
                    }

                    @Override
                    public void onError(int code, String message) {
                        CMLog.e(TAG, "loginEasemobInBackground onError code=" + code + " message=" + message);
                    }
                });
            } else {
                // A failed account request is only logged, and no retry is made here.
                CMLog.e(TAG, "getEasemobAccount failed resultCode=" + resultCode);
            }
        }
    }
}
