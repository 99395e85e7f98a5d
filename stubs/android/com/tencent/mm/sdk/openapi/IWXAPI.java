// Stand-in for the WeChat SDK: the app's handle to WeChat, made by WXAPIFactory.createWXAPI.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelpay.PayReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    /**
     * Two overloads here, where the SDK has one sendReq(BaseReq).
     */
    boolean sendReq(SendMessageToWX.Req req);

    boolean sendReq(PayReq req);

    boolean openWXApp();

    /**
     * Reads WeChat's answer from the intent that started a callback screen and hands it to the
     * handler; false when the intent holds no answer.
     */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
