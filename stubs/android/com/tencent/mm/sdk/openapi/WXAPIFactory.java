// Stand-in for the WeChat SDK: makes IWXAPI handles; share requests are kept in a list, pay requests are answered unpaid.
package com.tencent.mm.sdk.openapi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import android.content.Context;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelpay.PayReq;

/**
 * There is no WeChat app here. A share is kept in SENT_SHARE_REQUESTS and answered true. A pay is
 * kept in SENT_PAY_REQUESTS and no payment is made: its answer, read with getLastPayErrCode(), is
 * ERR_USER_CANCEL, unless a test set the next answer with setNextPayErrCodeForTest.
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

    private static Integer nextPayErrCodeForTest = null;
    private static Integer lastPayErrCode = null;

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new StandInWXAPI();
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new StandInWXAPI();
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

        @Override
        public boolean registerApp(String appId) {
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
            return answerPay() == ERR_OK;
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
