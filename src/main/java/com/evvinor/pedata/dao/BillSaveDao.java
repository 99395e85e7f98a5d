/*
 * Builds the map for saving bill details from nine fields, where the BId key is optional.
 */
package com.evvinor.pedata.dao;

import com.android.common.util.CMTextUtils;

import java.util.HashMap;
import java.util.Map;

public class BillSaveDao {

	public static Map<String, String> getParams(String BId, 
			String billType, 
			String billName,
			String billAddress, 
			String billTel, 
			String taxpayerIndentltyNumber,
			String taxpayerApprovalFile, 
			String bankName, 
			String bankAccount) {

		Map<String, String> jsonMap = new HashMap<String, String>();
		// BId is added only when CMTextUtils.isNotEmpty accepts it, so a save without an id sends
		// no BId key at all; the other eight keys are always present.
		if (CMTextUtils.isNotEmpty(BId)) {
			jsonMap.put("BId", BId);
		}
		jsonMap.put("billType", billType);
		jsonMap.put("billName", billName);
		jsonMap.put("billAddress", billAddress);
		jsonMap.put("billTel", billTel);
		jsonMap.put("taxpayerIndentltyNumber", taxpayerIndentltyNumber);
		jsonMap.put("taxpayerApprovalFile", taxpayerApprovalFile);
		jsonMap.put("bankName", bankName);
		jsonMap.put("bankAccount", bankAccount);

		return jsonMap;
	}
}
