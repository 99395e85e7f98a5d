// Stand-in for the WeChat SDK: the app's handle to WeChat, made by WXAPIFactory.createWXAPI.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelpay.PayReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    boolean sendReq(SendMessageToWX.Req req);

    boolean sendReq(PayReq req);

    boolean openWXApp();
}
