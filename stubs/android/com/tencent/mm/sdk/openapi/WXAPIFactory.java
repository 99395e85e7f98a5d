// Stand-in for the WeChat SDK: makes IWXAPI handles; share requests are kept in a list, pay requests are answered unpaid, to the app's pay callback screen.
package com.tencent.mm.sdk.openapi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

/**
 * There is no WeChat app here. A share is kept in SENT_SHARE_REQUESTS and answered true. A pay is
 * kept in SENT_PAY_REQUESTS and no payment is made: its answer, read with getLastPayErrCode(), is
 * ERR_USER_CANCEL, unless a test set the next answer with setNextPayErrCodeForTest. As WeChat does,
 * the answer is sent by starting the app's {@code <package>.wxapi.WXPayEntryActivity}, which reads
 * it with IWXAPI.handleIntent.
 */
public class WXAPIFactory {

    /** Pay answer: paid. */
    public static final int ERR_OK = 0;
    /** Pay answer: the user cancelled (no payment). */
    public static final int ERR_USER_CANCEL = -2;

    /** Every share request sent, oldest first. */
    public static final List<SendMessageToWX.Req> SENT_SHARE_REQUESTS =
            Collections.synchronizedList(new ArrayList<SendMessageToWX.Req>());
    /** Every pay request sent, oldest first. */
    public static final List<PayReq> SENT_PAY_REQUESTS =
            Collections.synchronizedList(new ArrayList<PayReq>());

    /** Extras of the intent that carries a pay answer to the callback screen. */
    private static final String EXTRA_COMMAND_TYPE = "_wxapi_command_type";
    private static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";
    private static final String EXTRA_PREPAY_ID = "_wxapi_payresp_prepayid";
    private static final String EXTRA_EXT_DATA = "_wxapi_payresp_extdata";

    private static Integer nextPayErrCodeForTest = null;
    private static Integer lastPayErrCode = null;

    private WXAPIFactory() {
    }

    /**
     * The app id is not kept, so any id gives a working handle.
     */
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new StandInWXAPI(context);
    }

    /**
     * checkSignature is ignored as well.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new StandInWXAPI(context);
    }

    /**
     * Test hook, off by default: the next pay request is answered with this code (ERR_OK = paid)
     * instead of ERR_USER_CANCEL. Used once.
     */
    public static synchronized void setNextPayErrCodeForTest(int errCode) {
        nextPayErrCodeForTest = errCode;
    }

    /**
     * The answer to the last pay request, or null when none was sent.
     */
    public static synchronized Integer getLastPayErrCode() {
        return lastPayErrCode;
    }

    private static synchronized int answerPay() {
        int errCode = nextPayErrCodeForTest != null ? nextPayErrCodeForTest : ERR_USER_CANCEL;
        nextPayErrCodeForTest = null;
        lastPayErrCode = errCode;
        return errCode;
    }

    private static class StandInWXAPI implements IWXAPI {

        private final Context context;

        StandInWXAPI(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            // Always true, whatever the app id.
            return true;
        }

        @Override
        public boolean sendReq(SendMessageToWX.Req req) {
            SENT_SHARE_REQUESTS.add(req);
            return true;
        }

        /**
         * Returns true when the pay is answered paid.
         */
        @Override
        public boolean sendReq(PayReq req) {
            SENT_PAY_REQUESTS.add(req);
            int errCode = answerPay();
            // The callback screen is started before sendReq returns, not after the user comes back
            // from WeChat.
            deliverPayAnswer(req, errCode);
            // Here the return value gives the pay outcome; the SDK's sendReq only tells whether
            // the request reached WeChat, and the outcome comes later in onResp.
            return errCode == ERR_OK;
        }

        /**
         * Starts the app's pay callback screen with the answer, as WeChat does when the pay ends. An
         * app without that screen gets no answer.
         */
        private void deliverPayAnswer(PayReq req, int errCode) {
            Context app = runningApplication();
            Intent intent = new Intent();
            intent.setClassName(app.getPackageName(), app.getPackageName() + ".wxapi.WXPayEntryActivity");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(EXTRA_COMMAND_TYPE, ConstantsAPI.COMMAND_PAY_BY_WX);
            intent.putExtra(EXTRA_ERR_CODE, errCode);
            intent.putExtra(EXTRA_PREPAY_ID, req.prepayId);
            intent.putExtra(EXTRA_EXT_DATA, req.extData);
            try {
                app.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // no callback screen
            }
        }

        /**
         * WeChat is another app, so the screen is started through the application running now: a
         * handle kept for long (a singleton's) may hold the context of an application that is gone.
         */
        private Context runningApplication() {
            try {
                Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                if (app instanceof Context) {
                    return (Context) app;
                }
            } catch (ReflectiveOperationException e) {
                // fall back to the handle's own context
            }
            return context.getApplicationContext();
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            // Only pay answers are read; any other intent gives false, while the SDK also reads
            // WeChat's share answers and requests.
            if (intent == null || intent.getIntExtra(EXTRA_COMMAND_TYPE, 0) != ConstantsAPI.COMMAND_PAY_BY_WX) {
                return false;
            }
            PayResp resp = new PayResp();
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, ERR_USER_CANCEL);
            resp.prepayId = intent.getStringExtra(EXTRA_PREPAY_ID);
            resp.extData = intent.getStringExtra(EXTRA_EXT_DATA);
            handler.onResp(resp);
            return true;
        }

        /**
         * WeChat is not installed here.
         */
        @Override
        public boolean openWXApp() {
            return false;
        }
    }
}
