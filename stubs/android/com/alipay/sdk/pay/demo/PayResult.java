// Stand-in for the Alipay SDK demo: reads resultStatus and result from the map answered by PayTask.payV2.
package com.alipay.sdk.pay.demo;

import java.util.Map;

public class PayResult {

    private String resultStatus;
    /**
     * No memo is read, unlike the Alipay demo's PayResult.
     */
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
