/*
 * Wraps an uploaded file id under "fileId" for a portrait update request.
 */
package com.evvinor.pedata.dao;

import java.util.HashMap;
import java.util.Map;

public class UploadPortraitDao {
	public static Map<String, String> getParams(String fileId) {
		Map<String, String> jsonMap = new HashMap<String, String>();
		jsonMap.put("fileId", fileId);
		return jsonMap;
	}
}
