// Stand-in for the Alipay SDK: the pay call; no payment is made, every pay is answered "6001" (user cancelled).
package com.alipay.sdk.app;

import java.util.HashMap;
import java.util.Map;

import android.app.Activity;

public class PayTask {

    private static String nextResultStatusForTest = null;

    public PayTask(Activity activity) {
    }

    /**
     * Test hook, off by default: the next payV2 answers with this resultStatus ("9000" = paid)
     * instead of "6001". Used once.
     */
    public static synchronized void setNextResultStatusForTest(String resultStatus) {
        nextResultStatusForTest = resultStatus;
    }

    private static synchronized String takeResultStatus() {
        String status = nextResultStatusForTest != null ? nextResultStatusForTest : "6001";
        nextResultStatusForTest = null;
        return status;
    }

    /**
     * Answers the order with a map of resultStatus, result and memo: unpaid ("6001", "", 用户取消)
     * unless a test set the next status.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        // Returns at once; Alipay's payV2 blocks while its pay screen runs.
        String status = takeResultStatus();
        Map<String, String> result = new HashMap<String, String>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", "6001".equals(status) ? "用户取消" : "");
        return result;
    }

    /**
     * A fixed string; Alipay's getVersion gives the SDK version.
     */
    public String getVersion() {
        return "stand-in";
    }
}
