// Stand-in for the WeChat SDK: WeChat's answer to a request the app sent.
package com.tencent.mm.sdk.modelbase;

/**
 * This stub has no ErrCode constants, unlike the SDK's BaseResp.
 */
public abstract class BaseResp {

    /** 0 (WXAPIFactory.ERR_OK) when done; ERR_USER_CANCEL when the user cancelled. */
    public int errCode;
    public String errStr;
    public String transaction;

    /** The ConstantsAPI command type. */
    public abstract int getType();
}
