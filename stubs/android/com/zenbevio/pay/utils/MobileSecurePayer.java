// Stand-in for the LianLian pay SDK: the pay call; no payment is made, every pay is answered ret_code "1006" (user cancelled) through the caller's Handler.
package com.zenbevio.pay.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

public class MobileSecurePayer {

    private static String nextRetCodeForTest = null;

    /**
     * Test hook, off by default: the next pay answers with this ret_code ("0000" = paid) instead
     * of "1006". Used once.
     */
    public static synchronized void setNextRetCodeForTest(String retCode) {
        nextRetCodeForTest = retCode;
    }

    private static synchronized String takeRetCode() {
        String code = nextRetCodeForTest != null ? nextRetCodeForTest : "1006";
        nextRetCodeForTest = null;
        return code;
    }

    /**
     * Starts the pay of the order (a JSON string) and returns true. The answer is sent to the
     * handler as a Message with what = myWhat and obj = a JSON string holding ret_code and
     * ret_msg (and result_pay when paid).
     */
    public boolean pay(String content, Handler handler, int myWhat, Activity activity, boolean isTestServer) {
        // The order content, the activity and isTestServer are ignored, and the answer is posted
        // at once rather than after a pay screen.
        String retCode = takeRetCode();
        JSONObject answer = new JSONObject();
        try {
            answer.put("ret_code", retCode);
            if ("0000".equals(retCode)) {
                answer.put("ret_msg", "交易成功");
                answer.put("result_pay", "SUCCESS");
            } else if ("1006".equals(retCode)) {
                answer.put("ret_msg", "用户中途取消支付");
            } else {
                answer.put("ret_msg", "");
            }
        } catch (JSONException e) {
            // keys and values are never null here
            throw new IllegalStateException(e);
        }
        Message msg = handler.obtainMessage(myWhat, answer.toString());
        handler.sendMessage(msg);
        return true;
    }
}
