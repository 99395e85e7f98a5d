package com.evvinor.pedata.net;

import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.info.GetOtherUserInfoInfo;
import com.evvinor.pedata.info.GetUserInfoInfo;
import com.evvinor.pedata.info.HuanXinContactUserNamesListInfo;
import com.evvinor.pedata.info.InvestFinancingInfo;
import com.evvinor.pedata.info.InvestorApplyAuthenticationInfo;
import com.evvinor.pedata.info.InvestorListInfo;
import com.evvinor.pedata.info.LPListInfo;
import com.evvinor.pedata.info.LianLianOrderInfo;
import com.evvinor.pedata.info.MettingListInfo;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns server JSON responses into lists of BaseInfo subclasses. Throughout, error -1 means
 * success and 1 means failure. Every list item copies the top-level status and message, so a
 * caller can read them from any entry.
 */
public class NetReponseResultParser {

	private static final String TAG = NetReponseResultParser.class
			.getSimpleName();

	public List<BaseInfo> parseGetOtherUserInfo(String result) {
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG, "parseGetUserInfo=" + result);
		try {
			JSONObject json = new JSONObject(result);
			GetOtherUserInfoInfo info = new GetOtherUserInfoInfo();
			boolean isSuccess = json.optBoolean("success");
			if (isSuccess) {
				info.error = 0 - 1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");
			// When the server reports failure nothing is added, so the caller gets an empty list.
			// Only a success response without a "data" array yields a single entry with error 1
			// and a fixed message.
			if (info.error == -1) {
				JSONArray jsonPageArray = json.optJSONArray("data");
				if (jsonPageArray != null) {

					for (int i = 0; i < jsonPageArray.length(); i++) {
						GetOtherUserInfoInfo tmpinfo = new GetOtherUserInfoInfo();
						JSONObject jsonItem = jsonPageArray.optJSONObject(i);
						if (jsonItem != null) {

							JSONArray jsonArray = jsonItem
									.optJSONArray("portrait");
							if (jsonArray != null && jsonArray.length() > 0) {
								// Each portrait entry that has a "file" object overwrites
								// filePath, so the last such entry wins. Entries without one leave
								// the earlier value in place.
								for (int j = 0; j < jsonArray.length(); j++) {
									JSONObject jsonItem2 = jsonArray
											.optJSONObject(j);
									if (jsonItem2 != null
											&& jsonItem2
													.optJSONObject("file") != null) {
										String filePath = jsonItem2
												.optJSONObject("file")
												.optString("filePath");
										CMLog.i(TAG, "filePath=" + filePath);
										tmpinfo.filePath = filePath;
									}

								}
							}

							tmpinfo.username = jsonItem.optString("username");
							tmpinfo.dutyname = jsonItem.optString("dutyname");
							tmpinfo.companyname = jsonItem
									.optString("companyname");

							JSONArray jsonArray2 = jsonItem
									.optJSONArray("userAdditions");
							if (jsonArray2 != null) {
								// Each non-null addition overwrites the names, so only the last
								// one is kept.
								for (int j = 0; j < jsonArray2.length(); j++) {
									JSONObject jsonItem2 = jsonArray2
											.optJSONObject(j);
									if (jsonItem2 != null) {
										tmpinfo.surnameCn = jsonItem2
												.optString("surnameCn");
										tmpinfo.surnameEn = jsonItem2
												.optString("surnameEn");
									}
								}
							}

							JSONArray jsonArray3 = jsonItem
									.optJSONArray("employs");
							if (jsonArray3 != null) {
								// Each employment entry overwrites the previous one's fields, so
								// only the last entry's values survive.
								for (int j = 0; j < jsonArray3.length(); j++) {
									JSONObject jsonItem2 = jsonArray3
											.optJSONObject(j);
									if (jsonItem2 != null) {
										tmpinfo.startTime = jsonItem2
												.optString("startTime");
										tmpinfo.content = jsonItem2
												.optString("content");
										tmpinfo.subject = jsonItem2
												.optString("subject");
										tmpinfo.dutyName = jsonItem2
												.optString("dutyName");
										tmpinfo.endTime = jsonItem2
										        .optString("endTime");
										
									}
								}
							}

						}
						// This also runs when the slot is not an object, so such a slot still
						// produces an item with empty fields.
						tmpinfo.error = info.error;
						tmpinfo.msg = info.msg;
						infoList.add(tmpinfo);
					}

				} else {
					info.error = 1;
					info.msg = "没有记录";
					infoList.add(info);
				}

			}
		} catch (JSONException e) {
			// A payload that is not valid JSON stops parsing here. Whatever was added so far is
			// returned, which may be an empty or a partial list.
			e.printStackTrace();
		}
		return infoList;
	}

	public List<BaseInfo> parseGetUserInfo(String result) {
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG, "parseGetUserInfo=" + result);
		try {
			// Every CRLF pair is removed before parsing, including any inside string values, so
			// text fields come back without those line breaks. A lone "\n" or "\r" is left in
			// place.
			result = result.replace("\r\n", "");
			JSONObject json = new JSONObject(result);
			GetUserInfoInfo info = new GetUserInfoInfo();
			boolean isSuccess = json.optBoolean("success");
			if (isSuccess) {
				info.error = 0 - 1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");
			// showPCapply and dynTotal are top-level values and are repeated on every item below.
			info.showPCaplly = json.optBoolean("showPCapply");
			info.dynTotal = json.optString("dynTotal");
			if (info.error == -1) {
				JSONObject realnameJSONObject = json.optJSONObject("realname");
				JSONObject investmentJSONObject = json
						.optJSONObject("investment");
				JSONArray jsonPageArray = json.optJSONArray("data");
				if (jsonPageArray != null) {

					for (int i = 0; i < jsonPageArray.length(); i++) {
						GetUserInfoInfo tmpinfo = new GetUserInfoInfo();
						tmpinfo.showPCaplly = info.showPCaplly;
						tmpinfo.dynTotal = info.dynTotal;
						JSONObject jsonItem = jsonPageArray.optJSONObject(i);
						if (jsonItem != null) {

							JSONArray jsonArray = jsonItem
									.optJSONArray("portrait");
							if (jsonArray != null && jsonArray.length() > 0) {
								for (int j = 0; j < jsonArray.length(); j++) {
									JSONObject jsonItem2 = jsonArray
											.optJSONObject(j);
									if (jsonItem2 != null
											&& jsonItem2
													.optJSONObject("file") != null) {
										String filePath = jsonItem2
												.optJSONObject("file")
												.optString("filePath");
										CMLog.i(TAG, "filePath=" + filePath);
										tmpinfo.filePath = filePath;
									}

								}
							}

							tmpinfo.username = jsonItem.optString("username");
							tmpinfo.dutyname = jsonItem.optString("dutyname");
							tmpinfo.companyname = jsonItem
									.optString("companyname");
							tmpinfo.mobile = jsonItem.optString("mobile");
							tmpinfo.email = jsonItem.optString("email");

							JSONArray jsonArray2 = jsonItem
									.optJSONArray("userAdditions");
							if (jsonArray2 != null) {
								for (int j = 0; j < jsonArray2.length(); j++) {
									JSONObject jsonItem2 = jsonArray2
											.optJSONObject(j);
									if (jsonItem2 != null) {
										tmpinfo.surnameCn = jsonItem2
												.optString("surnameCn");
										tmpinfo.surnameEn = jsonItem2
												.optString("surnameEn");
										tmpinfo.address = jsonItem2
												.optString("address");
										tmpinfo.station = jsonItem2
												.optString("station");
									}
								}
							}

							// realname and investment are read once from the top level, so every
							// item in "data" gets the same values.
							tmpinfo.companyNameRealName = realnameJSONObject
									.optString("companyName");
							tmpinfo.dutyNameRealName = realnameJSONObject
									.optString("dutyName");
							// optInt and optLong return 0 for a missing key, so an absent status
							// or verifyTime becomes the string "0".
							tmpinfo.statusRealName = realnameJSONObject
									.optInt("status") + "";
							tmpinfo.userNameRealName = realnameJSONObject
									.optString("userName");
							tmpinfo.verifyTimeRealName = realnameJSONObject
									.optLong("verifyTime") + "";

							tmpinfo.certTypeInvestment = investmentJSONObject
									.optInt("certType") + "";
							tmpinfo.dutyNameInvestment = investmentJSONObject
									.optString("dutyName");
							tmpinfo.introductionInvestment = investmentJSONObject
									.optString("introduction");
							tmpinfo.orgNameInvestment = investmentJSONObject
									.optString("orgName");
							tmpinfo.statusInvestment = investmentJSONObject
									.optInt("status") + "";
							tmpinfo.userNameInvestment = investmentJSONObject
									.optString("userName");
							tmpinfo.verifyTimeInvestment = investmentJSONObject
									.optLong("verifyTime") + "";

						}
						// This also runs when the slot is not an object, so such a slot still
						// produces an item carrying only the shared values.
						tmpinfo.error = info.error;
						tmpinfo.msg = info.msg;
						infoList.add(tmpinfo);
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

	/**
	 * Builds one success entry per name, in input order, with duplicates kept. A null or empty
	 * list gives an empty result with no error entry.
	 */
	public List<BaseInfo> parseHuanXinContactUserNamesList(List<String> usernames) {
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		if (usernames != null && usernames.size() > 0) {
			for (String tmp : usernames) {
				HuanXinContactUserNamesListInfo info = new HuanXinContactUserNamesListInfo();
				info.error = -1;
				info.name = tmp;
				infoList.add(info);
			}
		}
		return infoList;
	}

	public List<BaseInfo> parseInvestFinancingList(String result) {
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG, "parseOrgList=" + result);
		try {
			JSONObject json = new JSONObject(result);
			InvestFinancingInfo info = new InvestFinancingInfo();
			boolean isSuccess = json.optBoolean("success");
			if (isSuccess) {
				info.error = 0 - 1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");
			if (info.error == -1) {
				JSONArray jsonPageArray = json.optJSONArray("result");
				if (jsonPageArray != null) {

					for (int i = 0; i < jsonPageArray.length(); i++) {
						InvestFinancingInfo tmpinfo = new InvestFinancingInfo();
						JSONObject jsonItem = jsonPageArray.optJSONObject(i);
						JSONObject jsonItemepNeedRound = jsonItem
								.optJSONObject("epNeedRound");
						JSONObject jsonItemNeedCompanyDistrict = jsonItem
								.optJSONObject("epNeedCompanyDistrict");
						JSONObject jsonItemepNeedIndustry = jsonItem
								.optJSONObject("epNeedIndustry");
						JSONObject jsonItemepNeedCurrency = jsonItem
								.optJSONObject("epNeedCurrency");
						// Publisher fields are set only when that object is present. Otherwise the
						// item keeps the defaults of its epNeedPublisher.
						if (jsonPageArray.optJSONObject(i)
								.optJSONObject("epNeedPublisher") != null) {
							tmpinfo.epNeedPublisher.username = jsonItem
									.optJSONObject("epNeedPublisher").optString("username");
							tmpinfo.epNeedPublisher.dutyname = jsonItem
									.optJSONObject("epNeedPublisher").optString("dutyname");
						}
						// total is the top-level count, repeated on every item.
						tmpinfo.total = json.optInt("total");
						tmpinfo.epNeedId = jsonItem.optString("epNeedId");
						tmpinfo.epNeedCompanyName = jsonItem
								.optString("epNeedCompanyName");
		                // Each dictionary field is set only when its object is present. Otherwise
		                // the sub-object keeps its default values.
		                if (jsonPageArray.optJSONObject(i)
				                .optJSONObject("epNeedRound") != null) {
		                	tmpinfo.epNeedRound.dicNameCn = jsonItemepNeedRound
			                		.optString("dicNameCn");
		                }
		                if (jsonPageArray.optJSONObject(i)
				                .optJSONObject("epNeedCurrency") != null) {
		                	tmpinfo.epNeedCurrency.dicNameCn = jsonItemepNeedCurrency
			                		.optString("dicNameCn");
		                	tmpinfo.epNeedCurrency.dicNameEn = jsonItemepNeedCurrency
				                    .optString("dicNameEn");
		                }
		                tmpinfo.epNeedMoneyMin = jsonItem
				                .optString("epNeedMoneyMin");
		                if (jsonPageArray.optJSONObject(i)
				                .optJSONObject("epNeedCompanyDistrict") != null) {
		                	tmpinfo.epNeedCompanyDistrict.dicNameCn = jsonItemNeedCompanyDistrict
			                		.optString("dicNameCn");
		                }
		                if (jsonPageArray.optJSONObject(i)
				                .optJSONObject("epNeedIndustry") != null) {
		                	tmpinfo.epNeedIndustry.dicNameCn = jsonItemepNeedIndustry
			                		.optString("dicNameCn");
		                }
		                tmpinfo.epNeedUseFunds = jsonItem
				                .optString("epNeedUseFunds");
		                tmpinfo.epNeedProjectName = jsonItem
				                .optString("epNeedProjectName");
		                tmpinfo.epNeedDate = jsonItem
				                .optString("epNeedDate");
		                tmpinfo.epNeedLightSpot = jsonItem
				                .optString("epNeedLightSpot");
		                tmpinfo.epNeedContact = jsonItem
				                .optString("epNeedContact");
		                tmpinfo.epNeedStatus = jsonItem
				                .optInt("epNeedStatus");
		                tmpinfo.epNeedLogo = jsonItem
				                .optString("epNeedLogo");
		                tmpinfo.setupDate = jsonItem
				                .optString("setupDate");
						// Empty tag strings are dropped, so the list can be shorter than the
						// array. tags stays unset when the key is absent or is not an array.
						if (jsonItem.has("tags")) {
							JSONArray tagsArray = jsonItem.optJSONArray("tags");
							if (tagsArray != null) {
								List<String> list = new ArrayList<String>();
								String tmpstring = "";
								for (int j = 0; j < tagsArray.length(); j++) {
									tmpstring = (String) tagsArray.get(j);
									if (CMTextUtils.isNotEmpty(tmpstring)) {
										list.add(tmpstring);
									}
								}
								tmpinfo.tags = list;
							}
						}

						if (jsonItem.has("support")) {
							JSONArray supportArray = jsonItem
									.optJSONArray("support");
							if (supportArray.length() != 0) {
								JSONObject tmpJsonObject = null;
								// Each support entry overwrites the previous values, so the last
								// entry wins. verifyDesc is written only when the key is present,
								// so an earlier entry's value can survive.
								for (int ii = 0; ii < supportArray.length(); ii++) {
									tmpJsonObject = supportArray
											.optJSONObject(ii);
									if (tmpJsonObject.has("verifyDesc")) {
										tmpinfo.support.verifyDesc = tmpJsonObject
												.optString("verifyDesc");
									}
									tmpinfo.support.epEmployeeAmount = tmpJsonObject
											.optString("epEmployeeAmount");
									tmpinfo.support.epWebsite = tmpJsonObject
											.optString("epWebsite");
									tmpinfo.support.itjuziCompanyId = tmpJsonObject
											.optString("itjuziCompanyId");
									tmpinfo.support.qccCompanyId = tmpJsonObject
											.optString("qccCompanyId");
									tmpinfo.support.needBp = tmpJsonObject
											.optInt("needBp");
									tmpinfo.support.needFa = tmpJsonObject
											.optInt("needFa");
								}
							}
						}
						// Every item carries the top-level status, so a caller can check the first
						// entry alone.
						tmpinfo.error = info.error;
						tmpinfo.msg = info.msg;
						infoList.add(tmpinfo);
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

	public List<BaseInfo> parseInvestorAuthentication(String result) {
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG, "parseInvestorAuthentication=" + result);
		try {
			JSONObject json = new JSONObject(result);
			InvestorApplyAuthenticationInfo info = new InvestorApplyAuthenticationInfo();
			boolean isSuccess = json.optBoolean("success");
			if (isSuccess) {
				info.error = 0 - 1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");
			// The server message is replaced by a fixed text in both branches. Only the success
			// object is added, so a failed save reaches the caller as an empty list, not as an
			// entry with error 1.
			if (info.error == -1) {
				info.msg = "保存成功";
				infoList.add(info);
			} else {
				// The failure object is not added to the list, so this message is never seen by
				// the caller.
				info.msg = "保存失败";
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return infoList;
	}

	public List<BaseInfo> parseInvestorList(String result) {
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG, "parseInvestorList=" + result);
		try {
			JSONObject json = new JSONObject(result);
			InvestorListInfo info = new InvestorListInfo();
			boolean isSuccess = json.optBoolean("success");
			if (isSuccess) {
				info.error = 0 - 1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");
			if (info.error == -1) {
				JSONArray jsonPageArray = json.optJSONArray("result");
				if (jsonPageArray != null) {

					for (int i = 0; i < jsonPageArray.length(); i++) {
						InvestorListInfo tmpinfo = new InvestorListInfo();
						JSONObject jsonItem = jsonPageArray.optJSONObject(i);
						tmpinfo.personNameCn = jsonItem
						        .optString("personNameCn");
						tmpinfo.personUpdatetime = jsonItem
						        .optString("personUpdatetime");
						tmpinfo.encodePersonId = jsonItem
								.optString("encodePersonId");
						// Every item carries the top-level status and message.
						tmpinfo.error = info.error;
						tmpinfo.msg = info.msg;
						infoList.add(tmpinfo);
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

	public List<BaseInfo> parseLLpayUnifiedorder(String result) {
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG, "parseLLpayUnifiedorder=" + result);
		try {
			JSONObject json = new JSONObject(result.trim());
			LianLianOrderInfo info = new LianLianOrderInfo();
			boolean isSuccess = json.optBoolean("success");
			if (isSuccess) {
				info.error = 0 - 1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");
			if (info.error == -1) {
				JSONObject jsonItem = json.optJSONObject("data");
				if (jsonItem != null) {
					LianLianOrderInfo tmpinfo = new LianLianOrderInfo();
					// The whole "data" object is passed on unparsed, so the caller reads its keys
					// directly. At most one item is ever returned.
					tmpinfo.jsonObject = jsonItem;
					tmpinfo.error = info.error;
					tmpinfo.msg = info.msg;
					infoList.add(tmpinfo);
				} else {
					// A success response without a "data" object is reported as a failure with a
					// fixed message.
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

	public List<BaseInfo> parseLPList(String result) {
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG, "parseLPList=" + result);
		try {
			JSONObject json = new JSONObject(result);
			LPListInfo info = new LPListInfo();
			boolean isSuccess = json.optBoolean("success");
			if (isSuccess) {
				info.error = 0 - 1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");
			if (info.error == -1) {
				JSONArray jsonPageArray = json.optJSONArray("result");
				if (jsonPageArray != null) {

					for (int i = 0; i < jsonPageArray.length(); i++) {
						LPListInfo tmpinfo = new LPListInfo();
						JSONObject jsonItem = jsonPageArray.optJSONObject(i);
						tmpinfo.lpNameCn = jsonItem
						        .optString("lpNameCn");
						tmpinfo.lpShortnameCn = jsonItem
						        .optString("lpShortnameCn");
						tmpinfo.encodeLpId = jsonItem
								.optString("encodeLpId");
						tmpinfo.error = info.error;
						tmpinfo.msg = info.msg;
						infoList.add(tmpinfo);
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

	public List<BaseInfo> parseMettingList(String result) {
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG, "parseMettingList=" + result);
		try {
			JSONObject json = new JSONObject(result);
			MettingListInfo info = new MettingListInfo();
			boolean isSuccess = json.optBoolean("success");
			if (isSuccess) {
				info.error = 0 - 1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");
			// total is also stored on the top-level object, but that object reaches the caller
			// only in the no-data case below.
			info.total = json.optInt("total");
			if (info.error == -1) {
				JSONArray jsonPageArray = json.optJSONArray("data");
				if (jsonPageArray != null) {

					for (int i = 0; i < jsonPageArray.length(); i++) {
						MettingListInfo tmpinfo = new MettingListInfo();
						JSONObject jsonItem = jsonPageArray.optJSONObject(i);
						// Each meeting repeats the top-level total, so paging can be read from any
						// entry.
						tmpinfo.total = json.optInt("total");
						tmpinfo.meetingId = jsonItem.optString("meetingId");
						tmpinfo.meetingNameCn = jsonItem
								.optString("meetingNameCn");
						tmpinfo.meetingOrganizerCn = jsonItem
								.optString("meetingOrganizerCn");
						tmpinfo.meetingStartDate = jsonItem
								.optString("meetingStartDate");
						tmpinfo.meetingEndDate = jsonItem
								.optString("meetingEndDate");
						tmpinfo.meetingWeb = jsonItem.optString("meetingWeb");
						tmpinfo.meetingAddressCn = jsonItem
								.optString("meetingAddressCn");
						tmpinfo.meetingLogoUrl = jsonItem
								.optString("meetingLogoUrl");
						tmpinfo.error = info.error;
						tmpinfo.msg = info.msg;
						infoList.add(tmpinfo);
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
