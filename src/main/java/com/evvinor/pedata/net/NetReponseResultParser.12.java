package com.evvinor.pedata.net;

import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.dao.LoginDao;
import com.evvinor.pedata.data.CurrentUserLoginData;
import com.evvinor.pedata.info.EasemobSearchImuserListInfo;
import com.evvinor.pedata.info.LoginInfo;
import com.evvinor.pedata.info.SPListInfo;
import com.evvinor.pedata.info.SearchKeysInfo;
import com.evvinor.pedata.info.SearchMatchInfo;
import com.evvinor.pedata.info.SearchResultInfo;
import com.evvinor.pedata.info.SendNewTimelineInfo;
import com.evvinor.pedata.info.ShareInfo;
import com.evvinor.pedata.info.ShoppingListInfo;
import com.evvinor.pedata.info.UpdateAddExperienceInfo;
import com.evvinor.pedata.info.UpdateDeleteExperienceInfo;
import com.evvinor.pedata.info.UpdateGetExperienceInfo;
import com.evvinor.pedata.info.UpdateModifyExperienceInfo;
import com.evvinor.pedata.info.UpdatePersonalInfoInfo;
import com.evvinor.pedata.info.UploadPortraitInfo;
import com.evvinor.pedata.info.UserLogoutInfo;
import com.evvinor.pedata.info.UserRegInfo;
import com.evvinor.pedata.info.WebOrderInfo;
import com.evvinor.pedata.info.WeiXinOrderInfo;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns raw server JSON into BaseInfo objects. Every status-carrying result uses error -1 for
 * success and 1 for failure. A JSONException is printed and swallowed, so callers get an empty or
 * partly filled list instead of an exception.
 */
public class NetReponseResultParser {
	private static final String TAG = NetReponseResultParser.class.getSimpleName();
	/**
	 * Returns one entry per search key. Each entry repeats the response's msg, error and total.
	 */
	public List<BaseInfo> parseSearchKeysInfo(String result){
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG, "parseSearchKeysInfo=" + result);
		try {
			JSONObject json = new JSONObject(result);
			SearchKeysInfo info = new SearchKeysInfo();
			// optBoolean yields false when "success" is missing or not a boolean, so such a
			// response counts as a failure.
			boolean isSuccess = json.optBoolean("success");
			if (isSuccess) {
				info.error = -1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");
			// "total" must be a decimal integer string when present. Anything else throws
			// NumberFormatException, which the JSONException catch does not handle.
			if(json.has("total")){
				info.total = Integer.parseInt(json.optString("total"));
			}
			// Each string in "data" becomes its own entry. An empty array therefore returns an
			// empty list with no status entry at all.
			if(json.has("data")){
				JSONArray jsonArray=json.getJSONArray("data");
				for(int i=0;i<jsonArray.length();i++){
					SearchKeysInfo info2 = new SearchKeysInfo();
					info2.msg = info.msg;
					info2.error = info.error;
					info2.total = info.total;
					info2.key = jsonArray.getString(i);
					infoList.add(info2);
				}
			}else{
				// Only without "data" does the status-only entry reach the caller.
				infoList.add(info);
			}
		} catch (JSONException e) {
			// Malformed input returns whatever was added before the failure, e.g. two keys if the
			// third array element cannot be read.
			e.printStackTrace();
		}
		return infoList;
	}
	
	/**
	 * Same shape and rules as parseSearchKeysInfo, producing SearchMatchInfo entries.
	 */
	public List<BaseInfo> parseSearchMatchInfo(String result){
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG, "parseSearchMatchInfo=" + result);
		try {
			JSONObject json = new JSONObject(result);
			SearchMatchInfo info = new SearchMatchInfo();
			boolean isSuccess = json.optBoolean("success");
			if (isSuccess) {
				info.error = -1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");
			if(json.has("total")){
				info.total = Integer.parseInt(json.optString("total"));
			}
			if(json.has("data")){
				JSONArray jsonArray=json.getJSONArray("data");
				for(int i=0;i<jsonArray.length();i++){
					SearchMatchInfo info2 = new SearchMatchInfo();
					info2.msg = info.msg;
					info2.error = info.error;
					info2.total = info.total;
					info2.key = jsonArray.getString(i);
					infoList.add(info2);
				}
			}else{
				infoList.add(info);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return infoList;
	}
	
	/**
	 * On failure nothing is added and the list comes back empty. On success without a "data"
	 * array, a single failure entry with the fixed no-records message is returned.
	 */
	public List<BaseInfo> parseSearchResultList(String result){
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG, "parseSearchResultList=" + result);
		try {
			JSONObject json = new JSONObject(result);
			SearchResultInfo info = new SearchResultInfo();
			boolean isSuccess = json.optBoolean("success");
			if (isSuccess) {
				info.error = -1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");
			if (info.error == -1) {
				JSONArray jsonPageArray = json.optJSONArray("data");
				if (jsonPageArray != null) {
					for(int i=0;i<jsonPageArray.length();i++){
						SearchResultInfo info2 = new SearchResultInfo();
						JSONObject jsonItem = jsonPageArray.optJSONObject(i);
						info2.type = jsonItem.optString("type");
						info2.id = jsonItem.optString("id");
						info2.title = jsonItem.optString("title");
						info2.date = jsonItem.optString("date");
						info2.entityType = jsonItem.optString("entityType");
						JSONObject jsonDataObject = jsonItem.optJSONObject("data");
						if(jsonDataObject != null){
							// optInt gives 0 when "total" is missing or not numeric.
							info2.total = jsonDataObject.optInt("total");
							// JSON keys are case sensitive, so "operName" and "opername" are read
							// as two separate fields.
							info2.operName = jsonDataObject.optString("operName");
							info2.companyStatus = jsonDataObject.optString("companyStatus");
							// The key is "stockName" while the field and the next key use
							// lowercase "stocktype".
							info2.stockname = jsonDataObject.optString("stockName");
							info2.stocktype = jsonDataObject.optString("stocktype");
							info2.opername = jsonDataObject.optString("opername");
							info2.reportType = jsonDataObject.optString("reportType");
						}
						info2.error = info.error;
						info2.msg = info.msg;
						infoList.add(info2);
					}
				}else{
					info.error = 1;
					info.msg = "没有记录";
					infoList.add(info);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return infoList;
	}
	
	/**
	 * Status-only result: a single entry with error and msg, or an empty list if the JSON cannot
	 * be parsed.
	 */
	public List<BaseInfo> parseSendNewTimeline(String result){
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG, "parseSendNewTimeline=" + result);
		try {
			JSONObject json = new JSONObject(result);
			SendNewTimelineInfo info = new SendNewTimelineInfo();
			boolean isSuccess = json.optBoolean("success");
			if (isSuccess) {
				info.error = -1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");
			infoList.add(info);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return infoList;
	}
	
	/**
	 * Returns a single ShareInfo with no error or msg set. If parsing fails, the fields keep their
	 * initial values and the default link is not applied.
	 */
	public BaseInfo parseShareInfo(String result){
		CMLog.i(TAG, "parseShareInfo=" + result);
		ShareInfo info = new ShareInfo();
		try {
			String defaultUrl = "http://www.app-download.example/download.jsp ";
			JSONObject json = new JSONObject(result);
			info.title = json.optString("title");//title
			// barcode and source are assigned only when their keys exist, otherwise they keep
			// ShareInfo's initial values.
			if (json.has("barcode")) {
				info.barcode = json.optString("barcode");//barcode
			}
			info.linkUrl = json.optString("linkUrl");//linkUrl
			info.content = json.optString("content");//content
			if (json.has("source")) {
				info.source = json.optString("source");//source
			}
			// Re-reads the raw value, so an absent key and an empty string both fall back to
			// defaultUrl.
			if(CMTextUtils.isEmpty(json.optString("linkUrl"))){
				info.linkUrl = defaultUrl;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return info;
	}
	
	/**
	 * "data" here is a single object, not an array, so at most one record is returned. On failure
	 * the list is empty.
	 */
	public List<BaseInfo> parseShoppingDetail(String result){
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG, "parseShoppingDetail=" + result);
		try {
			// Trimming lets surrounding whitespace in the body through the parser.
			JSONObject json = new JSONObject(result.trim());
			ShoppingListInfo info = new ShoppingListInfo();
			boolean isSuccess = json.optBoolean("success");
			if (isSuccess) {
				info.error = -1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");
			// "total" is read unconditionally, so it must be present and numeric. A missing key
			// gives an empty string and parseInt throws NumberFormatException.
			info.total = Integer.parseInt(json.optString("total"));
			if (info.error == -1) {
				JSONObject jsonItem = json.optJSONObject("data");
				if (jsonItem != null) {
					ShoppingListInfo info2 = new ShoppingListInfo();
					info2.total = info.total;
					info2.adId = jsonItem.optString("adId");
					info2.surname = jsonItem.optString("surname");
					info2.tel = jsonItem.optString("tel");
					info2.email = jsonItem.optString("email");
					info2.address = jsonItem.optString("address");
					info2.zip = jsonItem.optString("zip");
					info2.error = info.error;
					info2.msg = info.msg;
					infoList.add(info2);
				} else {
					info.error = 1;
					info.msg = "没有记录";
					infoList.add(info);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return infoList;
	}
	
	/**
	 * Like parseShoppingDetail but "data" is an array and no total is read. On failure the list is
	 * empty.
	 */
	public List<BaseInfo> parseShoppingList(String result){
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG, "parseShoppingList=" + result);
		try {
			JSONObject json = new JSONObject(result.trim());
			ShoppingListInfo info = new ShoppingListInfo();
			boolean isSuccess = json.optBoolean("success");
			if (isSuccess) {
				info.error = -1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");
			if (info.error == -1) {
				JSONArray jsonPageArray = json.optJSONArray("data");
				if (jsonPageArray != null) {
					for(int i=0;i<jsonPageArray.length();i++){
						ShoppingListInfo info2 = new ShoppingListInfo();
						JSONObject jsonItem = jsonPageArray.optJSONObject(i);
						info2.adId = jsonItem.optString("adId");
						info2.surname = jsonItem.optString("surname");
						info2.tel = jsonItem.optString("tel");
						info2.email = jsonItem.optString("email");
						info2.address = jsonItem.optString("address");
						info2.zip = jsonItem.optString("zip");
						info2.error = info.error;
						info2.msg = info.msg;
						infoList.add(info2);
					}
				}else{
					info.error = 1;
					info.msg = "没有记录";
					infoList.add(info);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return infoList;
	}
	
	/**
	 * Entries come from the "result" key, not "data". On failure the list is empty, and a success
	 * without that array yields one no-records entry.
	 */
	public List<BaseInfo> parseSPList(String result){
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG, "parseSPList=" + result);
		try {
			JSONObject json = new JSONObject(result);
			SPListInfo info = new SPListInfo();
			boolean isSuccess = json.optBoolean("success");
			if (isSuccess) {
				info.error = -1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");
			if (info.error == -1) {
				JSONArray jsonPageArray = json.optJSONArray("result");
				if (jsonPageArray != null) {
					for(int i=0;i<jsonPageArray.length();i++){
						SPListInfo info2 = new SPListInfo();
						JSONObject jsonItem = jsonPageArray.optJSONObject(i);
						info2.spNameCn = jsonItem.optString("spNameCn");
						info2.spShortnameCn = jsonItem.optString("spShortnameCn");
						info2.encodeSpId = jsonItem.optString("encodeSpId");
						info2.error = info.error;
						info2.msg = info.msg;
						infoList.add(info2);
					}
				}else{
					info.error = 1;
					info.msg = "没有记录";
					infoList.add(info);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return infoList;
	}
	
	/**
	 * Status-only result: one entry, or an empty list on unparseable JSON.
	 */
	public List<BaseInfo> parseUpdateAddExperience(String result){
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG, "parseUpdateAddExperience=" + result);
		try {
			JSONObject json = new JSONObject(result);
			UpdateAddExperienceInfo info = new UpdateAddExperienceInfo();
			boolean isSuccess = json.optBoolean("success");
			if (isSuccess) {
				info.error = -1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");
			infoList.add(info);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return infoList;
	}
	
	/**
	 * Status-only result: one entry, or an empty list on unparseable JSON.
	 */
	public List<BaseInfo> parseUpdateDeleteExperience(String result){
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG, "parseUpdateDeleteExperience=" + result);
		try {
			JSONObject json = new JSONObject(result);
			UpdateDeleteExperienceInfo info = new UpdateDeleteExperienceInfo();
			boolean isSuccess = json.optBoolean("success");
			if (isSuccess) {
				info.error = -1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");
			infoList.add(info);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return infoList;
	}
	
	/**
	 * One entry per experience record. Failure gives an empty list, and success without "data"
	 * gives one no-records entry.
	 */
	public List<BaseInfo> parseUpdateGetExperience(String result){
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG, "parseUpdateGetExperience=" + result);
		try {
			JSONObject json = new JSONObject(result);
			UpdateGetExperienceInfo info = new UpdateGetExperienceInfo();
			boolean isSuccess = json.optBoolean("success");
			if (isSuccess) {
				info.error = -1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");
			if (info.error == -1) {
				JSONArray jsonPageArray = json.optJSONArray("data");
				if (jsonPageArray != null) {
					for(int i=0;i<jsonPageArray.length();i++){
						UpdateGetExperienceInfo info2 = new UpdateGetExperienceInfo();
						JSONObject jsonItem = jsonPageArray.optJSONObject(i);
						info2.clientcontactid = jsonItem.optString("clientcontactid");
						info2.content = jsonItem.optString("content");
						info2.dutyName = jsonItem.optString("dutyName");
						info2.ehId = jsonItem.optString("ehId");
						info2.endTime = jsonItem.optString("endTime");
						info2.startTime = jsonItem.optString("startTime");
						info2.subject = jsonItem.optString("subject");
						info2.error = info.error;
						info2.msg = info.msg;
						infoList.add(info2);
					}
				}else{
					info.error = 1;
					info.msg = "没有记录";
					infoList.add(info);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return infoList;
	}
	
	/**
	 * Status-only result, logged under the add-experience label.
	 */
	public List<BaseInfo> parseUpdateModifyExperience(String result){
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG, "parseUpdateAddExperience=" + result);
		try {
			JSONObject json = new JSONObject(result);
			UpdateModifyExperienceInfo info = new UpdateModifyExperienceInfo();
			boolean isSuccess = json.optBoolean("success");
			if (isSuccess) {
				info.error = -1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");
			infoList.add(info);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return infoList;
	}
	
	/**
	 * Status-only result: one entry, or an empty list on unparseable JSON.
	 */
	public List<BaseInfo> parseUpdatePersonalInfo(String result){
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG, "parseUpdatePersonalInfo=" + result);
		try {
			JSONObject json = new JSONObject(result);
			UpdatePersonalInfoInfo info = new UpdatePersonalInfoInfo();
			boolean isSuccess = json.optBoolean("success");
			if (isSuccess) {
				info.error = -1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");
			infoList.add(info);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return infoList;
	}
	
	/**
	 * Always returns one entry when the JSON parses. On failure the server's msg is replaced.
	 */
	public List<BaseInfo> parseUploadPortrait(String result){
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG, "parseAddComment=" + result);
		try {
			JSONObject json = new JSONObject(result);
			UploadPortraitInfo info = new UploadPortraitInfo();
			boolean isSuccess = json.optBoolean("success");
			if (isSuccess) {
				info.error = -1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");
			// Any failure ends up as error 1 with the fixed no-records message, so the server's
			// own msg never reaches the caller.
			if (info.error != -1) {
				info.error = 1;
				info.msg = "没有记录";
			}
			infoList.add(info);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return infoList;
	}
	
	/**
	 * Returns one LoginInfo. On success it also stores the token and credits as a side effect
	 * before returning.
	 */
	public List<BaseInfo> parseUserLogin(String result){
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		// The response carries the login token, so it is not written to the log
		CMLog.d(TAG, "登录result received");
		try {
			JSONObject json = new JSONObject(result);
			LoginInfo info = new LoginInfo();
			boolean isSuccess = json.optBoolean("success");
			if (isSuccess) {
				info.error = -1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");
			// Account fields and the stored token are touched only on success, so a failed login
			// leaves any saved token in place.
			if (info.error == -1) {
				info.quickLogonKey = json.optString("quickLogonKey");
				info.nickname = json.optString("nickname");
				info.accountStatus = json.optString("accountStatus");
				info.userId = json.optString("userId");
				info.isBindMobile = json.optString("isBindMobile");
				info.creditsValue = json.optString("creditsValue");
				//保存个人信息
				LoginDao.saveToken(info.quickLogonKey);
				CurrentUserLoginData.getInstance().saveCreditsValue(info.creditsValue);
			}
			infoList.add(info);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return infoList;
	}
	
	/**
	 * Status-only result: one entry, or an empty list on unparseable JSON.
	 */
	public List<BaseInfo> parseUserLogout(String result){
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG, "parseUserLogout=" + result);
		try {
			JSONObject json = new JSONObject(result);
			UserLogoutInfo info = new UserLogoutInfo();
			boolean isSuccess = json.optBoolean("success");
			if (isSuccess) {
				info.error = -1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");
			infoList.add(info);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return infoList;
	}
	
	/**
	 * The token is only read into the result here. Unlike parseUserLogin, nothing is persisted.
	 */
	public List<BaseInfo> parseUserReg(String result){
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		// The response carries the login token, so it is not written to the log
		CMLog.i(TAG, "parseUserReg");
		try {
			JSONObject json = new JSONObject(result);
			UserRegInfo info = new UserRegInfo();
			boolean isSuccess = json.optBoolean("success");
			if (isSuccess) {
				info.error = -1;
				info.quickLogonKey = json.optString("quickLogonKey");
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");
			infoList.add(info);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return infoList;
	}
	
	/**
	 * Returns an EasemobSearchImuserListInfo that carries only error and msg.
	 */
	public List<BaseInfo> parseUserSavePCApply(String result){
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG, "parseUserSavePCApply=" + result);
		try {
			JSONObject json = new JSONObject(result);
			EasemobSearchImuserListInfo info = new EasemobSearchImuserListInfo();
			boolean isSuccess = json.optBoolean("success");
			if (isSuccess) {
				info.error = -1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");
			infoList.add(info);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return infoList;
	}
	
	/**
	 * No success flag is read, so the result has no error or msg. price is kept as the raw string.
	 */
	public BaseInfo parseWebOrderInfo(String result){
		CMLog.i(TAG, "parseWebOrderInfo=" + result);
		WebOrderInfo info = new WebOrderInfo();
		try {
			JSONObject json = new JSONObject(result);
			info.toolbarLabel = json.optString("toolbarLabel");
			info.productName = json.optString("productName");
			info.productId = json.optString("productId");
			info.productDesc = json.optString("productDesc");
			info.price = json.optString("price");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return info;
	}
	
	/**
	 * "data" is a single object holding the payment request fields, all kept as strings. On
	 * failure the list is empty.
	 */
	public List<BaseInfo> parseWeiXinOrder(String result){
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG, "parseWeiXinOrder=" + result);
		try {
			JSONObject json = new JSONObject(result);
			WeiXinOrderInfo info = new WeiXinOrderInfo();
			boolean isSuccess = json.optBoolean("success");
			if (isSuccess) {
				info.error = -1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");
			// total is stored only on the status entry and is not copied to the order entry
			// returned on success.
			if(json.has("total")){
				info.total = Integer.parseInt(json.optString("total"));
			}
			if (info.error == -1) {
				JSONObject jsonItem = json.optJSONObject("data");
				if (jsonItem != null) {
					WeiXinOrderInfo info2 = new WeiXinOrderInfo();
					info2.appid = jsonItem.optString("appid");
					info2.partnerid = jsonItem.optString("partnerid");
					info2.prepayid = jsonItem.optString("prepayid");
					// "package" is a Java keyword, so its value goes into packageColumn.
					info2.packageColumn = jsonItem.optString("package");
					info2.noncestr = jsonItem.optString("noncestr");
					info2.timestamp = jsonItem.optString("timestamp");
					info2.sign = jsonItem.optString("sign");
					info2.error = info.error;
					info2.msg = info.msg;
					infoList.add(info2);
				} else {
					info.error = 1;
					info.msg = "没有记录";
					infoList.add(info);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return infoList;
	}
}
