/*
 * Static helpers that turn raw server strings into display text and routing keys for detail
 * screens. One group maps route-like strings to ACTION_NAME_TYPE_* keys, and another maps those
 * routes or keys to Chinese titles and labels. Each of these walks a fixed if/else chain where the
 * first matching branch wins and non-empty input with no match comes back unchanged. The money
 * formatters scale a numeric string into 万, 百万, 千万 or 亿 units and use getMoneyValueFromBigDecimal
 * for two decimals and grouping; getMoneyFormat and getMoneyFormatForMillion then pass the result
 * through string0ToNoCompany so zero shows as 未披露. The friend-request helpers write and read one
 * JSON payload keyed by Kaddreason, Knickname and Kheadimage, and the class keeps no state beyond
 * its log tag.
 */
package com.evvinor.pedata.util;

import android.text.TextUtils;
import android.webkit.URLUtil;

import com.android.common.util.CMLog;
import com.android.common.util.CMRegFormat;
import com.android.common.util.CMTextUtils;
import com.easemob.chatuidemo.domain.User;
import com.easemob.util.HanziToPinyin;
import com.evvinor.pedata.data.CurrentUserLoginData;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

public class StringFormatUtil {

	private final static String TAG = "StringFormatUtil";

	/**
	 * Truncates to the first 11 characters plus "..." only when the text is longer than 11, so a
	 * 12-character string becomes 14 characters and an 11-character one is kept as is; empty or
	 * null input gives "".
	 */
	public static String get11String(String string){

		String str = "";
		if (!CMTextUtils.isEmpty(string)) {
			str = string;
			if (string.length() > 11) {
				str = string.substring(0, 11) + "...";
			}
		}
		return str;
	}

	/**
	 * Matches by substring, not equality, so a full route such as ".../openFundDetailView?id=..."
	 * still maps to ACTION_NAME_TYPE_FUND; the first branch whose key is contained wins, and text
	 * with no match is returned as given. A null argument throws NullPointerException.
	 */
	public static String getBannerDetailType(String detailType) {
		if(detailType.contains("openEventDetail/invest")){
			detailType = "ACTION_NAME_TYPE_INVEST";
		} else if(detailType.contains("openEventDetail/ipo")){
			detailType = "ACTION_NAME_TYPE_IPO";
		} else if(detailType.contains("openEventDetail/ma")){
			detailType = "ACTION_NAME_TYPE_MA";
		} else if(detailType.contains("openEventDetail/exit")){
			detailType = "ACTION_NAME_TYPE_EXIT";
		}else if(detailType.contains("openOrgDetailView")){
			detailType = "ACTION_NAME_TYPE_ORG";
		}else if(detailType.contains("openFundDetailView")){
			detailType = "ACTION_NAME_TYPE_FUND";

		} else if(detailType.contains("openITCompanyDetail")){
			detailType = "ACTION_NAME_TYPE_ITCOMPANY";

		}
		else if(detailType.contains("openITCompanyDetail")){
			detailType = "ACTION_NAME_TYPE_PROJECT";
		}
			else if(detailType.contains("openAppInfoDetail")){
			detailType = "ACTION_NAME_TYPE_APP";
		}else if(detailType.contains("QccCompanyDetail")){
			detailType = "ACTION_NAME_TYPE_QCC";
		}else if(detailType.contains("openEpDetailView")){
			detailType = "ACTION_NAME_TYPE_EP";
		}else if(detailType.contains("openPersonDetail")){
			detailType = "ACTION_NAME_TYPE_PERSON";
		}else if(detailType.contains("openLpDetailView")){
			detailType = "ACTION_NAME_TYPE_LP";
		}else if(detailType.contains("openSpDetailView")){
			detailType = "ACTION_NAME_TYPE_SP";
		} else if(detailType.contains("openITInvest")){
			detailType = "ACTION_NAME_TYPE_ITJUZI_INVEST";
		}
		return detailType;
	}

	/**
	 * Empty or null type yields the generic title 详情, while a non-empty type with no matching key
	 * is returned itself as the title. Branches are tested in order with contains, so a type
	 * holding several keys gets the title of the earliest one.
	 */
	public static String getDetailTitleByType(String type) {
		String title = "详情";

		if (!CMTextUtils.isEmpty(type)) {
			title = type;
			CMLog.i(TAG, "getDetailTitleByType type=" + type);
			if (type.contains("openEpNeedDetailView")) {
				title = "融资需求";
			} else if (type.contains("openProjectView")) {
				title = "项目详情";
			} else if (type.contains("openOrgbasicView")) {
				title = "企业信息";
			} else if (type.contains("openOrgbasicBaseInfoView")) {
				title = "基本信息";
			}else if(type.contains("openOrgbasicRegInfoView")){
				title = "工商信息";
			}else if(type.contains("openOrgbasicEventInfoView")){
				title = "融资投资信息";
			}else if(type.contains("openOrgbasicLawInfoView")){
				title = "法律诉讼信息";
			}else if(type.contains("openOrgbasicFundInfoView")){
				title = "基金管理信息";
			}else if(type.contains("openOrgbasicDealInfoView")){
				title = "经营分析信息";
			}else if(type.contains("openOrgbasicProjectInfoView")){
				title = "项目产品信息";
			}else if(type.contains("openOrgbasicNewsInfoView")){
				title = "榜单新闻信息";
			} else if (type.contains("openEventDetail/invest")) {
				title = "投资详情";
			} else if (type.contains("openEventDetail/ipo")) {
				title = "上市详情";
			} else if (type.contains("openEventDetail/ma")) {
				title = "并购详情";
			} else if (type.contains("openEventDetail/exit")) {
				title = "退出详情";
			} else if (type.contains("openOrgDetailView")) {
				title = "机构详情";
			} else if (type.contains("openFundDetailView")) {
				title = "基金详情";
			} else if (type.contains("openITCompanyDetail")) {
				title = "项目详情";
			} else if (type.contains("openAppInfoDetail")) {
				title = "App详情";
			} else if (type.contains("QccCompanyDetail")) {
				title = "企业详情";
			} else if (type.contains("openEpDetailView")) {
				title = "企业详情";
			}else if(type.contains("openPersonDetail")){
				title = "投资人详情";
			}
			else if (type.contains("openLpDetailView")) {
				title = "LP详情";
			}
			else if (type.contains("openSpDetailView")) {
				title = "中介机构详情";

			} else if (type.contains("openITInvest")) {
				title = "投资详情";
			}else if (type.contains("MonReportFund")) {
				title = "基金专题";

			} else if (type.contains("MonReportInvest")) {
				title = "投资专题";
			}else if (type.contains("MonReportIPO")) {
				title = "上市专题";
			}else if (type.contains("MonReportMa")) {
				title = "并购专题";
			}else if (type.contains("MonReportNeed")) {
				title = "新三板专题";
			}else if (type.contains("P2PTopic")) {
				title = "P2P专题";
			}
			CMLog.i(TAG, "getDetailTitleByType parsed type=" + title);
		}
		return title;
	}

	/**
	 * Keys here are short fragments such as "invest", "ipo" and "ma" tested with a case-sensitive
	 * contains, so any text that includes those letters is claimed by the earliest such branch
	 * before the longer view names below are tried. Input with no match is returned unchanged;
	 * null throws NullPointerException.
	 */
	public static String getDetailType(String detailType) {
		if(detailType.contains("itjuzi")){
			detailType = "ACTION_NAME_TYPE_PROJECT";
		}else if(detailType.contains("invest")){
			detailType = "ACTION_NAME_TYPE_INVEST";
		} else if(detailType.contains("ipo")){
			detailType = "ACTION_NAME_TYPE_IPO";
		} else if(detailType.contains("ma")){
			detailType = "ACTION_NAME_TYPE_MA";
		} else if(detailType.contains("exit")){
			detailType = "ACTION_NAME_TYPE_EXIT";
		}else if(detailType.contains("openOrgDetailView")){
			detailType = "ACTION_NAME_TYPE_ORG";
		}else if(detailType.contains("openFundDetailView")){
			detailType = "ACTION_NAME_TYPE_FUND";
		} 		else if(detailType.contains("openITCompanyDetail")) {
			detailType = "ACTION_NAME_TYPE_PROJECT";
		}
		else if(detailType.contains("openAppInfoDetail")) {
		detailType = "ACTION_NAME_TYPE_APP";

	}else if(detailType.contains("openLpDetailView")){
			detailType = "ACTION_NAME_TYPE_LP";
		}else if(detailType.contains("openSpDetailView")){
			detailType = "ACTION_NAME_TYPE_SP";

		} else if(detailType.contains("openITCompanyDetail")){
			detailType = "ACTION_NAME_TYPE_ITCOMPANY";

		}else if(detailType.contains("openITInvest")){
			detailType = "ACTION_NAME_TYPE_ITJUZI_INVEST";
		}else if(detailType.contains("QccCompanyDetail")){
			detailType = "ACTION_NAME_TYPE_QCC";
		}

		else if(detailType.contains("openPersonDetail")){
			detailType = "ACTION_NAME_TYPE_PERSON";

		}
		return detailType;
	}

	/**
	 * Uses exact equals, so it expects the ACTION_NAME_TYPE_* keys produced by the mappers above
	 * and turns them into short labels. Keys without a branch here, such as
	 * ACTION_NAME_TYPE_ITCOMPANY or ACTION_NAME_TYPE_ITJUZI_INVEST, come back unchanged.
	 */
	public static String getDetailTypeCollect(String detailType) {
		if(detailType.equals("ACTION_NAME_TYPE_INVEST")){
			detailType = "投资";
		} else if(detailType.equals("ACTION_NAME_TYPE_IPO")){
			detailType = "上市";
		}else if(detailType.equals("ACTION_NAME_TYPE_EXIT")){
			detailType = "退出";

		} else if(detailType.equals("ACTION_NAME_TYPE_MA")){
			detailType = "并购";
		}	else if(detailType.equals("ACTION_NAME_TYPE_ORG")){
			detailType = "机构";
		}	else if(detailType.equals("ACTION_NAME_TYPE_FUND")){
			detailType = "基金";
		}else if(detailType.equals("ACTION_NAME_TYPE_PROJECT")){
			detailType = "创业项目";
		}else if(detailType.equals("ACTION_NAME_TYPE_APP")){
			detailType = "APP";
		}else if(detailType.equals("ACTION_NAME_TYPE_SP")){
			detailType = "SP";
		}else if(detailType.equals("ACTION_NAME_TYPE_LP")){
			detailType = "LP";

		}else if(detailType.equals("ACTION_NAME_TYPE_PERSON")){
			detailType = "投资人";
		}else if(detailType.equals("ACTION_NAME_TYPE_QCC")) {
			detailType = "企查查企业";
		}else if(detailType.equals("ACTION_NAME_TYPE_EP")) {
			detailType = "清科企业";
		}
		else if(detailType.equals("ACTION_NAME_TYPE_EP_NEED")) {
			detailType = "融资需求";
		}
		else if(detailType.equals("ACTION_NAME_TYPE_OPENORGBASICVIEW")) {
			detailType = "合并企业";
		}else if(detailType.equals("ACTION_NAME_TYPE_OPEN_DETAIL_OPEN_PROJECT_VIEW")) {
			detailType = "项目库";
		}

		return detailType;
	}


	/**
	 * Unlike get11String the test is >=, so a string exactly size long still gets the suffix:
	 * "abcde" with size 5 becomes "abcde...". Empty or null input gives "".
	 */
	public static String getHeadNString(String string,int size){

		String str = "";
		if (!CMTextUtils.isEmpty(string)) {
			str = string;
			if (string.length() >= size) {
				str = string.substring(0, size) + "...";
			}
		}
		return str;
	}

	/**
	 * The input is a plain amount; dividing by 10000 expresses it in 万. For "123456789" that is
	 * 12345.6789, which is at least 10000, so it is divided again to 1.23456789 and formatted as
	 * "1.23亿". Values under one 万 fall to the last branch and show the raw amount with no unit, so
	 * "5000" becomes "5,000.00".
	 */
	public static String getMoneyFormat(String strValue){
		String result = strValue;
		// Text that fails the number check skips all arithmetic and only gets the empty/zero
		// replacement, so "" or "0" shows 未披露 and other text passes through as given.
		if(!CMRegFormat.isValidNumber(strValue)){
			result = string0ToNoCompany(result);
			return result;
		}
		// Scientific notation such as "1.5E8" is first rewritten to plain digits; the BigDecimal
		// built on the next line then parses the plain form.
		if(strValue.contains("E")||strValue.contains("E-")){
			BigDecimal num=new BigDecimal(strValue);
			strValue = num.toPlainString();
		}
		BigDecimal num=new BigDecimal(strValue);
		BigDecimal num2 = new BigDecimal(10000);
		BigDecimal resultBigDecimal = num.divide(num2);
		double v = resultBigDecimal.doubleValue();
		if(v >= 10000){
			v = v/10000;
			result = String.valueOf(getMoneyValueFromBigDecimal(String.valueOf(v)))+"亿";
		}else if(v>=1){
			result = String.valueOf(getMoneyValueFromBigDecimal(String.valueOf(v)))+"万";
		}else if(v < 1){
			// Multiplying by one leaves the original amount; for "0" this reaches
			// getMoneyValueFromBigDecimal as 0.0, prints "0.00", and string0ToNoCompany below
			// turns that into 未披露.
			BigDecimal num3=new BigDecimal(1);
			BigDecimal resultBigDecimal2 = num.multiply(num3);
			result = String.valueOf(getMoneyValueFromBigDecimal(String.valueOf(resultBigDecimal2.doubleValue())));
		}
		CMLog.i(TAG, "getMoneyFormat=" + result);
		result = string0ToNoCompany(result);
		return result;
	}

	/**
	 * Treats the input as a count of millions: multiplying by 1000000 and dividing by 10000 leaves
	 * v equal to input times 100, measured in 万. "2.5" gives v 250 and "2.50百万", "35" gives 3500
	 * and "3.50千万", and "150" gives 15000 and "1.50亿".
	 */
	public static String getMoneyFormatForMillion(String strValue){
		String result = strValue;
		if(!CMRegFormat.isValidNumber(strValue)){
			result = string0ToNoCompany(result);
			return result;
		}
		if(strValue.contains("E")||strValue.contains("E-")){
			BigDecimal num=new BigDecimal(strValue);
			strValue = num.toPlainString();
		}
		BigDecimal num=new BigDecimal(strValue);
		BigDecimal num3 = new BigDecimal(1000000);
		// num is reassigned here, so the v < 1 branch below prints the amount already scaled to
		// plain units: "0.005" gives v 0.5 and shows "5,000.00" with no unit.
		num = num.multiply(num3);
		BigDecimal num2 = new BigDecimal(10000);
		BigDecimal resultBigDecimal = num.divide(num2);
		double v = resultBigDecimal.doubleValue();
		if(v >= 10000){
			v = v/10000;
			result = String.valueOf(getMoneyValueFromBigDecimal(String.valueOf(v)))+"亿";
		}else if(v >= 1000){
			v = v/1000;
			result = String.valueOf(getMoneyValueFromBigDecimal(String.valueOf(v)))+"千万";
		}else if(v >= 100){
			v = v/100;
			result = String.valueOf(getMoneyValueFromBigDecimal(String.valueOf(v)))+"百万";
		}else if(v >= 1){
			result = String.valueOf(getMoneyValueFromBigDecimal(String.valueOf(v)))+"万";
		}else if(v < 1){
			BigDecimal num4=new BigDecimal(1);
			BigDecimal resultBigDecimal2 = num.multiply(num4);
			result = String.valueOf(getMoneyValueFromBigDecimal(String.valueOf(resultBigDecimal2.doubleValue())));
		}
		CMLog.i(TAG, "getMoneyFormat=" + result);
		result = string0ToNoCompany(result);
		return result;
	}

	/**
	 * Also scales the input by 100 into 万 but prints the double directly without grouping or two
	 * decimals: "0.35" becomes "35.0万" and "12" becomes "1.2千万". Empty or null input is returned
	 * as is, a result with v below 1 keeps the original text, and zero is not replaced by 未披露.
	 */
	public static String getMoneyFormatForInvest(String strValue){
		String result = strValue;
		if(CMTextUtils.isEmpty(result)){
			return result;
		}
		if(strValue.contains("E")||strValue.contains("E-")){
			BigDecimal num=new BigDecimal(strValue);
			strValue = num.toPlainString();
		}
		BigDecimal num=new BigDecimal(strValue);
		BigDecimal num2 = new BigDecimal(100);
		BigDecimal resultBigDecimal = num.multiply(num2);
		double v = resultBigDecimal.doubleValue();
		if(v >= 10000){
			v = v/10000;
			result = String.valueOf(v)+"亿";
		}else if(v>=1000){
			v = v/1000;
			result = String.valueOf(v)+"千万";
		}else if(v >= 100){
			v = v/100;
			result = String.valueOf(v)+"百万";
		}else if(v >= 1){
			result = String.valueOf(v)+"万";
		}
		CMLog.i(TAG, "getMoneyFormat=" + result);
		return result;
	}

	/**
	 * 将bigdecimal类转String，主要是防止出现科学计数法
	 * @param strValue
	 * @return
	 */
	public static String getMoneyValueFromBigDecimal(String strValue){
		// Empty or null input is returned unchanged. String.valueOf on a large double yields forms
		// like "1.0E8", which is why callers pass through here; such text is expanded by
		// toPlainString before parsing.
		if(!TextUtils.isEmpty(strValue)){
			if(strValue.contains("E")){
				BigDecimal num=new BigDecimal(strValue);
				strValue = num.toPlainString();
			}
			double v = Double.parseDouble(strValue);
			// Numbers under 1, including zero and negatives, use "%.2f" with no grouping, so 0.5
			// prints "0.50". Larger numbers use "#,###.00", which rounds to two places and adds
			// thousands separators, so 1234.5 prints "1,234.50".
			if(v < 1){
				strValue = String.format("%.2f", v);
			}else{
				// 格式化数字
				DecimalFormat df2 = new DecimalFormat("#,###.00");
				strValue = df2.format(Double.parseDouble(strValue));
			}
		}
		return strValue;
	}

	/**
	 * Maps a route to the ACTION_NAME_TYPE_* key for the next screen. Empty or null input gives
	 * "", and non-empty input with no match is returned unchanged. All monthly report and topic
	 * routes collapse to the single key ACTION_NAME_TYPE_SHOW_JUST.
	 */
	public static String getNextDetailTypeByType(String type) {
		String title = "";

		if (!CMTextUtils.isEmpty(type)) {
			title = type;
			CMLog.i(TAG, "getNextDetailTypeByType type=" + type);
			// openProjectView and the openOrgbasic* views are checked before the event and detail
			// views, so a route containing both kinds resolves to the earlier key.
			if (type.contains("openProjectView")) {
				title = "ACTION_NAME_TYPE_OPEN_DETAIL_OPEN_PROJECT_VIEW";
			} else if (type.contains("openOrgbasicView")) {
				title = "ACTION_NAME_TYPE_OPENORGBASICVIEW";
			} else if (type.contains("openOrgbasicBaseInfoView")) {
				title = "ACTION_NAME_TYPE_OPENORGBASICBASEINFOVIEW";
			}else if(type.contains("openOrgbasicRegInfoView")){
				title = "ACTION_NAME_TYPE_OPENORGBASICREGINFOVIEW";
			}else if(type.contains("openOrgbasicEventInfoView")){
				title = "ACTION_NAME_TYPE_OPENORGBASICEVENTINFOVIEW";
			}else if(type.contains("openOrgbasicLawInfoView")){
				title = "ACTION_NAME_TYPE_OPENORGBASICLAWINFOVIEW";
			}else if(type.contains("openOrgbasicFundInfoView")){
				title = "ACTION_NAME_TYPE_OPENORGBASICFUNDINFOVIEW";
			}else if(type.contains("openOrgbasicDealInfoView")){
				title = "ACTION_NAME_TYPE_OPENORGBASICDEALINFOVIEW";
			}else if(type.contains("openOrgbasicProjectInfoView")){
				title = "ACTION_NAME_TYPE_OPENORGBASICPROJECTINFOVIEW";
			}else if(type.contains("openOrgbasicNewsInfoView")){
				title = "ACTION_NAME_TYPE_OPENORGBASICNEWSINFOVIEW";
			} else if (type.contains("openEpNeedDetailView")) {
				title = "ACTION_NAME_TYPE_EP_NEED";
			} else if (type.contains("openEventDetail/invest")) {
				title = "ACTION_NAME_TYPE_INVEST";
			} else if (type.contains("openEventDetail/ipo")) {
				title = "ACTION_NAME_TYPE_IPO";
			} else if (type.contains("openEventDetail/ma")) {
				title = "ACTION_NAME_TYPE_MA";
			} else if (type.contains("openEventDetail/exit")) {
				title = "ACTION_NAME_TYPE_EXIT";
			} else if (type.contains("openOrgDetailView")) {
				title = "ACTION_NAME_TYPE_ORG";
			} else if (type.contains("openFundDetailView")) {
				title = "ACTION_NAME_TYPE_FUND";
			}else if (type.contains("openAppInfoDetail")) {
				title = "ACTION_NAME_TYPE_APP";
			}
			else if (type.contains("QccCompanyDetail")) {
				title = "ACTION_NAME_TYPE_QCC";
			}else if (type.contains("openEpDetailView")) {
				title = "ACTION_NAME_TYPE_EP";
			}else if(type.contains("openPersonDetail")){
				title = "ACTION_NAME_TYPE_PERSON";
			}else if (type.contains("openLpDetailView")) {
				title = "ACTION_NAME_TYPE_LP";
			}else if (type.contains("openSpDetailView")) {
				title = "ACTION_NAME_TYPE_SP";
			} else if (type.contains("openITInvest")) {
				title = "ACTION_NAME_TYPE_ITJUZI_INVEST";
			} else if (type.contains("openITCompanyDetail")) {
				title = "ACTION_NAME_TYPE_ITCOMPANY";
			} else if (type.contains("MonReportFund")) {
				title = "ACTION_NAME_TYPE_SHOW_JUST";
			} else if (type.contains("MonReportInvest")) {
				title = "ACTION_NAME_TYPE_SHOW_JUST";
			}else if (type.contains("MonReportIPO")) {
				title = "ACTION_NAME_TYPE_SHOW_JUST";
			}else if (type.contains("MonReportMa")) {
				title = "ACTION_NAME_TYPE_SHOW_JUST";
			}else if (type.contains("MonReportNeed")) {
				title = "ACTION_NAME_TYPE_SHOW_JUST";
			}else if (type.contains("P2PTopic")) {
				title = "ACTION_NAME_TYPE_SHOW_JUST";
			}
			CMLog.i(TAG, "getDetailTitleByType parsed type=" + title);
		}
		return title;
	}

	/*
	 * 取到他人加好友的原因，昵称或头像等信息
	 */
	public static String getReasonAddFriend(String originReason,String flag) {
		String reason = "";
		// Both arguments must be non-empty, otherwise "" is returned without parsing. optString
		// gives "" for a key that is absent, and a flag other than the three known keys leaves
		// reason as "".
		if (!CMTextUtils.isEmpty(originReason) && !CMTextUtils.isEmpty(flag)) {
			try {
				JSONObject json = new JSONObject(originReason);
				if(flag.equals("Kaddreason")){
					reason = json.optString("Kaddreason");
				}else if(flag.equals("Knickname")){
					reason = json.optString("Knickname");
				}else if(flag.equals("Kheadimage")){
					reason = json.optString("Kheadimage");
				}
				CMLog.i(TAG, "getReasonAddFriend reason=" + originReason+"   column="+flag);

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return reason;
	}

	/**
	 * Exact-match lookup for short search category codes. Several codes share a key: "partner",
	 * "ep" and "qccep" all give ACTION_NAME_TYPE_QCC, and "testin" and "openAppInfoDetail" both
	 * give ACTION_NAME_TYPE_APP. Unknown codes pass through unchanged, and null throws
	 * NullPointerException.
	 */
	public static String getSearchDetailType(String detailType) {
		if(detailType.equals("itjuzi")){
			detailType = "ACTION_NAME_TYPE_OPEN_DETAIL_OPEN_PROJECT_VIEW";
		} else if(detailType.equals("invest")){
			detailType = "ACTION_NAME_TYPE_INVEST";
		} else if(detailType.equals("ipo")){
			detailType = "ACTION_NAME_TYPE_IPO";
		} else if(detailType.equals("ma")){
			detailType = "ACTION_NAME_TYPE_MA";
		} else if(detailType.equals("exit")){
			detailType = "ACTION_NAME_TYPE_EXIT";
		}else if(detailType.equals("orgbasic")){
			detailType = "ACTION_NAME_TYPE_OPENORGBASICVIEW";
		}else if(detailType.equals("org")){
			detailType = "ACTION_NAME_TYPE_ORG";
		}else if(detailType.equals("fund")){
			detailType = "ACTION_NAME_TYPE_FUND";
		}  	else if(detailType.equals("openAppInfoDetail")) {
			detailType = "ACTION_NAME_TYPE_APP";
		} else if(detailType.equals("exit")){
			detailType = "ACTION_NAME_TYPE_EXIT";

		}else if(detailType.equals("lp")){
			detailType = "ACTION_NAME_TYPE_LP";
		}
		else if(detailType.equals("sp")){
			detailType = "ACTION_NAME_TYPE_SP";

		}
		else if(detailType.equals("partner")){
			detailType = "ACTION_NAME_TYPE_QCC";

		}else if(detailType.equals("person")){
			detailType = "ACTION_NAME_TYPE_PERSON";
		}else if(detailType.equals("testin")){
			detailType = "ACTION_NAME_TYPE_APP";
		}else if(detailType.equals("ep")){
			detailType = "ACTION_NAME_TYPE_QCC";
		}else if(detailType.equals("qkep")){
			detailType = "ACTION_NAME_TYPE_EP";
		}else if(detailType.equals("qccep")){
			detailType = "ACTION_NAME_TYPE_QCC";
		}

		return detailType;
	}
	
	/**
	 * 判断字符串是否有值，空、0、0.0、0.00视为无值
	 * @param string
	 * @return
	 */
	public static boolean hasValue(String string) {
		// Comparison is by exact string, so "0.000", "00" or " 0" still count as having a value.
		if (CMTextUtils.isEmpty(string) || string.equals("0")
				||string.equals("0.0")||string.equals("0.00")) {
			return false;
		}
		return true;
	}
	
	/**
	 * 判断字符串是否是大于0且小于100的数字
	 * @param strValue
	 * @return
	 */
	public static boolean isValidNumberEquityTransfer(String strValue){
		if(CMRegFormat.isValidNumber(strValue)){
			BigDecimal num=new BigDecimal(strValue);
			double v = num.doubleValue();
			// Both bounds are strict: "0" and "100" return false, while "99.9" returns true. The
			// BigDecimal is only built after the number-format check passes.
			if((num.doubleValue() > 0)&&(num.doubleValue() < 100)){
				return true;
			}
			CMLog.i(TAG, "isValidNumberEquityTransfer v="+v);
			return false;
		}else{
			return false;
		}
	}
	
	/**
	 * 判断字符串是否是大于0的数字
	 * @param strValue
	 * @return
	 */
	public static boolean isValidNumberMoney(String strValue){
		if(CMRegFormat.isValidNumber(strValue)){
			BigDecimal num=new BigDecimal(strValue);
			double v = num.doubleValue();
			// Zero and negative amounts are rejected, so "0.00" returns false and "0.01" returns
			// true.
			if(num.doubleValue() <= 0){
				CMLog.i(TAG, "isValidNumberEquityTransfer v="+v);
				return false;
			}else{
				return true;
			}
		}else{
			return false;
		}
	}
	
	public static boolean isValidUrl(String url){
		boolean isSucc = false;
		if(!CMTextUtils.isEmpty(url)){
			if(URLUtil.isValidUrl(url)&&url.startsWith("http://")){
				isSucc = true;
			}else if(URLUtil.isValidUrl(url)&&url.startsWith("https://")){
				isSucc = true;
			}
		}
		return isSucc;
	}

	/**
	 * 去掉最后一个字符，并去除首尾空格
	 * @param str
	 * @return
	 */
	public static String removeLastTri(String str){
		// Empty input is returned unchanged. Trimming runs after the last character is removed, so
		// "abc ," becomes "abc". A null argument throws NullPointerException.
		if(str.length() > 0) {
			str = str.substring(0, str.length() - 1).trim();
		}
		return str;
	}

	public static String replaceArrow(String str){
		// Returns str exactly as passed in after logging it; null and empty values pass through
		// too.
		if(!CMTextUtils.isEmpty(str)){
			str.contains("▼");
		}
		CMLog.i(TAG, "replaceArrow str="+str);
		return str;
	}

	public static String replaceExceptFileName(String s)
	{
		//首先处理不合法字符串
		if (s != null){
			//不能包含下列特殊字符 ? / \ * ： " < > |
			String invalidCharacter="?/\\*:\"<>|";
			//过滤后的字符串首先放在StringBuffer中
			StringBuffer t=new StringBuffer("");
			int j = s.length();
			for (int i = 0; i < j; i++) {
				char c = s.charAt(i);
				// Drops every control character below code 32 and each of the nine listed
				// characters while keeping all others, including spaces, so "a?b\tc.txt" becomes
				// "abc.txt".
				if (c > 31) {
					if (invalidCharacter.indexOf(c) == -1) {
						t.append(c);
					}
				}
			}
			//最后，将StringBuffer转化为字符串
			return t.toString();
		} else {
		return "";
		}
	}
	
	/**
	 * Builds the JSON payload that getReasonAddFriend reads back. An empty reason is replaced with
	 * the default text 加个好友呗, and the nickname and portrait path are taken from the
	 * CurrentUserLoginData instance at call time.
	 */
	public static String setReasonAddFriend(String originReason) {
		String reason = "";
		if (CMTextUtils.isEmpty(originReason) ) {
			originReason = "加个好友呗";
		}
		try {
			JSONObject json = new JSONObject();
			json.put("Kaddreason", originReason);
			json.put("Knickname", CurrentUserLoginData.getInstance().getNickName());
			json.put("Kheadimage", CurrentUserLoginData.getInstance().getPortraitImagePath());
			reason = json.toString();
			CMLog.i(TAG, "setReasonAddFriend="+reason);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return reason;
	}

	/**
	 * 头像加好友的名称自己设置
	 * @param originReason
	 * @return
	 */
	public static String setReasonAddFriendCustom(String originReason,String nickName,String headImage) {
		String reason = "";
		// Unlike setReasonAddFriend, an empty reason is not defaulted: the method returns "" and
		// builds no JSON.
		if (CMTextUtils.isEmpty(originReason) ) {
			return reason;
		}
		try {
			JSONObject json = new JSONObject();
			json.put("Kaddreason", originReason);
			json.put("Knickname", nickName);
			json.put("Kheadimage", headImage);
			reason = json.toString();
			CMLog.i(TAG, "setReasonAddFriend="+reason);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return reason;
	}

	/**
	 * 为空时返回"0"
	 * @param string
	 * @return
	 */
	public static String stringNullTo0(String string) {
		if (CMTextUtils.isEmpty(string)) {
			return "0";
		}
		return string;
	}
	
	/**
	 * 为空或0时返回空字符串，注意 0.0 0.00没有处理
	 * @param string
	 * @return
	 */
	public static String string0ToNull(String string) {
		if (CMTextUtils.isEmpty(string) || string.equals("0")) {
			return "";
		}
		return string;
	}

	/**
	 * 为空、0、0.0、0.00或NaN时显示"未披露"
	 * @param string
	 * @return
	 */
	public static String string0ToNoCompany(String string) {
		// The money formatters call this last, so a zero printed as "0.00" or a "NaN" from the
		// double math is shown as 未披露.
		if (CMTextUtils.isEmpty(string) || string.equals("0")
				||string.equals("0.0")||string.equals("0.00")||string.equals("NaN"))
		{
			return "未披露";
		}
		return "" + string;
	}

	/**
	 * 获取IM联系人显示的字母
	 * @param username	用户名
	 * @return
	 */
	public static User setUserHead(String username){
		// The User is newly created here, so the header name comes from username unless the new
		// object already carries a nick.
		User user = new User();
		String headerName = null;
		if (!TextUtils.isEmpty(user.getNick())) {
			headerName = user.getNick();
		} else if (!TextUtils.isEmpty(username)) {
			headerName = username;
		}
		// When both nick and username are empty, headerName stays null and no header is set.
		if(headerName != null){
			// The "item_new_friends" entry gets an empty header, and a name starting with a digit
			// is filed under "#", so "7up" gets "#".
			if(username.equals("item_new_friends")){
				user.setHeader("");
			}else if(Character.isDigit(headerName.charAt(0))){
				user.setHeader("#");
			}else {
				// Converts only the first character, takes the first letter of the first converted
				// token's target and upper-cases it. If that letter is not a to z once
				// lower-cased, the header falls back to "#".
				user.setHeader(HanziToPinyin.getInstance().get(headerName.substring(0, 1)).get(0).target.substring(0, 1).toUpperCase());
				char header = user.getHeader().toLowerCase().charAt(0);
				if(header < 'a' || header > 'z'){
					user.setHeader("#");
				}
			}
		}
		return user;
	}
}
