/*
 * Receives WeChat Pay results. Each incoming intent, the first from onCreate and later ones from
 * onNewIntent, is handed to the WeChat API, which calls back onResp. A pay response then either
 * starts the order check or reports failure, and the activity finishes. It also finishes at once
 * when the API does not handle the intent.
 */
package com.evvinor.pedata.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evvinor.pedata.controller.PayWeiXinControler;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信支付结果回调页面
 * <p>
 * 微信支付结束后由微信按 包名.wxapi.WXPayEntryActivity 启动，不显示界面。支付成功（errCode 为 0）时
 * 由 PayWeiXinControler 向服务器核对订单，其余结果（取消、失败）通知支付失败。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API object is created in onCreate and must exist before handleIntent is called in
        // either entry point.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WEIXIN_APP_ID");
        // 不是微信的支付结果时直接关闭
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent replaces the stored intent, so getIntent returns the latest result rather than
        // the one the activity was created with.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of any other type are ignored but still end in finish below.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == 0) {
                // 微信返回成功只说明支付结束，订单是否已付以服务器为准
                PayWeiXinControler.getInstance().wxpayOrderCheck();
            } else {
                // Any nonzero errCode, including cancellation, is reported as a failure.
                PayWeiXinControler.getInstance().wxPayFailedNotification();
            }
        }
        // Finishes after every response, so this screen never stays open once a result has been
        // passed on.
        finish();
    }
}
