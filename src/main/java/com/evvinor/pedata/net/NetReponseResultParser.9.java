package com.evvinor.pedata.net;

import com.android.common.util.CMLog;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.info.MettingListInfo;
import com.evvinor.pedata.info.MobileCodeInfo;
import com.evvinor.pedata.info.ModifyPhoneInfo;
import com.evvinor.pedata.info.ModifyPwdInfo;
import com.evvinor.pedata.info.MonthInfo;
import com.evvinor.pedata.info.MonthReportOptionListInfo;
import com.evvinor.pedata.info.NewWebviewInfo;
import com.evvinor.pedata.info.NewsListDetailInfo;
import com.evvinor.pedata.info.NewsListInfo;
import com.evvinor.pedata.info.NickNameInfo;
import com.evvinor.pedata.info.OrderDetailInfo;
import com.evvinor.pedata.info.OrderListInfo;
import com.evvinor.pedata.info.OrgExitListInfo;
import com.evvinor.pedata.info.OrgFundListInfo;
import com.evvinor.pedata.info.OrgInvestCaseInfo;
import com.evvinor.pedata.info.PolicyListInfo;
import com.evvinor.pedata.info.QuarInfo;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns raw network response strings into lists of info objects.
 * An error value of -1 marks success, 1 marks failure.
 */
public class NetReponseResultParser {
	
	/**
	 * Every parser below maps "success" true to error -1 and anything else, including a missing
	 * key, to error 1, and returns an empty list rather than null when the text is not valid JSON.
	 */
	private static final String TAG = NetReponseResultParser.class.getSimpleName();
	
	public List<BaseInfo> parseMobileCode(String result) {
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG,"parseMobileCode="+result);
		try {
			// The list stays empty on failure; on success it gets a copy of the status first and
			// then the status object itself, so callers see two entries when "data" is an object
			// and one otherwise.
			JSONObject json = new JSONObject(result);
			MobileCodeInfo info = new MobileCodeInfo();
			boolean isSuccess=json.optBoolean("success");
			if(isSuccess){
				info.error = -1;
			}else{
				info.error = 1;
			}
			info.msg = json.optString("msg");
			if (info.error == -1) {
				JSONObject jsonItem = json.optJSONObject("data");
				if(null != jsonItem){
					MobileCodeInfo info2 = new MobileCodeInfo();
					info2.error=info.error;
					info2.msg=info.msg;
					infoList.add(info2);
				}
				infoList.add(info);
				
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return infoList;

	}
	
	public List<BaseInfo> parseModifyPhone(String result) {
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG,"parseModifyPhone="+result);
		try {
			JSONObject json = new JSONObject(result);
			ModifyPhoneInfo info = new ModifyPhoneInfo();
			boolean isSuccess=json.optBoolean("success");
			if(isSuccess){
				info.error = -1;
			}else{
				info.error = 1;
			}
			info.msg = json.optString("msg");
			if (info.error == -1) {
				info.mobile=json.optString("mobile");
			}
			infoList.add(info);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return infoList;

	}
	
	public List<BaseInfo> parseModifyPwd(String result) {
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.d(TAG,"修改密码result="+result);
		try {
			JSONObject json = new JSONObject(result);
			ModifyPwdInfo info = new ModifyPwdInfo();
			boolean isSuccess=json.optBoolean("success");
			if(isSuccess){
				info.error = -1;
			}else{
				info.error = 1;
			}
			info.msg = json.optString("msg");
			if (info.error == -1) {
				info.quickLogonKey = json.optString("quickLogonKey");
			}
			infoList.add(info);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return infoList;

	}
	
	public List<BaseInfo> parseMonthReportOptionList(String result) {
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG,"parseMonthReportOptionList="+result);
		try {
			// Trimmed first so leading or trailing whitespace around the body does not stop the
			// JSON parser.
			JSONObject json = new JSONObject(result.trim());
			MonthReportOptionListInfo info = new MonthReportOptionListInfo();
			boolean isSuccess=json.optBoolean("success");
			if(isSuccess){
				info.error = -1;
			}else{
				info.error = 1;
			}
			info.msg = json.optString("msg");
			if (info.error == -1) {
				
				JSONArray jsonPageArray = json.optJSONArray("data");
				if (null != jsonPageArray) {
					// An empty "data" array yields an empty list with no status entry, unlike a
					// missing array.
					if (jsonPageArray.length() > 0) {
						for (int i = 0; i < jsonPageArray.length(); i++) {
							MonthReportOptionListInfo info2 = new MonthReportOptionListInfo();
							JSONObject jsonItem = jsonPageArray.optJSONObject(i);

							// The outer info never reads "total", so each item gets the field's
							// default.
							info2.total=info.total;
							info2.labelName=jsonItem.optString("labelName");
							info2.year=jsonItem.optString("year");
							info2.quar=jsonItem.optString("quar");
							
							List<BaseInfo> typeCountList = null;
							JSONArray typeCountArray = null;
							// An item may carry "months", "quars" or both; each gets its own new
							// list, and a key that is not an array leaves an empty list rather
							// than null.
							if(jsonItem.has("months")){
								typeCountList = new ArrayList<>();
								typeCountArray = jsonItem.optJSONArray("months");
								if (typeCountArray != null) {
									for (int j=0;j<typeCountArray.length();j++) {
										JSONObject typeCountJsonItem = typeCountArray.optJSONObject(j);
										MonthInfo info3 = new MonthInfo();
										info3.monthLabel=typeCountJsonItem.optString("monthLabel");
										info3.quar=typeCountJsonItem.optString("quar");
										
										typeCountList.add(info3);
									}
								}
								info2.monthList=typeCountList;
							}
							if(jsonItem.has("quars")){
								typeCountList = new ArrayList<>();
								typeCountArray = jsonItem.optJSONArray("quars");
								if (typeCountArray != null) {
									for (int j=0;j<typeCountArray.length();j++) {
										JSONObject typeCountJsonItem = typeCountArray.optJSONObject(j);
										QuarInfo info3 = new QuarInfo();
										info3.quarLabel=typeCountJsonItem.optString("quarLabel");
										info3.quar=typeCountJsonItem.optString("quar");
										
										typeCountList.add(info3);
									}
								}
								info2.quarList=typeCountList;
							}
							info2.error=info.error;
							info2.msg=info.msg;
							infoList.add(info2);
							
						}
						
					} 
				}else{
					info.error = 1;
					info.msg="没有记录";
					infoList.add(info);
				}
				
			}else{
				info.error = 1;
				info.msg="没有记录";
				infoList.add(info);
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return infoList;

	}
	
	public List<BaseInfo> parseNewsInfoList(String result) {
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG,"parseNewsInfoList="+result);
		try {
			// Windows line breaks are stripped before parsing; a lone "\n" is kept.
			JSONObject json = new JSONObject(result.replace("\r\n", ""));
			MettingListInfo info = new MettingListInfo();
			boolean isSuccess=json.optBoolean("success");
			if(isSuccess){
				info.error = -1;
			}else{
				info.error = 1;
			}
			info.msg = json.optString("msg");
			if (info.error == -1) {
				
				JSONArray jsonPageArray = json.optJSONArray("result");
				if (null != jsonPageArray) {
					if (jsonPageArray.length() > 0) {
						for (int i = 0; i < jsonPageArray.length(); i++) {
							NewsListInfo info2 = new NewsListInfo();
							JSONObject jsonItem = jsonPageArray.optJSONObject(i);

							// "total" is read from the top-level object, so every item repeats the
							// same count.
							info2.total=json.optInt("total");
							info2.newsId=jsonItem.optInt("newsId");
							info2.title=jsonItem.optString("title");
							info2.shortContent=jsonItem.optString("shortContent");
							info2.image=jsonItem.optString("image");
							info2.publishDate=jsonItem.optString("publishDate");
							info2.copyFrom=jsonItem.optString("copyFrom");
							// Without an "author" key the field keeps whatever default the info
							// class gives it instead of becoming an empty string.
							if(jsonItem.has("author")){
								info2.author=jsonItem.optString("author");
							}
							
							info2.error=info.error;
							info2.msg=info.msg;
							infoList.add(info2);
						}
						
					}
				}else{
					info.error = 1;
					info.msg="没有记录";
					infoList.add(info);
				}
				
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return infoList;

	}
	
	public List<BaseInfo> parseNewsListDetailInfo(String result) {
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG,"parseNewsListDetailInfo="+result);
		try {
			JSONObject json = new JSONObject(result);
			PolicyListInfo info = new PolicyListInfo();
			boolean isSuccess=json.optBoolean("success");
			if(isSuccess){
				info.error = -1;
			}else{
				info.error = 1;
			}
			info.msg = json.optString("msg");
				// Only the single "result" object is read; the status object is returned alone
				// only when the server reports failure.
				if (info.error == -1) {
					
						JSONObject jsonItem = json.optJSONObject("result");
						NewsListDetailInfo info2 = new NewsListDetailInfo();
						
						info2.newsId=jsonItem.optInt("newsId");
						String htmlContent = jsonItem.optString("content");
						// The stored content is unescaped with the HTML 3.2 entity set, while the
						// log line uses the HTML 4 set, so the two can differ for entities that
						// only HTML 4 defines.
						info2.content=(StringEscapeUtils.unescapeHtml3(htmlContent));
						CMLog.i(TAG,"parseNewsListDetailInfo content html="+StringEscapeUtils.unescapeHtml4(htmlContent));
						info2.title=(jsonItem.optString("title"));
						info2.image=(jsonItem.optString("image"));
						info2.copyFrom=(jsonItem.optString("copyFrom"));
						info2.publishDate=(jsonItem.optString("publishDate"));
						
						info2.error = info.error;
						info2.msg = info.msg;
						infoList.add(info2);
					
				}else{
					info.error = 1;
					info.msg="没有记录";
					infoList.add(info);
				}
			
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return infoList;

	}
	
	public List<BaseInfo> parseNickName(String result) {
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG,"parseNickName="+result);
		try {
			JSONObject json = new JSONObject(result);
			NickNameInfo info = new NickNameInfo();
			boolean isSuccess=json.optBoolean("success");
			if(isSuccess){
				info.error = -1;
			}else{
				info.error = 1;
			}
			info.msg = json.optString("msg");
			if (info.error == -1) {
				
				// Array elements are fetched but none of their fields are read; each element only
				// adds a copy of the status, and the status object itself is always added last.
				JSONArray jsonPageArray = json.optJSONArray("result");
				if (null != jsonPageArray) {
					if (jsonPageArray.length() > 0) {
						for (int i = 0; i < jsonPageArray.length(); i++) {
							NickNameInfo info2 = new NickNameInfo();
							jsonPageArray.optJSONObject(i);
							
							info2.error=info.error;
							info2.msg=info.msg;
							infoList.add(info2);
						}
						
					}
				}
				infoList.add(info);
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return infoList;

	}
	
	/**
	 * Returns an object even if parsing fails, with title and url left at their defaults; this
	 * response has no success flag to check.
	 */
	public BaseInfo parseOpenNewWebviewInfo(String result){
    	CMLog.i(TAG,"parseOpenNewWebviewInfo="+result);
    	NewWebviewInfo info = new NewWebviewInfo();
    	try {
			JSONObject json=new JSONObject(result);
			info.title=json.optString("title");
			info.url=json.optString("url");
		} catch (JSONException e) {
			e.printStackTrace();
		}
    	
    	return info;
    	
    }
	
	public List<BaseInfo> parseOrderDetailInfo(String result) {
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG,"parseOrderDetailInfo="+result);
		try {
			JSONObject json = new JSONObject(result);
			OrderDetailInfo info = new OrderDetailInfo();
			boolean isSuccess=json.optBoolean("success");
			if(isSuccess){
				info.error = -1;
			}else{
				info.error = 1;
			}
			info.msg = json.optString("msg");
				if (info.error == -1) {
					
						JSONObject jsonItem = json.optJSONObject("data");
						
						OrderDetailInfo info2 = new OrderDetailInfo();
						
						info2.orderNo=jsonItem.optString("orderNo");
						info2.orderCreateTime=jsonItem.optString("orderCreateTime");
						info2.orderBody=jsonItem.optString("orderBody");
						info2.totalFee=jsonItem.optString("totalFee");
						info2.payType=jsonItem.optString("payType");
						info2.orderStatus=jsonItem.optString("orderStatus");
						info2.billForm=jsonItem.optString("billForm");
						info2.billType=(jsonItem.optString("billType"));
						info2.billName=(jsonItem.optString("billName"));
						info2.billAddress=(jsonItem.optString("billAddress"));
						info2.billTel=(jsonItem.optString("billTel"));
						info2.taxpayerNumber=(jsonItem.optString("taxpayerNumber"));
						info2.bankName=(jsonItem.optString("bankName"));
						info2.bankAccount=(jsonItem.optString("bankAccount"));
						info2.surname=(jsonItem.optString("surname"));
						info2.tel=(jsonItem.optString("tel"));
						info2.email=(jsonItem.optString("email"));
						info2.shoppingAddress=(jsonItem.optString("shoppingAddress"));
						info2.zip=(jsonItem.optString("zip"));
						
						info2.needBill=(jsonItem.optString("needBill"));
						
						// getJSONArray and getString throw if "items" is not an array or the first
						// item has no "productType"; the catch then returns an empty list because
						// info2 has not been added yet.
						if (jsonItem.has("items")) {
			                JSONArray ja = jsonItem.getJSONArray("items");
			                if (ja != null && ja.length() > 0) {
			                	// Only the first item's type is kept, for example ["A","B"] gives
			                	// "A".
			                	info2.productType = ja.getJSONObject(0).getString("productType");
			                }
			            }
						info2.error = info.error;
						info2.msg = info.msg;
						
						infoList.add(info2);
					
				}else{
					info.error = 1;
					info.msg="没有记录";
					infoList.add(info);
				}
			
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return infoList;

	}
	
	public List<BaseInfo> parseOrderListInfo(String result) {
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG,"parseOrderListInfo="+result);
		try {
			JSONObject json = new JSONObject(result);
			OrderListInfo info = new OrderListInfo();
			boolean isSuccess=json.optBoolean("success");
			if(isSuccess){
				info.error = -1;
			}else{
				info.error = 1;
			}
			info.msg = json.optString("msg");
			
			if(json.has("total")){
				// optString turns a numeric total such as 25 into "25" before parsing; a value
				// that is not an integer throws NumberFormatException, which the JSONException
				// handler does not catch.
				info.total=Integer.parseInt(json.optString("total"));
			}
			
			if (info.error == -1) {
				
				// As in the news list, an empty array gives an empty list and a failed request
				// gives no entry at all.
				JSONArray jsonPageArray = json.optJSONArray("data");
				if (null != jsonPageArray) {
					if (jsonPageArray.length() > 0) {
						for (int i = 0; i < jsonPageArray.length(); i++) {
							OrderListInfo info2 = new OrderListInfo();
							JSONObject jsonItem = jsonPageArray.optJSONObject(i);

							// Every row repeats the page-wide total so one item is enough to drive
							// paging.
							info2.total=info.total;
							info2.orderNo=jsonItem.optString("orderNo");
							info2.orderCreateTime=jsonItem.optString("orderCreateTime");
							info2.orderBody=jsonItem.optString("orderBody");
							info2.totalFee=jsonItem.optString("totalFee");
							info2.orderStatus=jsonItem.optString("orderStatus");
							info2.productType=jsonItem.optString("productType");
							info2.productId=jsonItem.optString("productId");
							
							info2.error=info.error;
							info2.msg=info.msg;
							
							infoList.add(info2);
						}
						
					}
				}else{
					info.error = 1;
					info.msg="没有记录";
					infoList.add(info);
				}
				
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return infoList;

	}
	
	public List<BaseInfo> parseOrgExitListInfo(String result) {
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG,"parseOrgExitListInfo="+result);
		try {
			JSONObject json = new JSONObject(result);
			OrgExitListInfo info = new OrgExitListInfo();
			boolean isSuccess=json.optBoolean("success");
			if(isSuccess){
				info.error = -1;
			}else{
				info.error = 1;
			}
			info.msg = json.optString("msg");
			
			if(json.has("total")){
				info.total=Integer.parseInt(json.optString("total"));
			}
			
			// Rows are built from "result" regardless of the success flag, so a failed response
			// that still carries rows yields items with error 1.
			if (json.has("result")) {
				
				// getJSONArray throws when "result" is present but not an array, for example null,
				// which ends in an empty list.
				JSONArray jsonPageArray = json.getJSONArray("result");
				if (null != jsonPageArray) {
					if (jsonPageArray.length() > 0) {
						for (int i = 0; i < jsonPageArray.length(); i++) {
							OrgExitListInfo info2 = new OrgExitListInfo();
							JSONObject jsonItem = jsonPageArray.optJSONObject(i);

							info2.exitId=jsonItem.optString("exitId");
							info2.exitDate=jsonItem.optString("exitDate");
							info2.exitMoney=jsonItem.optString("exitMoney");
							info2.exitMoneyCurrency=jsonItem.optString("exitMoneyCurrency");
							info2.exitReturnMultiple=jsonItem.optString("exitReturnMultiple");
							info2.epNameCn=jsonItem.optString("epNameCn");
							info2.epShortnameCn=jsonItem.optString("epShortnameCn");
							info2.epLogo=jsonItem.optString("epLogo");
							info2.packInfo=jsonItem.optString("packInfo");
							
							info2.error=info.error;
							info2.msg=info.msg;
							info2.total=info.total;
							
							infoList.add(info2);
						}
						
					}
				}else{
					info.error = 1;
					info.msg="没有记录";
					infoList.add(info);
				}
				
			}else{
				// With no "result" key the list still holds one status entry carrying the
				// success-derived error and the total.
				infoList.add(info);
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return infoList;

	}
	
	public List<BaseInfo> parseOrgFundListInfo(String result) {
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG,"parseOrgFundListInfo="+result);
		try {
			JSONObject json = new JSONObject(result);
			OrgFundListInfo info = new OrgFundListInfo();
			boolean isSuccess=json.optBoolean("success");
			if(isSuccess){
				info.error = -1;
			}else{
				info.error = 1;
			}
			info.msg = json.optString("msg");
			
			if(json.has("total")){
				info.total=Integer.parseInt(json.optString("total"));
			}
			
			// Same rule as the exit list: presence of "result" decides the branch, not the success
			// flag.
			if (json.has("result")) {
				
				JSONArray jsonPageArray = json.getJSONArray("result");
				if (null != jsonPageArray) {
					if (jsonPageArray.length() > 0) {
						for (int i = 0; i < jsonPageArray.length(); i++) {
							OrgFundListInfo info2 = new OrgFundListInfo();
							JSONObject jsonItem = jsonPageArray.optJSONObject(i);

							info2.fundId=jsonItem.optString("fundId");
							info2.fundNameCn=jsonItem.optString("fundNameCn");
							info2.fundShortnameCn=jsonItem.optString("fundShortnameCn");
							info2.hqPlace=jsonItem.optString("hqPlace");
							info2.fundType=jsonItem.optString("fundType");
							info2.fundRaiseStatus=jsonItem.optString("fundRaiseStatus");
							
							info2.packInfo=jsonItem.optString("packInfo");
							
							info2.error=info.error;
							info2.msg=info.msg;
							info2.total=info.total;
							
							infoList.add(info2);
						}
						
					}
				}else{
					info.error = 1;
					info.msg="没有记录";
					infoList.add(info);
				}
				
			}else{
				infoList.add(info);
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return infoList;

	}
	
	public List<BaseInfo> parseOrgInvestCaseInfo(String result) {
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG,"parseOrgInvestCaseInfo="+result);
		try {
			JSONObject json = new JSONObject(result);
			OrgInvestCaseInfo info = new OrgInvestCaseInfo();
			boolean isSuccess=json.optBoolean("success");
			if(isSuccess){
				info.error = -1;
			}else{
				info.error = 1;
			}
			info.msg = json.optString("msg");
			
			if(json.has("total")){
				info.total=Integer.parseInt(json.optString("total"));
			}
			
			// Same rule as the exit list: presence of "result" decides the branch, and a non-array
			// value ends in an empty list.
			if (json.has("result")) {
				
				JSONArray jsonPageArray = json.getJSONArray("result");
				if (null != jsonPageArray) {
					if (jsonPageArray.length() > 0) {
						for (int i = 0; i < jsonPageArray.length(); i++) {
							OrgInvestCaseInfo info2 = new OrgInvestCaseInfo();
							JSONObject jsonItem = jsonPageArray.optJSONObject(i);

							info2.investId=jsonItem.optString("investId");
							info2.investDate=jsonItem.optString("investDate");
							info2.roundName=jsonItem.optString("roundName");
							info2.investInvestorMoney=jsonItem.optString("investInvestorMoney");
							info2.investInvestorMoneyCurrency=jsonItem.optString("investInvestorMoneyCurrency");
							info2.moneyIsreal=jsonItem.optString("moneyIsreal");
							info2.moneyIsopen=jsonItem.optString("moneyIsopen");
							info2.epNameCn=jsonItem.optString("epNameCn");
							info2.epShortnameCn=jsonItem.optString("epShortnameCn");
							info2.epLogo=jsonItem.optString("epLogo");
							info2.packInfo=jsonItem.optString("packInfo");
							
							info2.error=info.error;
							info2.msg=info.msg;
							info2.total=info.total;
							
							infoList.add(info2);
						}
						
					}
				}else{
					info.error = 1;
					info.msg="没有记录";
					infoList.add(info);
				}
				
			}else{
				infoList.add(info);
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return infoList;

	}
	
}
