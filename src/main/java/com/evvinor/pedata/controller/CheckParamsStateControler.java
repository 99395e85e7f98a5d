/*
 * Reports whether the device has a connected network, using the ConnectivityManager of
 * CMApplication's context. Callers compare the result with NET_STATE_OK or call isNetStateOK.
 */
package com.evvinor.pedata.controller;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.android.common.CMApplication;

/**
 * 请求前检查网络状态
 */
public class CheckParamsStateControler {

    /**
     * 网络可用
     */
    public static final int NET_STATE_OK = 1;
    /**
     * 无可用网络
     */
    public static final int NET_STATE_NONE = 2;

    private static CheckParamsStateControler mInstance;

    /**
     * Lazily creates one shared instance under synchronization.
     */
    public static synchronized CheckParamsStateControler getInstance() {
        if (mInstance == null) {
            mInstance = new CheckParamsStateControler();
        }
        return mInstance;
    }

    /**
     * @return 1 网络可用，2 无可用网络
     */
    public int checkNetState() {
        // Needs CMApplication.init to have run, because the context is taken from there.
        ConnectivityManager manager = (ConnectivityManager) CMApplication.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and the lack of an active network both end in NET_STATE_NONE.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // An active network that is still connecting is not yet connected, so it also returns 2.
        return info != null && info.isConnected() ? NET_STATE_OK : NET_STATE_NONE;
    }

    public boolean isNetStateOK() {
        return checkNetState() == NET_STATE_OK;
    }
}
