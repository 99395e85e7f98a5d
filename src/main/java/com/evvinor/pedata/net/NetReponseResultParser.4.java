package com.evvinor.pedata.net;

import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.data.CurrentUserLoginData;
import com.evvinor.pedata.info.DynamicDiscussListInfo;
import com.evvinor.pedata.info.DynamicDynListInfo;
import com.evvinor.pedata.info.DynamicPraListInfo;
import com.evvinor.pedata.info.DynamicTransListInfo;
import com.evvinor.pedata.info.EaseMobInfo;
import com.evvinor.pedata.info.EasemobAccountInfo;
import com.evvinor.pedata.info.EasemobImUserInfo;
import com.evvinor.pedata.info.TimelineInnerImageInfo;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns server JSON responses into info objects. Every list parser returns a list, never null;
 * text that is not valid JSON is caught and gives an empty list, because the opt* getters used
 * below do not throw.
 */
public class NetReponseResultParser {

	private static final String TAG = NetReponseResultParser.class.getSimpleName();

	
	// 获取单个动态的详细信息
	public List<BaseInfo> parseDynamicDetailInfo(String result) {
		// Valid JSON always yields exactly one item here, the detail on success or a failure
		// marker otherwise, so the caller can read index 0 without a size check.
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG,"parseDynamicDetailInfo=" + result);
		try {
			JSONObject json = new JSONObject(result);
			DynamicDynListInfo info = new DynamicDynListInfo();
			// optBoolean gives false for a missing success key, so such a response counts as a
			// failure. In every parser, error -1 marks success and 1 marks failure.
			boolean isSuccess = json.optBoolean("success");
			if (isSuccess) {
				info.error = -1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");
			if (info.error == -1) {
				JSONObject jsonItem = json.optJSONObject("data");
				DynamicDynListInfo info2 = new DynamicDynListInfo();
				info2.d_id = jsonItem.optString("d_id");
				info2.d_content = jsonItem.optString("d_content");
				info2.video_web_url = jsonItem.optString("video_web_url");
				info2.inner_url = jsonItem.optString("inner_url");
				info2.inner_title = jsonItem.optString("inner_title");
				info2.user_id = jsonItem.optString("user_id");
				info2.easemobUserId = jsonItem.optString("easemobUserId");
				info2.user_name = jsonItem.optString("user_name");
				info2.portrait_url = jsonItem.optString("portrait_url");
				info2.duty_name = jsonItem.optString("duty_name");
				info2.d_publish_time = jsonItem.optString("d_publish_time");
				info2.d_status = jsonItem.optString("d_status");
				info2.dis_count = jsonItem.optString("dis_count");
				info2.pra_count = jsonItem.optString("pra_count");
				info2.tran_count = jsonItem.optString("tran_count");
				info2.is_pra = jsonItem.optString("is_pra");

				JSONArray jsonPageArrayImg = jsonItem.optJSONArray("dyn_img");
				// A missing or empty array leaves dyn_img_list as the info class initialised it,
				// not set to an empty list.
				if (jsonPageArrayImg != null && jsonPageArrayImg.length() > 0) {
					List<BaseInfo> imgList = new ArrayList<BaseInfo>();
					for (int i = 0; i < jsonPageArrayImg.length(); i++) {
						JSONObject imgObject = jsonPageArrayImg.optJSONObject(i);
						String path = imgObject.optString("file_path");
						// Entries with an empty file_path are skipped, so the list can be shorter
						// than the JSON array.
						if (CMTextUtils.isNotEmpty(path)) {
							TimelineInnerImageInfo tmpInfo = new TimelineInnerImageInfo();
							tmpInfo.file_path = path;
							imgList.add(tmpInfo);
						}
						// This assigns the same list object on every pass, so the field holds it
						// from the first element on.
						info2.dyn_img_list = imgList;
					}
				}
				JSONArray jsonPageArrayImgMini = jsonItem.optJSONArray("dyn_mini_img");
				if (jsonPageArrayImgMini != null && jsonPageArrayImgMini.length() > 0) {
					List<BaseInfo> imgList = new ArrayList<BaseInfo>();
					for (int i = 0; i < jsonPageArrayImgMini.length(); i++) {
						JSONObject imgObject = jsonPageArrayImgMini.optJSONObject(i);
						String path = imgObject.optString("file_path");
						if (CMTextUtils.isNotEmpty(path)) {
							TimelineInnerImageInfo tmpInfo = new TimelineInnerImageInfo();
							tmpInfo.file_path = path;
							imgList.add(tmpInfo);
						}
						info2.dyn_mini_img_list = imgList;
					}
				}
				
				// The status is copied onto the returned item because the outer info object is
				// discarded on success.
				info2.error = info.error;
				info2.msg = info.msg;
				infoList.add(info2);
			} else {
				info.error = 1;
				// The server's msg is replaced with this fixed text on failure.
				info.msg = "没有记录";
				infoList.add(info);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return infoList;
	}
	
	
	
	// 获取动态信息的所有评论列表
	public List<BaseInfo> parseDynamicDiscussListInfo(String result) {
		// A response with success false returns an empty list. Only a success response with no
		// data array yields a single failure item. An empty data array also gives an empty list.
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG,"parseDynamicDiscussListInfo=" + result);
		try {
			JSONObject json = new JSONObject(result);
			DynamicDiscussListInfo info = new DynamicDiscussListInfo();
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
					for (int i = 0; i < jsonPageArray.length(); i++) {
						DynamicDiscussListInfo info2 = new DynamicDiscussListInfo();
						JSONObject jsonItem = jsonPageArray.optJSONObject(i);
						info2.d_dis_id = jsonItem.optString("d_dis_id");
						info2.dis_content = jsonItem.optString("dis_content");
						info2.dis_time = jsonItem.optString("dis_time");
						info2.user_id = jsonItem.optString("user_id");
						info2.easemobUserId = jsonItem.optString("easemobUserId");
						info2.user_name = jsonItem.optString("user_name");
						info2.portrait_url = jsonItem.optString("portrait_url");
						info2.duty_name = jsonItem.optString("duty_name");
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

	
	
	// 获取所有动态
	public List<BaseInfo> parseDynamicDynListInfo(String result) {
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG,"parseDynamicDynListInfo=" + result);
		try {
			JSONObject json = new JSONObject(result);
			DynamicDynListInfo info = new DynamicDynListInfo();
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
					for (int i = 0; i < jsonPageArray.length(); i++) {
						DynamicDynListInfo info2 = new DynamicDynListInfo();
						JSONObject jsonItem = jsonPageArray.optJSONObject(i);
						// total comes from the top level of the response, not from the item, so
						// every item on a page carries the same count.
						info2.total = json.optInt("total");
						info2.d_id = jsonItem.optString("d_id");
						info2.d_content = jsonItem.optString("d_content");
						info2.video_web_url = jsonItem.optString("video_web_url");
						info2.inner_url = jsonItem.optString("inner_url");
						info2.inner_title = jsonItem.optString("inner_title");
						info2.user_id = jsonItem.optString("user_id");
						info2.easemobUserId = jsonItem.optString("easemobUserId");
						info2.user_name = jsonItem.optString("user_name");
						info2.portrait_url = jsonItem.optString("portrait_url");
						info2.duty_name = jsonItem.optString("duty_name");
						info2.d_publish_time = jsonItem.optString("d_publish_time");
						info2.d_status = jsonItem.optString("d_status");
						info2.dis_count = jsonItem.optString("dis_count");
						info2.pra_count = jsonItem.optString("pra_count");
						info2.tran_count = jsonItem.optString("tran_count");
						info2.is_pra = jsonItem.optString("is_pra");

						JSONArray jsonPageArrayImg = jsonItem.optJSONArray("dyn_img");
						if (jsonPageArrayImg != null && jsonPageArrayImg.length() > 0) {
							List<BaseInfo> imgList = new ArrayList<BaseInfo>();
							for (int j = 0; j < jsonPageArrayImg.length(); j++) {
								JSONObject imgObject = jsonPageArrayImg.optJSONObject(j);
								String path = imgObject.optString("file_path");
								if (CMTextUtils.isNotEmpty(path)) {
									TimelineInnerImageInfo tmpInfo = new TimelineInnerImageInfo();
									tmpInfo.file_path = path;
									imgList.add(tmpInfo);
								}
								info2.dyn_img_list = imgList;
							}
						}
						JSONArray jsonPageArrayImgMini = jsonItem.optJSONArray("dyn_mini_img");
						if (jsonPageArrayImgMini != null && jsonPageArrayImgMini.length() > 0) {
							List<BaseInfo> imgList = new ArrayList<BaseInfo>();
							for (int j = 0; j < jsonPageArrayImgMini.length(); j++) {
								JSONObject imgObject = jsonPageArrayImgMini.optJSONObject(j);
								String path = imgObject.optString("file_path");
								if (CMTextUtils.isNotEmpty(path)) {
									TimelineInnerImageInfo tmpInfo = new TimelineInnerImageInfo();
									tmpInfo.file_path = path;
									imgList.add(tmpInfo);
								}
								info2.dyn_mini_img_list = imgList;
							}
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
	

	
	// 获取动态信息的所有点赞列表
	public List<BaseInfo> parseDynamicPraListInfo(String result) {
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG,"parseDynamicPraListInfo=" + result);
		try {
			JSONObject json = new JSONObject(result);
			DynamicPraListInfo info = new DynamicPraListInfo();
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
					for (int i = 0; i < jsonPageArray.length(); i++) {
						DynamicPraListInfo info2 = new DynamicPraListInfo();
						JSONObject jsonItem = jsonPageArray.optJSONObject(i);
						info2.d_p_id = jsonItem.optString("d_p_id");
						info2.user_id = jsonItem.optString("user_id");
						info2.easemobUserId = jsonItem.optString("easemobUserId");
						info2.user_name = jsonItem.optString("user_name");
						info2.portrait_url = jsonItem.optString("portrait_url");
						info2.duty_name = jsonItem.optString("duty_name");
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

	
	

	// 获取动态信息的所有转发列表
	public List<BaseInfo> parseDynamicTransListInfo(String result) {
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
	    CMLog.i(TAG,"parseDynamicTransListInfo=" + result);
		try {
			JSONObject json = new JSONObject(result);
			DynamicTransListInfo info = new DynamicTransListInfo();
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
					for (int i = 0; i < jsonPageArray.length(); i++) {
						DynamicTransListInfo info2 = new DynamicTransListInfo();
						JSONObject jsonItem = jsonPageArray.optJSONObject(i);
						info2.d_id = jsonItem.optString("d_id");
						info2.d_content = jsonItem.optString("d_content");
						info2.video_web_url = jsonItem.optString("video_web_url");
						info2.inner_url = jsonItem.optString("inner_url");
						info2.inner_title = jsonItem.optString("inner_title");
						info2.user_id = jsonItem.optString("user_id");
						info2.easemobUserId = jsonItem.optString("easemobUserId");
						info2.user_name = jsonItem.optString("user_name");
						info2.portrait_url = jsonItem.optString("portrait_url");
						info2.duty_name = jsonItem.optString("duty_name");
						info2.d_publish_time = jsonItem.optString("d_publish_time");
						info2.d_status = jsonItem.optString("d_status");
						info2.dis_count = jsonItem.optString("dis_count");
						info2.pra_count = jsonItem.optString("pra_count");
						info2.tran_count = jsonItem.optString("tran_count");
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

	
	
	// 获取easemob账号信息
	public List<BaseInfo> parseEasemobAccountInfo(String result) {
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		// the response carries the account password, so it is not logged
		CMLog.i(TAG,"parseEasemobAccountInfo");
		try {
			JSONObject json = new JSONObject(result);
			EasemobAccountInfo info = new EasemobAccountInfo();
			boolean isSuccess = json.optBoolean("success");
			if (isSuccess) {
				info.error = -1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");
			if (info.error == -1) {
				info.easemobUserId = json.optString("easemobUserId");
				info.easemobUserPwd = json.optString("easemobUserPwd");
				info.username = json.optString("username");
				info.portrait = json.optString("portrait");
				// Only successful responses reach this point, so a failed response leaves the
				// stored account unchanged.
				CurrentUserLoginData.getInstance().saveEasemobAccountInfo(info);//赋值到easemob账号信息
				infoList.add(info);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return infoList;
	}
	
	
	
	// 获取一个Easemob用户以及对应用户信息
	public List<BaseInfo> parseEasemobImUserInfoList(String result) {
		// One item is produced per employs entry, and each repeats the same user, realname and
		// investment fields. With no entries, a single item with hasEmploys false is returned. A
		// failed response gives an empty list.
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG,"parseEasemobImUserInfoList=" + result);
		try {
			JSONObject json = new JSONObject(result);
			EasemobImUserInfo info = new EasemobImUserInfo();
			boolean isSuccess = json.optBoolean("success");
			if (isSuccess) {
				info.error = -1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");
			// dynTotal is read before the success check and then copied onto each employs item.
			info.dynTotal = json.optString("dynTotal");
			if (info.error == -1) {
				JSONObject jsonUserObj = json.optJSONObject("imUser");
				JSONObject jsonRealnameObj = json.optJSONObject("realname");
				JSONObject jsonInvestmentObj = json.optJSONObject("investment");
				JSONArray jsonPageArray = jsonUserObj.optJSONArray("employs");
				if (jsonPageArray != null && jsonPageArray.length() > 0) {
					for (int i = 0; i < jsonPageArray.length(); i++) {
						EasemobImUserInfo info2 = new EasemobImUserInfo();
						JSONObject jsonItem = jsonPageArray.optJSONObject(i);					
						info2.dynTotal = info.dynTotal;
						info2.hasEmploys = true;
						info2.contentEmploys = jsonItem.optString("content");
						info2.dutyNameEmploys = jsonItem.optString("dutyName");
						info2.endTimeEmploys = jsonItem.optString("endTime");
						info2.startTimeEmploys = jsonItem.optString("startTime");
						info2.subjectEmploys = jsonItem.optString("subject");

						info2.easemobUserId = jsonUserObj.optString("easemobUserId");
						info2.userId = jsonUserObj.optString("userId");
						info2.companyname = jsonUserObj.optString("companyname");
						info2.dutyname = jsonUserObj.optString("dutyname");
						info2.username = jsonUserObj.optString("username");
						info2.portrait = jsonUserObj.optString("portrait");
						
						// optString already returns a String, so appending "" leaves the value
						// unchanged; a missing key gives "".
						info2.companyNameRealName = jsonRealnameObj.optString("companyName") + "";
						info2.dutyNameRealName = jsonRealnameObj.optString("dutyName") + "";
						// optInt and optLong give 0 for a missing key, so a missing status or
						// verifyTime becomes "0" rather than an empty string.
						info2.statusRealName = jsonRealnameObj.optInt("status") + "";
						info2.userNameRealName = jsonRealnameObj.optString("userName") + "";
						info2.verifyTimeRealName = jsonRealnameObj.optLong("verifyTime") + "";
						
						info2.certTypeInvestment = jsonInvestmentObj.optInt("certType") + "";
						info2.dutyNameInvestment = jsonInvestmentObj.optString("dutyName") + "";
						info2.introductionInvestment = jsonInvestmentObj.optString("introduction") + "";
						info2.orgNameInvestment = jsonInvestmentObj.optString("orgName") + "";
						info2.statusInvestment = jsonInvestmentObj.optInt("status") + "";
						info2.userNameInvestment = jsonInvestmentObj.optString("userName") + "";
						info2.verifyTimeInvestment = jsonInvestmentObj.optLong("verifyTime") + "";
						info2.error = info.error;
						info2.msg = info.msg;
						infoList.add(info2);
					}
				} else {// employs没有对象数组,出现{}时候
					info.hasEmploys = false;
					info.easemobUserId = jsonUserObj.optString("easemobUserId");
					info.userId = jsonUserObj.optString("userId");
					info.companyname = jsonUserObj.optString("companyname");
					info.dutyname = jsonUserObj.optString("dutyname");
					info.username = jsonUserObj.optString("username");
					info.portrait = jsonUserObj.optString("portrait");
					
					info.companyNameRealName = jsonRealnameObj.optString("companyName") + "";
					info.dutyNameRealName = jsonRealnameObj.optString("dutyName") + "";
					info.statusRealName = jsonRealnameObj.optInt("status") + "";
					info.userNameRealName = jsonRealnameObj.optString("userName") + "";
					info.verifyTimeRealName = jsonRealnameObj.optLong("verifyTime") + "";
					
					info.certTypeInvestment = jsonInvestmentObj.optInt("certType") + "";
					info.dutyNameInvestment = jsonInvestmentObj.optString("dutyName") + "";
					info.introductionInvestment = jsonInvestmentObj.optString("introduction") + "";
					info.orgNameInvestment = jsonInvestmentObj.optString("orgName") + "";
					info.statusInvestment = jsonInvestmentObj.optInt("status") + "";
					info.userNameInvestment = jsonInvestmentObj.optString("userName") + "";
					info.verifyTimeInvestment = jsonInvestmentObj.optLong("verifyTime") + "";
					
					// This overwrites the value set a few lines above with the raw string form, so
					// a missing status gives "" on this path and "0" on the employs path.
					info.statusRealName = jsonRealnameObj.optString("status") + "";
					// The server msg is replaced so callers can show that there are no work
					// records, while error stays -1.
					info.msg = "没有工作记录";
					infoList.add(info);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return infoList;
	}

	
	
	// 获取一个项目和用户对应的一个EasemobInfo
	public BaseInfo parseEasemobInfo(String result) {
		CMLog.i(TAG,"parseEasemobInfo=" + result);
		EaseMobInfo info = new EaseMobInfo();
		try {
			JSONObject json = new JSONObject(result);
			info.easemobUserId = json.optString("easemobUserId");
			info.portrait = json.optString("portrait");
			info.publishname = json.optString("publishname");
			info.projectname = json.optString("projectname");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return info;
	}
}
