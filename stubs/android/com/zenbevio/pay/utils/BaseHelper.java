// Stand-in for the LianLian pay SDK: helpers to sort an order's parameters and to read the pay answer as JSON.
package com.zenbevio.pay.utils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseHelper {

    /**
     * "key=value&..." of the order's non-empty fields except sign, sorted by key.
     */
    public static String sortParam(PayOrder order) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : order.paramsToSign().entrySet()) {
            String value = entry.getValue();
            if (value == null || value.length() == 0) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(value);
        }
        return sb.toString();
    }

    /**
     * The JSON object of the string, or an empty object when it is not JSON.
     */
    public static JSONObject string2JSON(String str) {
        try {
            return new JSONObject(str);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
