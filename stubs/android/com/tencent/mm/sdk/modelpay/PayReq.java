// Stand-in for the WeChat SDK: the pay request sent with IWXAPI.sendReq (its fields come from the server's prepay order).
package com.tencent.mm.sdk.modelpay;

/**
 * Not a BaseReq here, unlike the SDK's PayReq.
 */
public class PayReq {

    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
    public String extData;
}
