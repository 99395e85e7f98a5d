/*
 * Builds the request map that pairs a report id, sent under repId, with the email address given in
 * sendEmail.
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

public class PaymentReportSendMailDao {
    public static Map<String, String> getParams(String repId , String sendEmail) {
        Map<String, String> jsonMap = new HashMap<String, String>();
        jsonMap.put("repId", repId);
        jsonMap.put("sendEmail", sendEmail);
        return jsonMap;
    }
}
