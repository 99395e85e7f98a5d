package com.evvinor.pedata.net;

import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.info.DicItjuziBaseListInfo;
import com.evvinor.pedata.info.FindSecondOrgInfo;
import com.evvinor.pedata.info.MettingListInfo;
import com.evvinor.pedata.info.OrgInfo;
import com.evvinor.pedata.info.OrgManageListInfo;
import com.evvinor.pedata.info.PaymentReportListViewInfo;
import com.evvinor.pedata.info.PersonListInfo;
import com.evvinor.pedata.info.PolicyListInfo;
import com.evvinor.pedata.info.ProjectListInfo;
import com.evvinor.pedata.info.QccEpListInfo;
import com.evvinor.pedata.info.QkMonthRepListInfo;
import com.evvinor.pedata.info.RecentDataInfo;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parsers that turn JSON network responses for list-style screens into lists of info objects.
 */
public class NetReponseResultParser {

    private final static String TAG = NetReponseResultParser.class.getSimpleName();

    /**
     * Parses an org search response. Status follows one convention in this class: error -1 means
     * success and 1 means failure. Every item repeats error and msg, so the caller can read the
     * status from any element. A failed response yields an empty list.
     */
    public List<BaseInfo> parseOrgList(String result) {

        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        // Logs the whole raw response body before parsing.
        CMLog.i(TAG, "parseOrgList=" + result);

        try {
            JSONObject json = new JSONObject(result);
            MettingListInfo info = new MettingListInfo();
            // optBoolean returns false when success is missing, so such responses count as
            // failures.
            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }

            info.msg = json.optString("msg");

            // Only a successful response reaches the items. On failure nothing is added and the
            // caller sees an empty list.
            if (info.error == -1) {
                JSONArray jsonPageArray = json.optJSONArray("result");

                if (null != jsonPageArray) {

                    for (int i = 0; i < jsonPageArray.length(); i++) {
                        FindSecondOrgInfo itemInfo = new FindSecondOrgInfo();
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);
                        // total comes from the top-level object, not from the item. getInt
                        // requires it, so when it is absent or not numeric the JSONException ends
                        // the loop and the items added so far are returned.
                        itemInfo.total = json.getInt("total");

                        itemInfo.orgId = jsonItem.optString("orgId");
                        itemInfo.orgNameCn = jsonItem.optString("orgNameCn");
                        itemInfo.orgShortnameCn = jsonItem.optString("orgShortnameCn");
                        itemInfo.orgSetupDate = jsonItem.optString("orgSetupDate");
                        itemInfo.orgDisplayTime = jsonItem.optString("orgDisplayTime");
                        itemInfo.orgDisplayStatus = jsonItem.optString("orgDisplayStatus");
                        itemInfo.orgHeadquartersPlace = jsonItem.optString("orgHeadquartersPlace");
                        itemInfo.orgType = jsonItem.optString("orgType");
                        itemInfo.orgCapitalType = jsonItem.optString("orgCapitalType");
                        itemInfo.manageFundCount = jsonItem.optString("manageFundCount");
                        itemInfo.orgManageCapitalCurrency = jsonItem.optString("orgManageCapitalCurrency");
                        itemInfo.investTotalCouont = jsonItem.optString("investTotalCouont");
                        itemInfo.investTotalMoney = jsonItem.optString("investTotalMoney");
                        // optDouble gives NaN when orgManageCapital is missing or not numeric, so
                        // the field becomes the text "NaN". A number comes back in double form, so
                        // 120 becomes "120.0".
                        itemInfo.orgManageCapital = String.valueOf(jsonItem.optDouble("orgManageCapital"));
                        itemInfo.orgLogo = jsonItem.optString("orgLogo");
                        itemInfo.recentCase = jsonItem.optString("recentCase");
                        itemInfo.error = info.error;
                        itemInfo.msg = info.msg;
                        infoList.add(itemInfo);

                    }

                } else {
                    // A success without a result array becomes a single status item with error 1
                    // and the no-records message.
                    info.error = 1;
                    info.msg = "没有记录";
                    infoList.add(info);
                }

            }

        } catch (JSONException e) {
            // On malformed JSON the method returns whatever was collected before the exception.
            // That is an empty list when the top-level object cannot be built, and never null.
            e.printStackTrace();
        }
        return infoList;
    }

    /**
     * Parses the management team list. Unlike the other list parsers, this one reads result
     * whatever the success flag says, and error only marks the items. Every item repeats error,
     * msg and total.
     */
    public List<BaseInfo> parseOrgManageListInfo(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "parseOrgManageListInfo=" + result);
        try {
            JSONObject json = new JSONObject(result);
            OrgManageListInfo info = new OrgManageListInfo();
            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }

            info.msg = json.optString("msg");

            if (json.has("total")) {
                // total is read as text and then parsed, so both 12 and "12" give 12.
                info.total = Integer.parseInt(json.optString("total"));
            }

            if (json.has("result")) {
                JSONArray jsonPageArray = json.getJSONArray("result");
                if (null != jsonPageArray) {
                    for (int i = 0; i < jsonPageArray.length(); i++) {
                        OrgManageListInfo itemInfo = new OrgManageListInfo();
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);

                        itemInfo.personId = jsonItem.optString("personId");
                        itemInfo.personNameCn = jsonItem.optString("personNameCn");
                        itemInfo.personNameEn = jsonItem.optString("personNameEn");
                        itemInfo.personPhoto = jsonItem.optString("personPhoto");
                        itemInfo.descInfo = jsonItem.optString("descInfo");
                        itemInfo.personCareerPositionCn = jsonItem.optString("personCareerPositionCn");

                        itemInfo.error = info.error;
                        itemInfo.msg = info.msg;
                        itemInfo.total = info.total;
                        infoList.add(itemInfo);

                    }

                } else {
                    info.error = 1;
                    info.msg = "没有记录";
                    infoList.add(info);
                }
            } else {
                // Without a result key, the header object alone is returned, carrying error, msg
                // and total.
                infoList.add(info);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoList;
    }

    /**
     * Reads a single report header from a flat object with no success envelope. On unparseable
     * input the object is still returned, with none of these fields filled.
     */
    public BaseInfo parsePaymentReportListViewInfo(String result) {
        CMLog.i(TAG, "parsePaymentReportListViewInfo=" + result);
        PaymentReportListViewInfo info = new PaymentReportListViewInfo();
        try {
            JSONObject json = new JSONObject(result);
            info.title = json.optString("title");
            info.repType = json.optString("repType");
            info.publishDate = json.optString("publishDate");
            info.langue = json.optString("langue");
            info.special = json.optString("special");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info;

    }

    /**
     * Parses the dictionary list from "dics". The response key dicName fills dicNameCn.
     */
    public List<BaseInfo> parsePCDicList(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "parsePCDicList=" + result);
        try {
            JSONObject json = new JSONObject(result);
            DicItjuziBaseListInfo info = new DicItjuziBaseListInfo();
            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }

            info.msg = json.optString("msg");

            if (info.error == -1) {
                JSONArray jsonPageArray = json.optJSONArray("dics");

                if (null != jsonPageArray) {

                    for (int i = 0; i < jsonPageArray.length(); i++) {
                        DicItjuziBaseListInfo itemInfo = new DicItjuziBaseListInfo();
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);

                        itemInfo.dicId = jsonItem.optString("dicId");
                        itemInfo.dicNameCn = jsonItem.optString("dicName");

                        itemInfo.error = info.error;
                        itemInfo.msg = info.msg;
                        infoList.add(itemInfo);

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
     * Parses the person list. total is read once with optInt, so a missing total gives 0, and
     * every item carries that value.
     */
    public List<BaseInfo> parsePersonList(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "parsePersonList=" + result);
        try {
            JSONObject json = new JSONObject(result);
            PersonListInfo info = new PersonListInfo();
            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }

            info.msg = json.optString("msg");
            info.total = json.optInt("total");

            if (info.error == -1) {
                JSONArray jsonPageArray = json.optJSONArray("result");

                if (null != jsonPageArray) {

                    for (int i = 0; i < jsonPageArray.length(); i++) {
                        PersonListInfo itemInfo = new PersonListInfo();
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);
                        itemInfo.personId = jsonItem.optString("personId");
                        itemInfo.personNameCn = jsonItem.optString("personNameCn");
                        itemInfo.personNameEn = jsonItem.optString("personNameEn");
                        itemInfo.personPhoto = jsonItem.optString("personPhoto");
                        itemInfo.packInfo = jsonItem.optString("packInfo");
                        itemInfo.recentCase = jsonItem.optString("recentCase");
                        itemInfo.place = jsonItem.optString("place");
                        itemInfo.error = info.error;
                        itemInfo.msg = info.msg;
                        itemInfo.total = info.total;
                        infoList.add(itemInfo);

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
     * Parses the policy list. The numeric fields use optInt and default to 0 when absent or not
     * numeric.
     */
    public List<BaseInfo> parsePolicyInfoList(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "parseNewsInfoList=" + result);
        try {
            JSONObject json = new JSONObject(result);
            PolicyListInfo info = new PolicyListInfo();
            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");

            if (info.error == -1) {
                JSONArray jsonPageArray = json.optJSONArray("result");

                if (null != jsonPageArray) {

                    for (int i = 0; i < jsonPageArray.length(); i++) {
                        PolicyListInfo itemInfo = new PolicyListInfo();
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);
                        itemInfo.policyId = jsonItem.optInt("policyId");
                        itemInfo.policyIndustry = jsonItem.optInt("policyIndustry");
                        itemInfo.policyPagesCn = jsonItem.optInt("policyPagesCn");
                        itemInfo.policyPagesEn = jsonItem.optInt("policyPagesEn");
                        itemInfo.policyPublisherId = jsonItem.optInt("policyPublisherId");
                        itemInfo.policyStatus = jsonItem.optInt("policyStatus");
                        itemInfo.policyType = jsonItem.optInt("policyType");
                        itemInfo.policyContentCn = jsonItem.optString("policyContentCn");
                        itemInfo.policyContentEn = jsonItem.optString("policyContentEn");
                        itemInfo.policyKeywordCn = jsonItem.optString("policyKeywordCn");

                        itemInfo.policyKeywordEn = jsonItem.optString("policyKeywordEn");
                        itemInfo.policyNameCn = jsonItem.optString("policyNameCn");
                        itemInfo.policyNameEn = jsonItem.optString("policyNameEn");

                        itemInfo.policyPublisherCn = jsonItem.optString("policyPublisherCn");
                        itemInfo.policyPublishDate = jsonItem.optString("policyPublishDate");
                        itemInfo.policyPublisherEn = jsonItem.optString("policyPublisherEn");
                        itemInfo.policyUpdatetime = jsonItem.optString("policyUpdatetime");
                        itemInfo.policyFileCn = jsonItem.optString("policyFileCn");
                        itemInfo.error = info.error;
                        itemInfo.msg = info.msg;
                        infoList.add(itemInfo);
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
     * Parses the project list with the same envelope as the other list parsers.
     */
    public List<BaseInfo> parseProjectList(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "parseProjectList=" + result);
        try {
            // Removes CR LF pairs before parsing, including those inside string values, so
            // multi-line text such as desc comes back joined. Lone LF characters stay.
            String result1 = result.replace("\r\n", "");
            JSONObject json = new JSONObject(result1);
            ProjectListInfo info = new ProjectListInfo();
            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");

            if (info.error == -1) {
                JSONArray jsonPageArray = json.optJSONArray("result");

                if (null != jsonPageArray) {

                    for (int i = 0; i < jsonPageArray.length(); i++) {
                        ProjectListInfo itemInfo = new ProjectListInfo();
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);
                        // Each item reads total from the top-level object, defaulting to 0 when it
                        // is absent.
                        itemInfo.total = json.optInt("total");
                        itemInfo.project = jsonItem.optString("project");
                        itemInfo.qkid = jsonItem.optString("qkid");
                        itemInfo.logo = jsonItem.optString("logo");
                        itemInfo.title = jsonItem.optString("title");
                        itemInfo.companyName = jsonItem.optString("companyName");
                        itemInfo.established = jsonItem.optString("established");
                        itemInfo.round = jsonItem.optString("round");
                        itemInfo.desc = jsonItem.optString("desc");
                        itemInfo.epNeedInfo = jsonItem.optString("epNeedInfo");

                        itemInfo.error = info.error;
                        itemInfo.msg = info.msg;
                        infoList.add(itemInfo);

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
     * Parses the enterprise list with the same envelope as the other list parsers, four text
     * fields per item.
     */
    public List<BaseInfo> parseQccEpList(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "parseQccEpList=" + result);
        try {
            JSONObject json = new JSONObject(result);
            QccEpListInfo info = new QccEpListInfo();
            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");

            if (info.error == -1) {
                JSONArray jsonPageArray = json.optJSONArray("result");

                if (null != jsonPageArray) {

                    for (int i = 0; i < jsonPageArray.length(); i++) {
                        QccEpListInfo itemInfo = new QccEpListInfo();
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);
                        itemInfo.companyName = jsonItem.optString("companyName");
                        itemInfo.companyStatus = jsonItem.optString("companyStatus");
                        itemInfo.address = jsonItem.optString("address");
                        itemInfo.id = jsonItem.optString("id");
                        itemInfo.error = info.error;
                        itemInfo.msg = info.msg;
                        infoList.add(itemInfo);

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
     * Reads report rows from "data" rather than "result". The input is trimmed first so
     * surrounding whitespace or line breaks do not reach the parser.
     */
    public List<BaseInfo> parseQkMonthReportList(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "parseQkMonthReportList=" + result);
        try {
            JSONObject json = new JSONObject(result.trim());
            QkMonthRepListInfo info = new QkMonthRepListInfo();
            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");

            if (info.error == -1) {
                JSONArray jsonPageArray = json.optJSONArray("data");

                if (null != jsonPageArray) {

                    // A present but empty data array gives an empty list with no status item. A
                    // missing data array or a failed response gives one item with the no-records
                    // message.
                    if (jsonPageArray.length() > 0) {
                        for (int i = 0; i < jsonPageArray.length(); i++) {
                            QkMonthRepListInfo itemInfo = new QkMonthRepListInfo();
                            JSONObject jsonItem = jsonPageArray.optJSONObject(i);
                            itemInfo.total = info.total;
                            itemInfo.reportId = jsonItem.optString("reportId");
                            itemInfo.reportKind = jsonItem.optString("reportKind");
                            itemInfo.reportNameCn = jsonItem.optString("reportNameCn");
                            itemInfo.reportPages = jsonItem.optString("reportPages");
                            itemInfo.reportPublishDate = jsonItem.optString("reportPublishDate");
                            itemInfo.error = info.error;
                            itemInfo.msg = info.msg;
                            infoList.add(itemInfo);

                        }
                    }
                } else {
                    info.error = 1;
                    info.msg = "没有记录";
                    infoList.add(info);
                }

            } else {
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
     * The response is a bare JSON array without success or msg, so no status item is ever added,
     * and an empty array gives an empty list. Each element becomes one RecentDataInfo whose filled
     * fields depend on dataType.
     */
    public List<BaseInfo> parseRecentGroupDataInfo(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "parseRecentGroupDataInfo=" + result);
        try {
            JSONArray jsonPageArray = new JSONArray(result);
            if (null != jsonPageArray && jsonPageArray.length() > 0) {
                for (int i = 0; i < jsonPageArray.length(); i++) {
                    RecentDataInfo info = new RecentDataInfo();
                    JSONObject jsonItem = jsonPageArray.optJSONObject(i);
                    String type = jsonItem.optString("dataType");
                    String dataTitle = jsonItem.optString("dataTitle");

                    info.dataType = type;
                    info.dataTitle = dataTitle;
                    // A missing or unknown dataType matches no branch. Such items are still added,
                    // with only dataType and dataTitle set.
                    if (type.equals("invest")) {
                        info.investId = jsonItem.optString("investId");
                        info.epName = jsonItem.optString("epName");
                        info.epLogo = jsonItem.optString("epLogo");
                        info.investDate = jsonItem.optString("investDate");
                        info.round = jsonItem.optString("round");
                        info.curreny = jsonItem.optString("curreny");
                        info.money = jsonItem.optString("money");
                        info.investor = jsonItem.optString("investor");
                        // Empty tag strings are skipped. If tags is present but not an array, tags
                        // stays unset.
                        if (jsonItem.has("tags")) {
                            JSONArray tagsArray = jsonItem.optJSONArray("tags");
                            if (null != tagsArray) {
                                List<String> list = new ArrayList<>();
                                for (int j = 0; j < tagsArray.length(); j++) {
                                    String tag = (String) tagsArray.get(j);
                                    if (CMTextUtils.isNotEmpty(tag))
                                        list.add(tag);
                                }
                                info.tags = list;
                            }
                        }
                        info.info = jsonItem.optString("info");

                    } else if (type.equals("need")) {
                        info.needId = jsonItem.optString("needId");
                        info.projectName = jsonItem.optString("projectName");
                        info.epLogo = jsonItem.optString("epLogo");
                        info.round = jsonItem.optString("round");
                        info.curreny = jsonItem.optString("curreny");
                        info.money = jsonItem.optString("money");
                        info.shortDesc = jsonItem.optString("shortDesc");
                        info.epNeedDate = jsonItem.optString("epNeedDate");
                        // Same tag rule as for invest items: empty strings are skipped, and a
                        // non-array tags value leaves tags unset.
                        if (jsonItem.has("tags")) {
                            JSONArray tagsArray = jsonItem.optJSONArray("tags");
                            if (null != tagsArray) {
                                List<String> list = new ArrayList<>();
                                for (int j = 0; j < tagsArray.length(); j++) {
                                    String tag = (String) tagsArray.get(j);
                                    if (CMTextUtils.isNotEmpty(tag))
                                        list.add(tag);
                                }
                                info.tags = list;
                            }
                        }
                        info.info = jsonItem.optString("info");

                    } else if (type.equals("approvePerson")) {
                        info.userId = jsonItem.optString("userId");
                        info.companyName = jsonItem.optString("companyName");
                        info.dutyName = jsonItem.optString("dutyName");
                        info.userName = jsonItem.optString("userName");
                        info.portrait = jsonItem.optString("portrait");
                        info.easemobUserId = jsonItem.optString("easemobUserId");
                    } else if (type.equals("epTopic")) {
                        info.topicUrl = jsonItem.optString("topicUrl");
                        info.topicImgUrl = jsonItem.optString("topicImgUrl");
                        info.title = jsonItem.optString("title");
                        info.subtitle = jsonItem.optString("subtitle");
                    } else if (type.equals("org")) {
                        // If orgs is absent or not an array, orgs stays unset on the item.
                        if (jsonItem.has("orgs")) {
                            JSONArray tagsArray = jsonItem.optJSONArray("orgs");
                            if (null != tagsArray) {
                                List<BaseInfo> list = new ArrayList<>();
                                for (int j = 0; j < tagsArray.length(); j++) {
                                    OrgInfo orgItem = new OrgInfo();
                                    // Each org entry must hold orgId, orgLogo and orgName.
                                    // Otherwise getJSONObject or getString throws JSONException,
                                    // which ends the whole parse and returns only the items added
                                    // before this one.
                                    JSONObject object = tagsArray.getJSONObject(j);
                                    orgItem.orgId = object.getString("orgId");
                                    orgItem.orgLogo = object.getString("orgLogo");
                                    orgItem.orgName = object.getString("orgName");
                                    // Orgs with an empty orgId are left out of the list.
                                    if (CMTextUtils.isNotEmpty(orgItem.orgId))
                                        list.add(orgItem);
                                }
                                info.orgs = list;
                            }
                        }
                    } else if (type.equals("statIndustry")) {
                        // statIndustry, statDist and statRound each carry only statUrl.
                        info.statUrl = jsonItem.optString("statUrl");

                    } else if (type.equals("statDist")) {
                        info.statUrl = jsonItem.optString("statUrl");
                    } else if (type.equals("statRound")) {
                        info.statUrl = jsonItem.optString("statUrl");
                    }

                    // Logs every parsed item after the raw response has already been logged in
                    // full at method entry.
                    CMLog.i(TAG, "info dataType=" + type + "\n" + "info=" + info.toString());
                    infoList.add(info);
                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoList;

    }

}
