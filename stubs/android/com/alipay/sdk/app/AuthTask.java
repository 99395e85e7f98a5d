// Stand-in for the Alipay SDK: the account authorisation call; every request is answered "6001" (user cancelled).
package com.alipay.sdk.app;

import java.util.HashMap;
import java.util.Map;

import android.app.Activity;

public class AuthTask {

    public AuthTask(Activity activity) {
    }

    /**
     * Returns at once; Alipay's authV2 blocks for the user's answer.
     */
    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> result = new HashMap<String, String>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }
}
