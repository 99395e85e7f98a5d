package com.evvinor.pedata.net;

import com.android.common.util.CMLog;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.info.BillListInfo;
import com.evvinor.pedata.info.BlackInfo;
import com.evvinor.pedata.info.CertificationPeopleListInfo;
import com.evvinor.pedata.info.CollectCheckInfo;
import com.evvinor.pedata.info.CollectListInfo;
import com.evvinor.pedata.info.CollectListTypeCountInfo;
import com.evvinor.pedata.info.CommentListInfo;
import com.evvinor.pedata.info.CommentSupportInfo;
import com.evvinor.pedata.info.CouponInfo;
import com.evvinor.pedata.info.DataReportInfo;
import com.evvinor.pedata.info.DeleteMyFinancingInfo;
import com.evvinor.pedata.info.DicItjuziBaseListInfo;
import com.evvinor.pedata.info.DicListInfo;
import com.evvinor.pedata.info.MettingListInfo;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns raw JSON responses into BaseInfo objects. Across every parser, error -1 means the response
 * had success true and 1 means it did not; a missing "success" key counts as failure because
 * optBoolean returns false. A JSONException is printed and swallowed, so unparseable text gives an
 * empty list, or for parseCouponInfo an unfilled object.
 */
public class NetReponseResultParser {
	private static final String TAG = NetReponseResultParser.class.getSimpleName();

	/**
	 * On failure this returns an empty list. On success without a data array it returns one "no
	 * records" entry. Otherwise it returns one entry per bill. A null result throws
	 * NullPointerException at trim.
	 */
	public List<BaseInfo> parseBillPList(String result) {
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG, "parseBillPList=" + result);
		
		JSONObject json = null;
		try {
			json = new JSONObject(result.trim());
			
			BillListInfo info = new BillListInfo();
			boolean isSuccess = json.optBoolean("success");
			if(isSuccess) {
				info.error = -1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");
			
			// error is -1 here exactly when success was true.
			if(info.error == -1) {
				JSONArray jsonPageArray = json.optJSONArray("data");
				if (jsonPageArray != null) {
					for (int i = 0; i < jsonPageArray.length(); i++) {
						BillListInfo info2 = new BillListInfo();
						JSONObject jsonItem = jsonPageArray.optJSONObject(i);
	
						info2.BId = jsonItem.optString("BId");
						info2.billName = jsonItem.optString("billName");//发票抬头
						info2.billAddress = jsonItem.optString("billAddress");
						info2.billTel = jsonItem.optString("billTel");//发票电话
						info2.taxpayerIndentltyNumber = jsonItem.optString("taxpayerIndentltyNumber");//纳税人识别号
						info2.bankName = jsonItem.optString("bankName");//开户银行
						info2.bankAccount = jsonItem.optString("bankAccount");//银行账号
						
						info2.billType = jsonItem.optString("billType");//发票的类型
						info2.taxpayerApprovalFile = jsonItem.optString("taxpayerApprovalFile");//纳税人认定资料ID
						info2.taxpayerApprovalFileUrl = jsonItem.optString("taxpayerApprovalFileUrl");//纳税人认定资料URL
						
						// Each item copies the header's error and msg, so any single element can
						// be checked without the header.
						info2.error = info.error;
						info2.msg = info.msg;
						
						infoList.add(info2);
					}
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
	public List<BaseInfo> parseBlackInfo(String result) {
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG, "parseBlackInfo=" + result);
		
		JSONObject json = null;
		try {
			json = new JSONObject(result);
			
			BlackInfo info = new BlackInfo();
			boolean isSuccess = json.optBoolean("success");
			if(isSuccess) {
				info.error = -1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");
			
			// total wins over count when both keys exist. Whichever is read must be integer text,
			// or parseInt throws NumberFormatException past this catch.
			if(json.has("total")) {
				info.total = Integer.parseInt(json.optString("total"));
			} else if(json.has("count")) {
				info.total = Integer.parseInt(json.optString("count"));
			}

			infoList.add(info);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	
		return infoList;
	
	}

	public List<BaseInfo> parseCertificationPeopleList(String result) {
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG, "parseCertificationPeopleList=" + result);
		
		JSONObject json = null;
		try {
			json = new JSONObject(result);
			
			CertificationPeopleListInfo info = new CertificationPeopleListInfo();
			boolean isSuccess = json.optBoolean("success");
			if(isSuccess) {
				info.error = -1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");
			
			info.total = json.optInt("total");
			
			if(info.error == -1) {
				JSONArray jsonPageArray = json.optJSONArray("data");
				if (jsonPageArray != null) {
					for (int i = 0; i < jsonPageArray.length(); i++) {
						CertificationPeopleListInfo info2 = new CertificationPeopleListInfo();
						JSONObject jsonItem = jsonPageArray.optJSONObject(i);
	
						info2.total = json.optInt("total");
						
						info2.userId = jsonItem.optString("userId");
						info2.companyName = jsonItem.optString("companyName");//公司
						info2.dutyName = jsonItem.optString("dutyName");//职位
						info2.userName = jsonItem.optString("userName");
						info2.portrait = jsonItem.optString("portrait");
						info2.easemobUserId = jsonItem.optString("easemobUserId");
						
						info2.error = info.error;
						info2.msg = info.msg;
						// This overwrites the total set above with the same top-level value, so
						// all items report the page total.
						info2.total = info.total;
	
						infoList.add(info2);
					}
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
	public List<BaseInfo> parseCollectCheck(String result) {
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG, "parseCollectCheck=" + result);
		
		JSONObject json = null;
		try {
			json = new JSONObject(result);
			
			CollectCheckInfo info = new CollectCheckInfo();
			
			boolean isSuccess = json.optBoolean("success");
			if(isSuccess) {
				info.error = -1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");
			info.total = json.optInt("total");
			
			// isCollect is read only on success; on failure it keeps the field's default.
			if (info.error == -1) {
				info.isCollect = json.optBoolean("isCollect");
			}
			// This always returns exactly one entry unless the text fails to parse.
			infoList.add(info);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	
		return infoList;
	
	}
	public List<BaseInfo> parseCollectList(String result) {
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG, "parseCollectList=" + result);
		
		JSONObject json = null;
		try {
			json = new JSONObject(result.trim());
			
			CollectListInfo info = new CollectListInfo();			
			boolean isSuccess = json.optBoolean("success");
			if(isSuccess) {
				info.error = -1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");
			
			// total must be present and hold integer text. A missing key gives "" from optString,
			// and parseInt then throws NumberFormatException. That is not a JSONException, so it
			// skips this catch and reaches the caller.
			info.total = Integer.parseInt(json.optString("total"));
			
			if(info.error == -1) {
				JSONArray jsonPageArray = json.optJSONArray("collect");
				JSONArray typeCountJsonPageArray = json.optJSONArray("typeCount");
				
				
				// There are three outcomes. If both arrays are absent, the result is one "no
				// records" error entry. A non-empty collect array gives one entry per item.
				// Otherwise (collect empty or absent but typeCount present) the result is a single
				// success entry holding only the counts.
				if (jsonPageArray == null && typeCountJsonPageArray == null) {
					info.error = 1;
					info.msg = "没有记录";
					infoList.add(info);
				} else if(jsonPageArray != null && jsonPageArray.length() > 0) {
					
					for (int i = 0; i < jsonPageArray.length(); i++) {
						
						CollectListInfo info2 = new CollectListInfo();
						JSONObject jsonItem = jsonPageArray.optJSONObject(i);
	
						info2.total = info.total;
						
						info2.collectDate = jsonItem.optString("collectDate");
						info2.collectType = jsonItem.optString("collectType");
						info2.dataId = jsonItem.optString("dataId");
						info2.pcId = jsonItem.optString("pcId");
						info2.state = jsonItem.optInt("state");
						info2.userId = jsonItem.optString("userId");
						info2.collectTitle = jsonItem.optString("collectTitle");
						info2.modelName = jsonItem.optString("modelName");
						info2.timeLineName = jsonItem.optString("timeLineName");
					
						// The typeCount list is rebuilt for every collect item. Each entry
						// therefore carries its own list of all per-type counts, and no list is
						// shared between entries.
						if(json.has("typeCount")) {
							List<CollectListTypeCountInfo> typeCountList =  new ArrayList<CollectListTypeCountInfo>();
							JSONArray typeCountArray = json.optJSONArray("typeCount");
							if(typeCountArray!=null){
								for (int j = 0; j < typeCountArray.length(); j++) {
									JSONObject typeCountJsonItem = typeCountArray.optJSONObject(j);
									CollectListTypeCountInfo info3 = new CollectListTypeCountInfo();
									
									info3.collectType = typeCountJsonItem.optString("collectType");
									info3.count = typeCountJsonItem.optString("count");
									typeCountList.add(info3);
								}
							}
							info2.typeCountList  = typeCountList;
						} 
						
						info2.error = info.error;
						info2.msg = info.msg;
						infoList.add(info2);
					}
				}else{
					
					// no collect items: still report the per-type counts
					CollectListInfo info4 = new CollectListInfo();
					if(json.has("typeCount")) {
						List<CollectListTypeCountInfo> typeCountList =  new ArrayList<CollectListTypeCountInfo>();
						JSONArray typeCountArray = json.optJSONArray("typeCount");
						if(typeCountArray!=null){
							for (int j = 0; j < typeCountArray.length(); j++) {
								JSONObject typeCountJsonItem = typeCountArray.optJSONObject(j);
								CollectListTypeCountInfo info3 = new CollectListTypeCountInfo();
								
								info3.collectType = typeCountJsonItem.optString("collectType");
								info3.count = typeCountJsonItem.optString("count");
								typeCountList.add(info3);
							}
						}
						info4.typeCountList  = typeCountList;
					} 
					
					info4.error = info.error;
					info4.msg = info.msg;
					infoList.add(info4);
					
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	
		return infoList;
	
	}
	public List<BaseInfo> parseCommentList(String result) {
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG, "parseCommentList=" + result);
		
		JSONObject json = null;
		try {
			json = new JSONObject(result);
			
			CommentListInfo info = new CommentListInfo();
			boolean isSuccess = json.optBoolean("success");
			if(isSuccess) {
				info.error = -1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");			
			info.total = json.optInt("total");
			
			if(info.error == -1) { 
				JSONArray jsonPageArray = json.optJSONArray("data");
				
				if (jsonPageArray != null) {
					for (int i = 0; i < jsonPageArray.length(); i++) {
						
						CommentListInfo info2 = new CommentListInfo();
	
						JSONObject jsonItem = jsonPageArray.optJSONObject(i);
						
						if (jsonItem.optString("eventId") != null) {
							info2.eventId = jsonItem.optString("eventId");
						}
						info2.eventType = jsonItem.optString("eventType");
						info2.udContent = jsonItem.optString("udContent");
						info2.udCreatetime = jsonItem.optString("udCreatetime");
						info2.udId = jsonItem.optString("udId");
						info2.udState = jsonItem.optString("udState");
						
						// Each user's fields are filled only when its object is present. Otherwise
						// the existing udUser or replyUser values are left untouched.
						if (jsonItem.optJSONObject("udUser") != null) {
							info2.udUser.username = jsonItem.optJSONObject("udUser").optString("username");
							info2.udUser.userid = jsonItem.optJSONObject("udUser").optString("userid");
							info2.udUser.easemobUserId = jsonItem.optJSONObject("udUser").optString("easemobUserId");
							info2.udUser.portrait = jsonItem.optJSONObject("udUser").optString("portrait");
						}
						if (jsonItem.optJSONObject("replyUser") != null) {
							info2.replyUser.username = jsonItem.optJSONObject("replyUser").optString("username");
							info2.replyUser.userid = jsonItem.optJSONObject("replyUser").optString("userid");
							info2.replyUser.portrait = jsonItem.optJSONObject("replyUser").optString("portrait");
						}
						
						info2.supports = jsonItem.optInt("supports");
						info2.unSupports = jsonItem.optInt("unSupports");
						info2.myGrade = jsonItem.optInt("myGrade");
						
						info2.error = info.error;
						info2.msg = info.msg;
						info2.total = info.total;
	
						infoList.add(info2);
					}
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
	public List<BaseInfo> parseCommentSupport(String result) {
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG, "parseAddComment=" + result);
		
		JSONObject json = null;
		try {
			json = new JSONObject(result);
			
			CommentSupportInfo info = new CommentSupportInfo();
			boolean isSuccess = json.optBoolean("success");
			if(isSuccess) {
				info.error = -1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");
			
			if(info.error == -1) {
				CommentSupportInfo info2 = new CommentSupportInfo();
					
				info2.supports = json.optInt("supports");
				info2.unSupports = json.optInt("unSupports");
				info2.myGrade = json.optInt("myGrade");
				
				info2.error = info.error;
				info2.msg = info.msg;
				infoList.add(info2);
			} else{
				info.error = 1;
				info.msg = "没有记录";
				infoList.add(info);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	
		return infoList;
	
	}
	
	/**
	 * There is no success check; couponCount and credits are copied as the JSON holds them. On a
	 * parse error the object is still returned, with both fields never assigned.
	 */
	public BaseInfo parseCouponInfo(String result) {
		CMLog.i(TAG, "parseCouponInfo=" + result);
		
		CouponInfo info = new CouponInfo();
		JSONObject json = null;
		try {
			json = new JSONObject(result);
			info.couponCount = json.optString("couponCount");
			info.credits = json.optString("credits");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	
		return info;
	
	}
	public List<BaseInfo> parseDataReportGetPreInfo(String result) {
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG, "parseDataReportGetPreInfo=" + result);
		
		JSONObject json = null;
		try {
			json = new JSONObject(result);
			
			DataReportInfo info = new DataReportInfo();
			boolean isSuccess = json.optBoolean("success");
			if(isSuccess) {
				info.error = -1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");
			
			if(info.error == -1) {
				
				// On success the server msg is replaced by a fixed save-success text; on failure
				// the server msg is kept. Either way exactly one entry is returned.
				info.msg = "保存成功";
				info.title = json.optString("title");
				info.money = json.optString("money");
				info.money_lb = json.optString("money_lb");
				info.money_old = json.optString("money_old");
				info.money_old_lb = json.optString("money_old_lb");
				info.context_desc = json.optString("context_desc");
				info.usableCoupon = json.optString("usableCoupon");
				info.showSuggestDialog = json.optString("showSuggestDialog");
				infoList.add(info);
			} else {
				infoList.add(info);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	
		return infoList;
	
	}
	
	public List<BaseInfo> parseDeleteMyFinancing(String result) {
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.d(TAG, "删除融资result=" + result);
		
		JSONObject json = null;
		try {
			json = new JSONObject(result);
			
			DeleteMyFinancingInfo info = new DeleteMyFinancingInfo();
			boolean isSuccess = json.optBoolean("success");
			if(isSuccess) {
				info.error = -1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");

			// This always returns exactly one entry carrying only status and msg.
			infoList.add(info);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	
		return infoList;
	
	}
	
	public List<BaseInfo> parseDicItjuziBaseList(String result) {
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG, "parseDicItjuziBaseList=" + result);
		
		JSONObject json = null;
		try {
			json = new JSONObject(result);
			
			DicItjuziBaseListInfo info = new DicItjuziBaseListInfo();
			boolean isSuccess = json.optBoolean("success");
			if(isSuccess) {
				info.error = -1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");
			
			if(info.error == -1) {
				JSONArray jsonPageArray = json.optJSONArray("dics");
				if (jsonPageArray != null) {
					
					// The synthetic "all" entry, with an empty dicId, is prepended only when the
					// array is non-empty, so server items start at index 1. An empty array yields
					// an empty list, not a "no records" entry.
					if(jsonPageArray.length()>0){
						DicItjuziBaseListInfo info2 = new DicItjuziBaseListInfo();
						info2.dicId = "";
						info2.dicNameCn = "全部 ▼";
						info2.error = info.error;
						info2.msg = info.msg;
						infoList.add(info2);
					}
					
					for (int i = 0; i < jsonPageArray.length(); i++) {
						DicItjuziBaseListInfo info2 = new DicItjuziBaseListInfo();
						JSONObject jsonItem = jsonPageArray.optJSONObject(i);
	
						info2.dicId = jsonItem.optString("dicId");//id
						info2.dicNameCn = jsonItem.optString("dicNameCn");
						
						info2.error = info.error;
						info2.msg = info.msg;
						
						infoList.add(info2);
					}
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
	
	public List<BaseInfo> parseDicList(String result) {
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG, "parseDicGet=" + result);
		
		JSONObject json = null;
		try {
			json = new JSONObject(result);
			
			// The status and "no records" entries are a MettingListInfo while the items are
			// DicListInfo. Callers should check error before casting an element.
			MettingListInfo info = new MettingListInfo();
			boolean isSuccess = json.optBoolean("success");
			if(isSuccess) {
				info.error = -1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");
			
			if(info.error == -1) {
				JSONArray jsonPageArray = json.optJSONArray("dics");
				if (jsonPageArray != null) {
					
					// This is the same leading "all" entry, but with dicId 0 because this dicId is
					// an int.
					if(jsonPageArray.length()>0){
						DicListInfo info2 = new DicListInfo();
						info2.dicId = 0;
						info2.dicNameCn = "全部";
						info2.error = info.error;
						info2.msg = info.msg;
						infoList.add(info2);
					}
					
					for (int i = 0; i < jsonPageArray.length(); i++) {
						DicListInfo info2 = new DicListInfo();
						JSONObject jsonItem = jsonPageArray.optJSONObject(i);
	
						info2.dicId = jsonItem.optInt("dicId");//id
						info2.dicNameCn = jsonItem.optString("dicNameCn");
						info2.dicNameEn = jsonItem.optString("dicNameEn");
						info2.dicPathNameCn = jsonItem.optString("dicPathNameCn");
						info2.dicPathNameEn = jsonItem.optString("dicPathNameEn");
						
						// dicFatherId is assigned only when the key exists. Otherwise it keeps its
						// field default rather than becoming "".
						if(jsonItem.has("dicFatherId")) {
							info2.dicFatherId = jsonItem.optString("dicFatherId");
						}
						
						info2.error = info.error;
						info2.msg = info.msg;
						
						infoList.add(info2);
					}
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
