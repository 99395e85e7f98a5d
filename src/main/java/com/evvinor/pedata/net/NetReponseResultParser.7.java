package com.evvinor.pedata.net;

import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.info.DynamicFriendDynListInfo;
import com.evvinor.pedata.info.FundGovermentListInfo;
import com.evvinor.pedata.info.FundListInfo;
import com.evvinor.pedata.info.GetAutonymAuthenticationInfo;
import com.evvinor.pedata.info.GetInvestorAuthenticationInfo;
import com.evvinor.pedata.info.TimelineInnerImageInfo;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns server JSON responses into BaseInfo lists. In every parser, error -1 means the envelope's
 * "success" was true and 1 means it was false or no record was found. Items copy error and msg
 * from the envelope so callers can check any element.
 */
public class NetReponseResultParser {

	private static final String TAG = NetReponseResultParser.class
			.getSimpleName();

	/**
	 * 朋友圈 获取动态的详情
	 */
	public List<BaseInfo> parseFriendDynamicDetailInfo(String result) {
		// The list is returned even when parsing throws JSONException, so callers receive an empty
		// or partly filled list rather than an exception.
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG, "parseFriendDynamicDetailInfo=" + result);
		try {
			JSONObject json = new JSONObject(result);
			/*
			 * 公共代码段
			 */
			DynamicFriendDynListInfo info = new DynamicFriendDynListInfo();
			boolean isSuccess = json.optBoolean("success");
			if (isSuccess) {
				info.error = -1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");
			// Unlike the list parser, a failed envelope here still yields one item carrying error
			// 1 and the server msg replaced by the fixed text below.
			if (info.error == -1) {
				// In the detail response "data" is a single object, not an array as in the list
				// response.
				JSONObject jsonItem = json.optJSONObject("data");

				DynamicFriendDynListInfo info2 = new DynamicFriendDynListInfo();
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

				// 普通图片列表计算
				JSONArray jsonPageArrayImg = jsonItem.optJSONArray("dyn_img");

				// Entries with an empty file_path are skipped. For example, three entries with one
				// empty path give a list of two. When the array has no entries the field is never
				// assigned.
				if (jsonPageArrayImg.length() > 0) {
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

				// 拇指列表计算
				JSONArray jsonPageArrayImgMini = jsonItem
						.optJSONArray("dyn_mini_img");

				if (jsonPageArrayImgMini.length() > 0) {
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

				// 如果转发，则过滤下，d_status:"转发"

				// 转发网络请求代码段
				if (info2.d_status.equals("\u8f6c\u53d1")) {

					if (jsonItem.has("d_id_s")) {
						info2.d_id_s = jsonItem.optString("d_id_s");
						info2.d_content_s = jsonItem.optString("d_content_s");
						info2.video_web_url_s = jsonItem
								.optString("video_web_url_s");
						info2.inner_url_s = jsonItem.optString("inner_url_s");
						info2.inner_title_s = jsonItem
								.optString("inner_title_s");
						info2.user_id_s = jsonItem.optString("user_id_s");
						info2.easemobUserId_s = jsonItem
								.optString("easemobUserId_s");
						info2.user_name_s = jsonItem.optString("user_name_s");
						info2.portrait_url_s = jsonItem
								.optString("portrait_url_s");
						info2.duty_name_s = jsonItem.optString("duty_name_s");
						info2.d_publish_time_s = jsonItem
								.optString("d_publish_time_s");
						info2.d_status_s = jsonItem.optString("d_status_s");

						// 普通图片列表计算
						JSONArray jsonPageArrayImgFriend = jsonItem
								.optJSONArray("dyn_img_s");

						if (jsonPageArrayImgFriend.length() > 0) {
							List<BaseInfo> imgList = new ArrayList<BaseInfo>();
							for (int j = 0; j < jsonPageArrayImgFriend.length(); j++) {
								JSONObject imgObject = jsonPageArrayImgFriend
										.optJSONObject(j);
								String path = imgObject.optString("file_path");
								if (CMTextUtils.isNotEmpty(path)) {
									TimelineInnerImageInfo tmpInfo = new TimelineInnerImageInfo();
									tmpInfo.file_path = path;
									imgList.add(tmpInfo);
								}
								info2.dyn_img_list_s = imgList;
							}
						}

						// 拇指列表计算
						JSONArray jsonPageArrayImgMiniFriend = jsonItem
								.optJSONArray("dyn_mini_img_s");

						if (jsonPageArrayImgMiniFriend.length() > 0) {
							List<BaseInfo> imgList = new ArrayList<BaseInfo>();
							for (int j = 0; j < jsonPageArrayImgMiniFriend.length(); j++) {
								JSONObject imgObject = jsonPageArrayImgMiniFriend.optJSONObject(j);
								String path = imgObject.optString("file_path");
								if (CMTextUtils.isNotEmpty(path)) {
									TimelineInnerImageInfo tmpInfo = new TimelineInnerImageInfo();
									tmpInfo.file_path = path;
									imgList.add(tmpInfo);
								}
								info2.dyn_mini_img_list_s = imgList;
							}
						}

					}

				}

				// Copied last so the detail item reports the envelope's success state and message.
				info2.error = info.error;
				info2.msg = info.msg;

				infoList.add(info2);

			} else {
				info.error = 1;
				info.msg = "\u6ca1\u6709\u8bb0\u5f55";
				infoList.add(info);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return infoList;
	}

	/**
	 * 朋友圈 获取动态
	 */
	public List<BaseInfo> parseFriendDynamicDynListInfo(String result) {
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG, "parseFriendDynamicDynListInfo=" + result);
		try {
			JSONObject json = new JSONObject(result);
			/*
			 * 公共代码段
			 */
			DynamicFriendDynListInfo info = new DynamicFriendDynListInfo();
			boolean isSuccess = json.optBoolean("success");
			if (isSuccess) {
				info.error = -1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");
			// When success is false nothing is added and the list comes back empty; only a missing
			// "data" array produces a placeholder item.
			if (info.error == -1) {

				JSONArray jsonPageArray = json.optJSONArray("data");
				if (jsonPageArray != null) {
					for (int i = 0; i < jsonPageArray.length(); i++) {

						/*
						 * 公共网络请求代码段
						 */

						DynamicFriendDynListInfo info2 = new DynamicFriendDynListInfo();

						JSONObject jsonItem = jsonPageArray.optJSONObject(i);

						// total comes from the envelope, not the item, so every item in the page
						// carries the same count.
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

						// 普通图片列表计算
						JSONArray jsonPageArrayImg = jsonItem.optJSONArray("dyn_img");

						// Images with an empty file_path are dropped. An empty array leaves
						// dyn_img_list unassigned rather than setting it to an empty list.
						if (jsonPageArrayImg.length() > 0) {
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

						// 拇指列表计算
						JSONArray jsonPageArrayImgMini = jsonItem
								.optJSONArray("dyn_mini_img");

						if (jsonPageArrayImgMini.length() > 0) {
							List<BaseInfo> imgList = new ArrayList<BaseInfo>();
							for (int j = 0; j < jsonPageArrayImgMini
									.length(); j++) {
								JSONObject imgObject = jsonPageArrayImgMini
										.optJSONObject(j);
								String path = imgObject.optString("file_path");
								if (CMTextUtils.isNotEmpty(path)) {
									TimelineInnerImageInfo tmpInfo = new TimelineInnerImageInfo();
									tmpInfo.file_path = path;
									imgList.add(tmpInfo);
								}
								info2.dyn_mini_img_list = imgList;
							}
						}

						// 如果转发，则过滤下，d_status:"转发"

						// 转发网络请求代码段
						if (info2.d_status.equals("\u8f6c\u53d1")) {

							// The *_s fields describe the forwarded original post; if "d_id_s" is
							// absent they keep their defaults even for a forwarded item.
							if (jsonItem.has("d_id_s")) {
								info2.d_id_s = jsonItem.optString("d_id_s");
								info2.d_content_s = jsonItem.optString("d_content_s");
								info2.video_web_url_s = jsonItem.optString("video_web_url_s");
								info2.inner_url_s = jsonItem.optString("inner_url_s");
								info2.inner_title_s = jsonItem.optString("inner_title_s");
								info2.user_id_s = jsonItem.optString("user_id_s");
								info2.user_name_s = jsonItem.optString("user_name_s");
								info2.portrait_url_s = jsonItem.optString("portrait_url_s");
								info2.duty_name_s = jsonItem.optString("duty_name_s");
								info2.d_publish_time_s = jsonItem.optString("d_publish_time_s");
								info2.d_status_s = jsonItem.optString("d_status_s");

								// 普通图片列表计算
								JSONArray jsonPageArrayImgFriend = jsonItem
										.optJSONArray("dyn_img_s");

								if (jsonPageArrayImgFriend.length() > 0) {
									List<BaseInfo> imgList = new ArrayList<BaseInfo>();
									for (int j = 0; j < jsonPageArrayImgFriend.length(); j++) {
										JSONObject imgObject = jsonPageArrayImgFriend.optJSONObject(j);
										String path = imgObject.optString("file_path");
										if (CMTextUtils.isNotEmpty(path)) {
											TimelineInnerImageInfo tmpInfo = new TimelineInnerImageInfo();
											tmpInfo.file_path = path;
											imgList.add(tmpInfo);
										}
										info2.dyn_img_list_s = imgList;
									}
								}

								// 拇指列表计算
								JSONArray jsonPageArrayImgMiniFriend = jsonItem
										.optJSONArray("dyn_mini_img_s");

								if (jsonPageArrayImgMiniFriend.length() > 0) {
									List<BaseInfo> imgList = new ArrayList<BaseInfo>();
									for (int j = 0; j < jsonPageArrayImgMiniFriend
											.length(); j++) {
										JSONObject imgObject = jsonPageArrayImgMiniFriend
												.optJSONObject(j);
										String path = imgObject
												.optString("file_path");
										if (CMTextUtils.isNotEmpty(path)) {
											TimelineInnerImageInfo tmpInfo = new TimelineInnerImageInfo();
											tmpInfo.file_path = path;
											imgList.add(tmpInfo);
										}
										info2.dyn_mini_img_list_s = imgList;
									}
								}

							}

						}

						// Each item repeats the envelope's error and msg so that any element can
						// be checked for success.
						info2.error = info.error;
						info2.msg = info.msg;
						infoList.add(info2);
					}
				} else {
					info.error = 1;
					info.msg = "\u6ca1\u6709\u8bb0\u5f55";
					infoList.add(info);
				}

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return infoList;
	}

	/**
	 * 政府基金库
	 */
	public List<BaseInfo> parseFundGovermentList(String result) {
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG, "parseFundGovermentList=" + result);
		try {
			JSONObject json = new JSONObject(result);
			/*
			 * 公共代码段
			 */
			FundGovermentListInfo info = new FundGovermentListInfo();
			boolean isSuccess = json.optBoolean("success");
			if (isSuccess) {
				info.error = -1;
			} else {
				info.error = 1;
			}

			info.msg = json.optString("msg");
			// The envelope total is stored on the placeholder too, so a "no record" result still
			// reports the server's count.
			info.total = json.optInt("total");
			if (info.error == -1) {

				JSONArray jsonPageArray = json.optJSONArray("result");
				// A missing or non-array "result" gives one placeholder item with error 1. An
				// empty array gives an empty list.
				if (jsonPageArray != null) {
					for (int i = 0; i < jsonPageArray.length(); i++) {
						/*
						 * 公共网络请求代码段
						 */

						FundGovermentListInfo info2 = new FundGovermentListInfo();

						JSONObject jsonItem = jsonPageArray.optJSONObject(i);

						info2.total = json.optInt("total");
						info2.fundId = jsonItem.optString("fundId");
						info2.fundNameCn = jsonItem.optString("fundNameCn");
						info2.fundShortnameCn = jsonItem
								.optString("fundShortnameCn");
						info2.fundSetupDate = jsonItem
								.optString("fundSetupDate");
						info2.fundType = jsonItem.optString("fundType");
						info2.fundSponsorNameCn = jsonItem.optString("fundSponsorNameCn");
						info2.manageName = jsonItem.optString("manageName");
						info2.goalMoney = jsonItem.optString("goalMoney");

						info2.error = info.error;
						info2.msg = info.msg;
						// Every item ends up with the envelope total, the same value read from
						// "total" above.
						info2.total = info.total;
						infoList.add(info2);
					}
				} else {
					info.error = 1;
					info.msg = "\u6ca1\u6709\u8bb0\u5f55";
					infoList.add(info);
				}

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return infoList;
	}
	
	/**
	 * 基金库
	 */
	public List<BaseInfo> parseFundList(String result) {
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG, "parseOrgList=" + result);
		try {
			JSONObject json = new JSONObject(result);
			/*
			 * 公共代码段
			 */
			FundListInfo info = new FundListInfo();
			boolean isSuccess = json.optBoolean("success");
			if (isSuccess) {
				info.error = -1;
			} else {
				info.error = 1;
			}

			info.msg = json.optString("msg");
			info.total = json.optInt("total");
			// Items are read from "result" here, not "data" as in the dynamic parsers.
			if (info.error == -1) {

				JSONArray jsonPageArray = json.optJSONArray("result");
				if (jsonPageArray != null) {
					for (int i = 0; i < jsonPageArray.length(); i++) {
						/*
						 * 公共网络请求代码段
						 */

						FundListInfo info2 = new FundListInfo();

						JSONObject jsonItem = jsonPageArray.optJSONObject(i);

						info2.total = json.optInt("total");

						info2.fundId = jsonItem.optString("fundId");
						info2.fundNameCn = jsonItem.optString("fundNameCn");
						info2.fundShortnameCn = jsonItem.optString("fundShortnameCn");
						info2.fundSetupDate = jsonItem.optString("fundSetupDate");
						info2.fundHeadquartersPlace = jsonItem.optString("fundHeadquartersPlace");
						info2.fundDisplayTime = jsonItem.optString("fundDisplayTime");
						info2.fundDisplayStatus = jsonItem.optString("fundDisplayStatus");
						info2.fundType = jsonItem.optString("fundType");
						info2.fundOrganizationType = jsonItem.optString("fundOrganizationType");
						info2.fundCapitalType = jsonItem.optString("fundCapitalType");
						info2.fundRaiseStatus = jsonItem.optString("fundRaiseStatus");
						info2.manageOrgName = jsonItem.optString("manageOrgName");
						info2.manageOrgId = jsonItem.optString("manageOrgId");
						info2.fundRaiseMoney = jsonItem.optString("fundRaiseMoney");
						info2.fundRaiseMoneyCurrency = jsonItem.optString("fundRaiseMoneyCurrency");
						
						info2.error = info.error;
						info2.msg = info.msg;
						info2.total = info.total;
						infoList.add(info2);
					}
				} else {
					info.error = 1;
					info.msg = "\u6ca1\u6709\u8bb0\u5f55";
					infoList.add(info);
				}

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return infoList;
	}

	/**
	 * 查询实名认证结果
	 */
	public List<BaseInfo> parseGetAutonymAuthentication(String result) {
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG, "parseGetAutonymAuthentication=" + result);
		try {
			JSONObject json = new JSONObject(result);
			/*
			 * 公共代码段
			 */
			GetAutonymAuthenticationInfo info = new GetAutonymAuthenticationInfo();
			boolean isSuccess = json.optBoolean("success");
			if (isSuccess) {
				info.error = -1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");
			// When success is false nothing is added, so the caller gets an empty list rather than
			// an item with error 1.
			if (info.error == -1) {

				// "data"里没有status时记为-1

				JSONObject jsonItem = json.optJSONObject("data");
				if (jsonItem != null) {

					GetAutonymAuthenticationInfo info2 = new GetAutonymAuthenticationInfo();

					info2.verifyDesc = jsonItem.optString("verifyDesc");
					// optLong returns 0 when the key is missing, so the string is "0" in that
					// case; a value of 1500000000000 becomes "1500000000000".
					info2.verifyTime = jsonItem.optLong("verifyTime") + "";
					// optInt alone would give 0 for a missing key, which cannot be told apart from
					// a real status of 0, so a missing status is recorded as -1 instead.
					if(jsonItem.has("status")){
						info2.status = jsonItem.optInt("status");
					}else{
						info2.status = -1;
					}

					info2.error = info.error;
					info2.msg = info.msg;

					infoList.add(info2);
				} else {

					info.error = 1;
					info.msg = "\u6ca1\u6709\u8bb0\u5f55";
					infoList.add(info);

				}

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return infoList;
	}

	/**
	 * 查询投资人认证结果
	 */
	public List<BaseInfo> parseGetInvestorAuthentication(String result) {
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG, "parseGetInvestorAuthentication=" + result);
		try {
			JSONObject json = new JSONObject(result);
			/*
			 * 公共代码段
			 */
			GetInvestorAuthenticationInfo info = new GetInvestorAuthenticationInfo();
			boolean isSuccess = json.optBoolean("success");
			if (isSuccess) {
				info.error = -1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");
			// Unlike the real-name parser, a failed envelope or a missing "data" key still yields
			// one placeholder item with error 1, so this method never returns an empty list unless
			// the JSON itself fails to parse.
			if (info.error == -1 && json.has("data")) {

				// "data"里没有status时记为-1

				JSONObject jsonItem = json.optJSONObject("data");
				// "data" can be present but not an object, for example JSON null; optJSONObject
				// then returns null and this falls to the placeholder branch.
				if (jsonItem != null) {

					GetInvestorAuthenticationInfo info2 = new GetInvestorAuthenticationInfo();

					// A missing status becomes -1 rather than optInt's default of 0, so callers
					// can tell "no status" from a status of 0.
					if(jsonItem.has("status")){
						info2.status = jsonItem.optInt("status");
					}else{
						info2.status = -1;
					}
					
					info2.verifyDesc = jsonItem.optString("verifyDesc");
					info2.certType = jsonItem.optInt("certType");
					// A missing verifyTime yields "0", since optLong defaults to 0 before the
					// string concatenation.
					info2.verifyTime = jsonItem.optLong("verifyTime") + "";
					info2.error = info.error;
					info2.msg = info.msg;

					infoList.add(info2);
				} else {

					info.error = 1;
					info.msg = "\u6ca1\u6709\u8bb0\u5f55";
					infoList.add(info);

				}

			} else {

				info.error = 1;
				info.msg = "\u6ca1\u6709\u8bb0\u5f55";
				infoList.add(info);

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return infoList;
	}

}
