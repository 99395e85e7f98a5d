// Stand-in for the WeChat SDK: a request WeChat sends to the app (the pay stand-in sends none).
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {

    public String transaction;

    /** The ConstantsAPI command type. */
    public abstract int getType();
}
