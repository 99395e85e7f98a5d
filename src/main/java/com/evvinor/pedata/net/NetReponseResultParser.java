/*
 * Turns the JSON text of server replies into BaseInfo objects for the app's screens. The common
 * list path is: parse the text, map success to error -1 when true and 1 when false or absent, and
 * copy msg. On success it builds one item per element of a named array or object, stamping each
 * with that error and msg. When the array or object is missing, a single header item with error 1
 * and the no-record message is returned instead. JSONException is caught and printed, so callers
 * receive whatever list was built, often empty. A few methods also save results to the dictionary
 * search DAO, the login token store or the current-user data.
 */
package com.evvinor.pedata.net;

import android.text.TextUtils;
import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.dao.LoginDao;
import com.evvinor.pedata.data.CurrentUserLoginData;
import com.evvinor.pedata.db.DicSearchDao;
import com.evvinor.pedata.info.AddCollectInfo;
import com.evvinor.pedata.info.AddCommentInfo;
import com.evvinor.pedata.info.AddFinancingFindCPListInfo;
import com.evvinor.pedata.info.AdvertiseTagResultInfo;
import com.evvinor.pedata.info.AdvertiseTopResultInfo;
import com.evvinor.pedata.info.AliPayOrderInfo;
import com.evvinor.pedata.info.AppConfigListInfo;
import com.evvinor.pedata.info.AppListInfo;
import com.evvinor.pedata.info.AppUpdateResultInfo;
import com.evvinor.pedata.info.ApplyAuthenticationInfo;
import com.evvinor.pedata.info.AttentionPrjListInfo;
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
import com.evvinor.pedata.info.DicAppListInfo;
import com.evvinor.pedata.info.DicItjuziBaseListInfo;
import com.evvinor.pedata.info.DicListInfo;
import com.evvinor.pedata.info.DicSearchListInfo;
import com.evvinor.pedata.info.DicTagListInfo;
import com.evvinor.pedata.info.DynamicDiscussListInfo;
import com.evvinor.pedata.info.DynamicDynListInfo;
import com.evvinor.pedata.info.DynamicFriendDynListInfo;
import com.evvinor.pedata.info.DynamicPraListInfo;
import com.evvinor.pedata.info.DynamicTransListInfo;
import com.evvinor.pedata.info.EaseMobInfo;
import com.evvinor.pedata.info.EasemobAccountInfo;
import com.evvinor.pedata.info.EasemobImUserInfo;
import com.evvinor.pedata.info.EasemobSearchImuserListInfo;
import com.evvinor.pedata.info.EventInvestListDetailInfo;
import com.evvinor.pedata.info.EventInvestListInfo;
import com.evvinor.pedata.info.EventIpoListInfo;
import com.evvinor.pedata.info.EventMaListInfo;
import com.evvinor.pedata.info.EventQuitListInfo;
import com.evvinor.pedata.info.FacadeListInfo;
import com.evvinor.pedata.info.FeedBackInfo;
import com.evvinor.pedata.info.FileSizeResultInfo;
import com.evvinor.pedata.info.FileUploadInfo;
import com.evvinor.pedata.info.FilterListInfo;
import com.evvinor.pedata.info.FilterOrgListInfo;
import com.evvinor.pedata.info.FilterPersonListInfo;
import com.evvinor.pedata.info.FilterProjectListInfo;
import com.evvinor.pedata.info.FinancingDetailInfo;
import com.evvinor.pedata.info.FindProjectInfo;
import com.evvinor.pedata.info.FindPwdInfo;
import com.evvinor.pedata.info.FindSecondOrgInfo;
import com.evvinor.pedata.info.FooReportListInfo;
import com.evvinor.pedata.info.FundGovermentListInfo;
import com.evvinor.pedata.info.FundListInfo;
import com.evvinor.pedata.info.GetAllowPayChannelInfo;
import com.evvinor.pedata.info.GetAutonymAuthenticationInfo;
import com.evvinor.pedata.info.GetInvestorAuthenticationInfo;
import com.evvinor.pedata.info.GetOtherUserInfoInfo;
import com.evvinor.pedata.info.GetUserInfoInfo;
import com.evvinor.pedata.info.HuanXinContactUserNamesListInfo;
import com.evvinor.pedata.info.InvestFinancingInfo;
import com.evvinor.pedata.info.InvestorApplyAuthenticationInfo;
import com.evvinor.pedata.info.InvestorListInfo;
import com.evvinor.pedata.info.LPListInfo;
import com.evvinor.pedata.info.LianLianOrderInfo;
import com.evvinor.pedata.info.LoginInfo;
import com.evvinor.pedata.info.MettingListInfo;
import com.evvinor.pedata.info.MobileCodeInfo;
import com.evvinor.pedata.info.ModifyPhoneInfo;
import com.evvinor.pedata.info.ModifyPwdInfo;
import com.evvinor.pedata.info.MonthInfo;
import com.evvinor.pedata.info.MonthReportOptionListInfo;
import com.evvinor.pedata.info.NewReportListInfo;
import com.evvinor.pedata.info.NewWebviewInfo;
import com.evvinor.pedata.info.NewsListDetailInfo;
import com.evvinor.pedata.info.NewsListInfo;
import com.evvinor.pedata.info.NickNameInfo;
import com.evvinor.pedata.info.OrderDetailInfo;
import com.evvinor.pedata.info.OrderListInfo;
import com.evvinor.pedata.info.OrgExitListInfo;
import com.evvinor.pedata.info.OrgFundListInfo;
import com.evvinor.pedata.info.OrgInfo;
import com.evvinor.pedata.info.OrgInvestCaseInfo;
import com.evvinor.pedata.info.OrgManageListInfo;
import com.evvinor.pedata.info.PaymentReportListViewInfo;
import com.evvinor.pedata.info.PersonListInfo;
import com.evvinor.pedata.info.PolicyListInfo;
import com.evvinor.pedata.info.ProjectListInfo;
import com.evvinor.pedata.info.QccEpListInfo;
import com.evvinor.pedata.info.QkMonthRepListInfo;
import com.evvinor.pedata.info.QuarInfo;
import com.evvinor.pedata.info.RecentDataInfo;
import com.evvinor.pedata.info.ReleaseFinancingInfo;
import com.evvinor.pedata.info.ReportDetailsInfo;
import com.evvinor.pedata.info.ReportFilterListInfo;
import com.evvinor.pedata.info.ReportHotListInfo;
import com.evvinor.pedata.info.ReportPayDetailsInfo;
import com.evvinor.pedata.info.ReportPayOrderInfo;
import com.evvinor.pedata.info.ReportPaymentListInfo;
import com.evvinor.pedata.info.ReportPdfUrlInfo;
import com.evvinor.pedata.info.ReportTopicListInfo;
import com.evvinor.pedata.info.SPListInfo;
import com.evvinor.pedata.info.SearchKeysInfo;
import com.evvinor.pedata.info.SearchMatchInfo;
import com.evvinor.pedata.info.SearchResultInfo;
import com.evvinor.pedata.info.SendNewTimelineInfo;
import com.evvinor.pedata.info.ShareInfo;
import com.evvinor.pedata.info.ShoppingListInfo;
import com.evvinor.pedata.info.TimelineInnerImageInfo;
import com.evvinor.pedata.info.TypeInfo;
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
import com.evvinor.pedata.util.StringFormatUtil;
import java.util.ArrayList;
import java.util.List;
import org.apache.commons.lang3.StringEscapeUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


/**
 * Converts JSON response strings into lists of info objects.
 */
public class NetReponseResultParser {

    /**
     * Log tag shared by every CMLog call below; it is the simple class name, so log lines can be
     * filtered by that one string.
     */
    private static final String TAG = NetReponseResultParser.class.getSimpleName();
    /**
     * The single shared parser, created lazily by getInstance. It is the only field apart from
     * TAG, so every parse method works purely on its own locals and nothing carries over from one
     * call to the next.
     */
    private static NetReponseResultParser mParse = null;

    /**
     * Returns the shared parser, creating it the first time mParse is still null; every later call
     * returns that same object.
     */
    public static NetReponseResultParser getInstance() {
        if (mParse == null) {
            mParse = new NetReponseResultParser();
        }
        return mParse;
    }

    /**
     * Parses the reply to an add-collect request into a list that always holds one entry unless
     * the text fails to parse. The entry has error -1 on success. On any other outcome error is 1
     * and msg is replaced by the no-record message, so the server's own failure text never reaches
     * the caller.
     */
    public List<BaseInfo> parseAddCollect(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "" + "parseAddComment=" + result);
        try {
            JSONObject json = new JSONObject(result);
            AddCollectInfo info = new AddCollectInfo();
            // optBoolean reads an absent or non-boolean success as false, so a reply without the
            // key counts as a failure.
            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {// 成功
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");
            // Every non-success outcome is normalised here: error is already 1 from the branch
            // above and msg is overwritten, so callers see one failure text whatever the server
            // said.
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
     * Parses the reply to posting a comment. On success the data object becomes one AddCommentInfo
     * holding the new comment's ids, text, time, state and the two nested users. On failure the
     * header itself comes back with error 1 and the no-record message. Either way the list holds
     * exactly one entry unless parsing throws.
     */
    public List<BaseInfo> parseAddComment(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "" + "parseAddComment=" + result);
        try {
            JSONObject json = new JSONObject(result);
            AddCommentInfo info = new AddCommentInfo();
            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {// 成功
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");
            if (info.error == -1) {
                // On success the reply is expected to carry data as an object; the field reads
                // that follow rely on it.
                JSONObject jsonItem = json.optJSONObject("data");
                AddCommentInfo info2 = new AddCommentInfo();
                info2.eventId = jsonItem.optString("eventId");
                info2.eventType = jsonItem.optString("eventType");
                // replyUser is optional. When it is absent or not an object, the nested replyUser
                // fields of the new entry are left untouched. Each optional sub-object is looked
                // up again for every field rather than held in a local.
                if (jsonItem.optJSONObject("replyUser") != null) {
                    info2.replyUser.clientcontactid = jsonItem.optJSONObject("replyUser").optString("clientcontactid");
                }
                if (jsonItem.optJSONObject("replyUser") != null) {
                    info2.replyUser.username = jsonItem.optJSONObject("replyUser").optString("username");
                }
                // The comment fields are copied as strings; a missing key reads as an empty
                // string, not null.
                info2.udContent = jsonItem.optString("udContent");
                info2.udCreatetime = jsonItem.optString("udCreatetime");
                info2.udId = jsonItem.optString("udId");
                info2.udState = jsonItem.optString("udState");
                if (jsonItem.optJSONObject("udUser") != null) {
                    info2.udUser.clientcontactid = jsonItem.optJSONObject("udUser").optString("clientcontactid");
                }
                if (jsonItem.optJSONObject("udUser") != null) {
                    info2.udUser.username = jsonItem.optJSONObject("udUser").optString("username");
                }
                // The returned entry is a fresh object; the header only lends it error -1 and the
                // server msg.
                info2.error = info.error;
                info2.msg = info.msg;
                infoList.add(info2);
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
     * Parses a list of meetings from the data array into MettingListInfo items, one per element. A
     * failure reply yields an empty list, while success without a data array yields the single
     * no-record entry.
     */
    public List<BaseInfo> parseAddcompany(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "" + "parseMettingList=" + result);
        try {
            JSONObject json = new JSONObject(result);
            MettingListInfo info = new MettingListInfo();
            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {// 成功
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");
            if (info.error == -1) {
                JSONArray jsonPageArray = json.optJSONArray("data");
                if (jsonPageArray != null) {
                    // An empty data array passes the null check but adds nothing, so success with
                    // [] yields an empty list rather than the no-record entry.
                    for (int i = 0; i < jsonPageArray.length(); i++) {
                        MettingListInfo info2 = new MettingListInfo();
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);
                        // meetingId is read as an int and turned back into text, so 42 or "42"
                        // becomes "42", while a missing or non-numeric id such as "A12" becomes
                        // "0". parseMettingList keeps the raw text instead.
                        info2.meetingId = new StringBuilder().append(jsonItem.optInt("meetingId")).toString();
                        info2.meetingNameCn = jsonItem.optString("meetingNameCn");
                        info2.meetingOrganizerCn = jsonItem.optString("meetingOrganizerCn");
                        info2.meetingStartDate = jsonItem.optString("meetingStartDate");
                        info2.meetingEndDate = jsonItem.optString("meetingEndDate");
                        info2.meetingWeb = jsonItem.optString("meetingWeb");
                        info2.meetingAddressCn = jsonItem.optString("meetingAddressCn");
                        // Each item repeats the header's error and msg so a caller can inspect any
                        // entry alone.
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

    /**
     * Parses advertisement tags from data into AdvertiseTagResultInfo items. sn and status are
     * read as ints, reading 0 when absent; tagId, tagName and title stay strings. A failure reply
     * gives an empty list, success without data the no-record entry.
     */
    public List<BaseInfo> parseAdvertiseTag(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "" + "parseAdvertiseTag=" + result);
        try {
            JSONObject json = new JSONObject(result);
            AdvertiseTagResultInfo info = new AdvertiseTagResultInfo();
            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {// 成功
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");
            if (info.error == -1) {
                JSONArray jsonPageArray = json.optJSONArray("data");
                if (jsonPageArray != null) {
                    for (int i = 0; i < jsonPageArray.length(); i++) {
                        AdvertiseTagResultInfo info2 = new AdvertiseTagResultInfo();
                        // optJSONObject returns null for an element that is not an object, and the
                        // reads on the next lines expect an object, so data must hold only
                        // objects.
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);
                        info2.tagId = jsonItem.optString("tagId");
                        info2.tagName = jsonItem.optString("tagName");
                        info2.sn = jsonItem.optInt("sn");
                        info2.status = jsonItem.optInt("status");
                        info2.title = jsonItem.optString("title");
                        info2.error = info.error;
                        info2.msg = info.msg;
                        infoList.add(info2);
                    }
                } else {
                    // Reached only on success without a data array; the header object itself
                    // becomes the single entry.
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
     * Parses the top advertisement banners from data. Each element becomes one
     * AdvertiseTopResultInfo. sn, status and unOpenUrl are ints, so an item missing unOpenUrl
     * reads it as 0, and the rest are strings. Success without data gives the no-record entry; a
     * failure reply gives an empty list.
     */
    public List<BaseInfo> parseAdvertiseTop(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "" + "parseAdvertiseTop=" + result);
        try {
            JSONObject json = new JSONObject(result);
            AdvertiseTopResultInfo info = new AdvertiseTopResultInfo();
            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {// 成功
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");
            if (info.error == -1) {
                JSONArray jsonPageArray = json.optJSONArray("data");
                if (jsonPageArray != null) {
                    for (int i = 0; i < jsonPageArray.length(); i++) {
                        AdvertiseTopResultInfo info2 = new AdvertiseTopResultInfo();
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);
                        info2.advType = jsonItem.optString("advType");
                        info2.atId = jsonItem.optString("atId");
                        info2.imageUrl = jsonItem.optString("imageUrl");
                        // params is copied as text; if the server sends an object there, optString
                        // delivers its JSON text.
                        info2.params = jsonItem.optString("params");
                        info2.sn = jsonItem.optInt("sn");
                        info2.status = jsonItem.optInt("status");
                        info2.title = jsonItem.optString("title");
                        info2.unOpenUrl = jsonItem.optInt("unOpenUrl");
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

    /**
     * Parses the reply to a payment-order request whose data field is a single value and returns
     * exactly one entry. On success it is a copy carrying error -1, msg and data; otherwise the
     * header is returned with error 1 and the no-record message. data is read with optString, so
     * an object or array there arrives as its JSON text.
     */
    public List<BaseInfo> parseAliPayOrder(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "" + "parseAliPayOrder=" + result);
        try {
            JSONObject json = new JSONObject(result);
            AliPayOrderInfo info = new AliPayOrderInfo();
            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {// 成功
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");
            info.data = json.optString("data");
            // total goes through Integer.parseInt, so when present it must be integer text such as
            // "3"; unlike optInt it does not fall back to 0. The value stays on the header and is
            // not copied onto the success entry.
            if (json.has("total")) {
                info.total = Integer.parseInt(json.optString("total"));
            }

            // On success a new entry is built rather than returning the header, so only error, msg
            // and data reach the caller.
            if (info.error == -1) {
                AliPayOrderInfo info2 = new AliPayOrderInfo();
                info2.error = info.error;
                info2.msg = info.msg;
                info2.data = info.data;
                infoList.add(info2);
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
     * Parses which payment channels are allowed. On success with a non-empty payChannel array,
     * each element gives one entry with channelName, channelType and, when present, count. If
     * payChannel is present but empty or not an array, an entry with error -2 carrying the
     * top-level info text is returned, but only when info exists. If payChannel is absent the
     * no-record entry comes back. A failure reply gives an empty list.
     */
    public List<BaseInfo> parseAllowPayChannel(String result) {// 查询支付渠道
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "" + "parseAllowPayChannel=" + result);
        try {
            JSONObject json = new JSONObject(result);
            GetAllowPayChannelInfo info = new GetAllowPayChannelInfo();
            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {// 成功
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");
            if (json.has("total")) {
                // total is parsed strictly when present and stays on the header; none of the
                // channel entries copy it.
                info.total = Integer.parseInt(json.optString("total"));
            }

            if (info.error == -1) {
                // Presence of the key, not its content, chooses between the channel branch and the
                // no-record branch: "payChannel": [] goes to the channel branch and may return an
                // empty list.
                if (json.has("payChannel")) {
                    JSONArray jsonPageArray = json.optJSONArray("payChannel");
                    if (jsonPageArray != null && jsonPageArray.length() > 0) {
                        for (int i = 0; i < jsonPageArray.length(); i++) {
                            GetAllowPayChannelInfo info2 = new GetAllowPayChannelInfo();
                            JSONObject jsonItem = jsonPageArray.optJSONObject(i);
                            info2.channelName = jsonItem.optString("channelName");
                            info2.channelType = jsonItem.optString("channelType");
                            // count is set only when the key exists, so a channel without it keeps
                            // count as the object was constructed.
                            if (jsonItem.has("count")) {
                                info2.count = jsonItem.optInt("count");
                            }
                            info2.error = info.error;
                            info2.msg = info.msg;
                            infoList.add(info2);
                        }
                    } else {
                        // With no usable channel and no info key, nothing is added and the caller
                        // receives an empty list.
                        if (json.has("info")) {
                            GetAllowPayChannelInfo info3 = new GetAllowPayChannelInfo();
                            info3.info = json.optString("info");
                            // error -2 is a third state beside -1 and 1: the reply succeeded but
                            // listed no channel, and its reason travels in info3.info.
                            info3.error = -2;
                            info3.msg = info.msg;
                            infoList.add(info3);
                        }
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
     * Reads only showAdvertiseTop into a single AppConfigListInfo; a missing flag reads as false.
     * success and msg are not read and error is never set, so the entry's error is whatever the
     * class starts with.
     */
    public List<BaseInfo> parseAppConfig(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "" + "parseAppConfig=" + result);
        try {
            JSONObject json = new JSONObject(result);
            AppConfigListInfo info = new AppConfigListInfo();
            info.showAdvertiseTop = json.optBoolean("showAdvertiseTop");
            infoList.add(info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoList;
    }

    /**
     * Builds a selector list from the dics array. When the array has at least one element, a first
     * entry with id 0 and the label "全部" is put in front, then one DicAppListInfo follows per
     * element with its id and tagName; two server items therefore give three entries. An empty
     * dics array gives an empty list, an absent one the no-record entry, and a failure reply
     * nothing.
     */
    public List<BaseInfo> parseAppDicList(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "" + "parseAppDicList=" + result);
        try {
            JSONObject json = new JSONObject(result);
            // The header is a MettingListInfo even though the items are DicAppListInfo; it is only
            // returned as the no-record entry.
            MettingListInfo info = new MettingListInfo();
            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {// 成功
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");
            if (info.error == -1) {
                JSONArray jsonPageArray = json.optJSONArray("dics");
                if (jsonPageArray != null) {
                    if (jsonPageArray.length() > 0) {
                        DicAppListInfo info2 = new DicAppListInfo();
                        // id 0 marks the added entry. A server item with a missing or non-numeric
                        // id also reads as 0, so the two are then indistinguishable by id.
                        info2.id = 0;
                        info2.tagName = "全部";
                        info2.error = info.error;
                        info2.msg = info.msg;
                        infoList.add(info2);
                    }
                    for (int i = 0; i < jsonPageArray.length(); i++) {
                        DicAppListInfo info2 = new DicAppListInfo();
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);
                        // The loop index i is only used for the element lookup; the added first
                        // entry is not counted in it.
                        info2.id = jsonItem.optInt("id");
                        info2.tagName = jsonItem.optString("tagName");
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

    /**
     * Parses a page of apps from the result array into AppListInfo items. downloadNum is an int
     * and the other fields are strings. A failure reply gives an empty list, success without
     * result the no-record entry.
     */
    public List<BaseInfo> parseAppInfoList(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "" + "parseAppInfoList=" + result);
        try {
            JSONObject json = new JSONObject(result);
            MettingListInfo info = new MettingListInfo();
            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {// 成功
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");
            if (info.error == -1) {
                JSONArray jsonPageArray = json.optJSONArray("result");
                if (jsonPageArray != null) {
                    for (int i = 0; i < jsonPageArray.length(); i++) {
                        AppListInfo info2 = new AppListInfo();
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);
                        // total is read from the outer object on every pass, so all entries of one
                        // page carry the same count.
                        info2.total = json.optInt("total");

                        info2.downloadNum = jsonItem.optInt("downloadNum");
                        info2.appName = jsonItem.optString("appName");
                        info2.testinDate = jsonItem.optString("testinDate");
                        info2.appVersion = jsonItem.optString("appVersion");
                        info2.epName = jsonItem.optString("epName");
                        info2.appid = jsonItem.optString("appid");
                        info2.serialNum = jsonItem.optString("serialNum");
                        // mix is copied as text whatever type the server sends.
                        info2.mix = jsonItem.optString("mix");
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

    /**
     * Parses the reply to saving an authentication application. Only success adds an entry, and
     * its msg is replaced by the fixed text "保存成功", so a failed reply yields an empty list.
     */
    public List<BaseInfo> parseApplyAuthentication(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "" + "parseApplyAuthentication=" + result);
        try {
            JSONObject json = new JSONObject(result);
            ApplyAuthenticationInfo info = new ApplyAuthenticationInfo();
            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {// 成功
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");
            if (info.error == -1) {
                info.msg = "保存成功";
                infoList.add(info);
            } else {
                info.msg = "保存失败";
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoList;
    }

    /**
     * Parses the followed tags from data into AttentionPrjListInfo items, keeping status, sn and
     * nums as strings. Unlike parseAddcompany, a failure reply is returned too: the header goes
     * back with error 1 and the server msg unchanged, so callers can show the server's reason.
     */
    public List<BaseInfo> parseAttentionPrjList(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "" + "parseAttentionPrjList=" + result);
        try {
            JSONObject json = new JSONObject(result);
            AttentionPrjListInfo info = new AttentionPrjListInfo();
            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {// 成功
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");
            if (info.error == -1) {
                JSONArray jsonPageArray = json.optJSONArray("data");
                if (jsonPageArray != null) {
                    for (int i = 0; i < jsonPageArray.length(); i++) {
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);
                        AttentionPrjListInfo info2 = new AttentionPrjListInfo();
                        info2.tagId = jsonItem.optString("tagId");
                        info2.tagName = jsonItem.optString("tagName");
                        info2.title = jsonItem.optString("title");
                        info2.titleDesc = jsonItem.optString("titleDesc");
                        info2.status = jsonItem.optString("status");
                        // sn and nums stay text here, so numeric values arrive as their digits,
                        // for example 3 becomes "3".
                        info2.sn = jsonItem.optString("sn");
                        info2.nums = jsonItem.optString("nums");
                        info2.error = info.error;
                        info2.msg = info.msg;
                        infoList.add(info2);
                    }
                } else {
                    // Success without a data array overwrites msg with the no-record text; only
                    // the failure branch below keeps the server's msg.
                    info.error = 1;
                    info.msg = "没有记录";
                    infoList.add(info);
                }
            } else {
                // Failure path: the header is added as is, with error 1 and the server's msg.
                infoList.add(info);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoList;
    }

    /**
     * Parses an upload reply whose file object describes the stored file into one FileUploadInfo
     * with extension, id, name, path and size. It reads the same fields as parseFileUpload but
     * ignores any miniFile object. Success without file gives the no-record entry; a failure reply
     * gives an empty list.
     */
    public List<BaseInfo> parseAuthentication(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "" + "parseFileUpload=" + result);
        try {
            JSONObject json = new JSONObject(result);
            FileUploadInfo info = new FileUploadInfo();
            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {// 成功
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");
            if (info.error == -1) {
                JSONObject jsonItem = json.optJSONObject("file");
                if (jsonItem != null) {
                    FileUploadInfo info2 = new FileUploadInfo();
                    info2.fileExt = jsonItem.optString("fileExt");
                    info2.fileId = jsonItem.optString("fileId");
                    info2.fileName = jsonItem.optString("fileName");
                    info2.filePath = jsonItem.optString("filePath");
                    // fileSize is kept as text, so a numeric 2048 becomes "2048".
                    info2.fileSize = jsonItem.optString("fileSize");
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
     * Parses one saved invoice record from the data object into a single BillListInfo that also
     * carries the header's total. Every field is read as a string, so a missing one becomes empty
     * text. Success without data gives the no-record entry; a failure reply gives an empty list.
     */
    public List<BaseInfo> parseBillDetail(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "" + "parseBillDetail=" + result);
        try {
            JSONObject json = new JSONObject(result.trim());
            BillListInfo info = new BillListInfo();
            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {// 成功
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");
            // total is read before the success check, so this runs for failure responses too. An
            // absent or non-numeric total reads as 0.
            info.total = json.optInt("total");
            if (info.error == -1) {
                JSONObject jsonItem = json.optJSONObject("data");
                if (jsonItem != null) {
                    BillListInfo info2 = new BillListInfo();
                    // The entry copies total from the header, which was read before the success
                    // check.
                    info2.total = info.total;
                    info2.BId = jsonItem.optString("BId");
                    info2.billName = jsonItem.optString("billName");
                    info2.billAddress = jsonItem.optString("billAddress");
                    info2.billTel = jsonItem.optString("billTel");
                    info2.taxpayerIndentltyNumber = jsonItem.optString("taxpayerIndentltyNumber");
                    info2.bankName = jsonItem.optString("bankName");
                    info2.bankAccount = jsonItem.optString("bankAccount");
                    info2.billType = jsonItem.optString("billType");
                    info2.taxpayerApprovalFile = jsonItem.optString("taxpayerApprovalFile");
                    info2.taxpayerApprovalFileUrl = jsonItem.optString("taxpayerApprovalFileUrl");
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
	 * Parses the list of saved invoice records, one BillListInfo per element of data, with the
	 * same fields as parseBillDetail but without total. A failure reply returns an empty list;
	 * success without a data array returns the no-record entry.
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
			
			if(info.error == -1) {
				JSONArray jsonPageArray = json.optJSONArray("data");
				if (jsonPageArray != null) {
					// Each record is independent; the loop does not deduplicate, so two elements
					// with the same BId give two entries.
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
	/**
	 * Turns a status reply into one BlackInfo carrying error, msg and a count. The entry is added
	 * for success and failure alike.
	 */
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
			
			// total wins when both keys exist; count is consulted only when total is absent. Both
			// go through Integer.parseInt, so a present value must be integer text, and with
			// neither key total stays as constructed.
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

	/**
	 * Parses certified users from data into CertificationPeopleListInfo items with user id,
	 * company, duty, name, portrait and chat user id. total is read once into the header and
	 * copied onto every item. A failure reply gives an empty list, success without data the
	 * no-record entry.
	 */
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
			
			// total is read before the success check; a missing or non-numeric value reads as 0.
			info.total = json.optInt("total");
			
			if(info.error == -1) {
				JSONArray jsonPageArray = json.optJSONArray("data");
				if (jsonPageArray != null) {
					for (int i = 0; i < jsonPageArray.length(); i++) {
						CertificationPeopleListInfo info2 = new CertificationPeopleListInfo();
						JSONObject jsonItem = jsonPageArray.optJSONObject(i);
	
						// This per-item read is replaced a few lines down by info.total; both come
						// from the same key, so the final value is the same.
						info2.total = json.optInt("total");
						
						info2.userId = jsonItem.optString("userId");
						info2.companyName = jsonItem.optString("companyName");//公司
						info2.dutyName = jsonItem.optString("dutyName");//职位
						info2.userName = jsonItem.optString("userName");
						info2.portrait = jsonItem.optString("portrait");
						info2.easemobUserId = jsonItem.optString("easemobUserId");
						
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
	/**
	 * Answers whether an item is collected and returns one CollectCheckInfo in every case except a
	 * parse failure.
	 */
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
			// total is read for success and failure alike; absent reads as 0.
			info.total = json.optInt("total");
			
			if (info.error == -1) {
				// isCollect is read only on success, so on failure it keeps its initial value; a
				// missing flag on success reads as false.
				info.isCollect = json.optBoolean("isCollect");
			}
			infoList.add(info);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	
		return infoList;
	
	}
	/**
	 * Parses the user's collections together with per-type counts. On success, if neither collect
	 * nor typeCount is an array, the no-record entry is returned. A non-empty collect array gives
	 * one item per collection, each with its own copy of the typeCount list. Otherwise, with
	 * collect empty or absent, one bare item carries just the counts if there are any. A failure
	 * reply yields an empty list.
	 */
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
			
			// total holds a number or integer text. A missing key reads as 0.
			info.total = json.optInt("total");
			
			if(info.error == -1) {
				// optJSONArray yields null both for a missing key and for a non-array value, so
				// either counts as absent in the test below.
				JSONArray jsonPageArray = json.optJSONArray("collect");
				JSONArray typeCountJsonPageArray = json.optJSONArray("typeCount");
				
				
				// Only when both arrays are unusable does the caller get the no-record entry; a
				// reply with counts but no collections still goes on to build an item.
				if (jsonPageArray == null && typeCountJsonPageArray == null) {
					info.error = 1;
					info.msg = "没有记录";
					infoList.add(info);
				} else if(jsonPageArray != null && jsonPageArray.length() > 0) {
					
					for (int i = 0; i < jsonPageArray.length(); i++) {
						
						CollectListInfo info2 = new CollectListInfo();
						JSONObject jsonItem = jsonPageArray.optJSONObject(i);
	
						// Every collection item carries the page total read from the header.
						info2.total = info.total;
						
						info2.collectDate = jsonItem.optString("collectDate");
						info2.collectType = jsonItem.optString("collectType");
						info2.dataId = jsonItem.optString("dataId");
						info2.pcId = jsonItem.optString("pcId");
						// state is an int, reading 0 when absent; the other collection fields are
						// text.
						info2.state = jsonItem.optInt("state");
						info2.userId = jsonItem.optString("userId");
						info2.collectTitle = jsonItem.optString("collectTitle");
						info2.modelName = jsonItem.optString("modelName");
						info2.timeLineName = jsonItem.optString("timeLineName");
					
						// The typeCount list is rebuilt for every collection item, so n items and
						// k types create n×k count objects and no list is shared between items.
						// For example 3 collections and 4 types give 3 separate lists of 4.
						if(json.has("typeCount")) {
							List<CollectListTypeCountInfo> typeCountList =  new ArrayList<CollectListTypeCountInfo>();
							JSONArray typeCountArray = json.optJSONArray("typeCount");
							if(typeCountArray!=null){
								for (int j = 0; j < typeCountArray.length(); j++) {
									JSONObject typeCountJsonItem = typeCountArray.optJSONObject(j);
									CollectListTypeCountInfo info3 = new CollectListTypeCountInfo();
									
									info3.collectType = typeCountJsonItem.optString("collectType");
									// count is kept as text, so 5 in JSON becomes "5".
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
					// Here typeCount may still be absent or not an array; then info4 goes out with
					// no count list, carrying only error and msg.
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
					
					// The bare item takes error and msg from the header but not total.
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
	/**
	 * Parses a page of comments from data, with the author in udUser and, when the comment answers
	 * someone, that user in replyUser. supports, unSupports and myGrade are ints that read as 0
	 * when absent. Every item carries the header total. A failure reply gives an empty list,
	 * success without data the no-record entry.
	 */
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
			// total is read before the success branch and later copied onto each comment.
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
						
						// udUser and replyUser are optional objects; when one is missing, its
						// nested fields on the item are left untouched. udUser supplies four
						// fields, replyUser three, since replyUser has no easemobUserId here.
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
						
						// The vote fields come from the comment itself, so each item carries its
						// own counts and the current user's grade.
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
	/**
	 * Parses the vote counts after supporting or opposing a comment. On success the top-level
	 * supports, unSupports and myGrade become one CommentSupportInfo. On failure the header comes
	 * back with error 1 and the no-record message, so there is always exactly one entry unless
	 * parsing throws.
	 */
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
					
				// The counts sit at the top level of the reply, not under data; absent counts read
				// as 0.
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
	 * Reads couponCount and credits as text into one CouponInfo and returns it directly rather
	 * than in a list. No success check is made. If the text is not valid JSON, the exception is
	 * printed and the untouched CouponInfo is returned, so the result is never null.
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
	/**
	 * Parses the preview of a data report into one DataReportInfo. On success msg is replaced by
	 * "保存成功" and title, money, money_lb, money_old, money_old_lb, context_desc, usableCoupon and
	 * showSuggestDialog are read as strings. On failure the header goes back with the server msg,
	 * so one entry is returned either way unless parsing throws.
	 */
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
				
				info.msg = "保存成功";
				info.title = json.optString("title");
				info.money = json.optString("money");
				info.money_lb = json.optString("money_lb");
				info.money_old = json.optString("money_old");
				info.money_old_lb = json.optString("money_old_lb");
				info.context_desc = json.optString("context_desc");
				info.usableCoupon = json.optString("usableCoupon");
				// showSuggestDialog is kept as text rather than a boolean, so callers compare
				// strings.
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
	
	/**
	 * Returns a single DeleteMyFinancingInfo holding only error and msg for a delete request;
	 * success and failure both produce it.
	 */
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

			infoList.add(info);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	
		return infoList;
	
	}
	
	/**
	 * Parses a dictionary list from dics into DicItjuziBaseListInfo items keyed by text dicId.
	 * When the array is non-empty, an extra first entry with an empty dicId and the label "全部 ▼"
	 * is put in front, so n server items yield n+1 entries. An empty array gives an empty list,
	 * and a missing one the no-record entry.
	 */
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
					
					if(jsonPageArray.length()>0){
						DicItjuziBaseListInfo info2 = new DicItjuziBaseListInfo();
						// The empty dicId marks the added entry; a server item missing dicId would
						// also read as empty text.
						info2.dicId = "";
						info2.dicNameCn = "全部 ▼";
						info2.error = info.error;
						info2.msg = info.msg;
						infoList.add(info2);
					}
					
					for (int i = 0; i < jsonPageArray.length(); i++) {
						DicItjuziBaseListInfo info2 = new DicItjuziBaseListInfo();
						JSONObject jsonItem = jsonPageArray.optJSONObject(i);
	
						// dicId stays text here, so 7 arrives as "7"; compare parseDicList, which
						// reads it as an int.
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
	
	/**
	 * Parses dictionary entries from dics into DicListInfo items with an int dicId, Chinese and
	 * English names and path names, plus dicFatherId when present. A leading all-items entry with
	 * dicId 0 and the label "全部" is added when the array is non-empty. The MettingListInfo header
	 * is returned only as the no-record entry.
	 */
	public List<BaseInfo> parseDicList(String result) {
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG, "parseDicGet=" + result);
		
		JSONObject json = null;
		try {
			json = new JSONObject(result);
			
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
	
						// dicId is an int; a missing or non-numeric id reads as 0, the same value
						// the added all-items entry uses.
						info2.dicId = jsonItem.optInt("dicId");//id
						info2.dicNameCn = jsonItem.optString("dicNameCn");
						info2.dicNameEn = jsonItem.optString("dicNameEn");
						info2.dicPathNameCn = jsonItem.optString("dicPathNameCn");
						info2.dicPathNameEn = jsonItem.optString("dicPathNameEn");
						
						// dicFatherId is set only when the key exists, so entries without it keep
						// the field's initial value instead of an empty string.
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
	



    /**
     * Builds the organisation filter options from three optional arrays, tagFilter, stageFilter
     * and setupFilter, each into its own FilterListInfo list on one FilterOrgListInfo. No success
     * check is made and error is never set. A missing or empty array leaves its list unset, while
     * an array whose entries all lack names leaves an empty list.
     */
    public List<BaseInfo> parseDicOrgfilter(String result) {
        List<BaseInfo> infoList = new ArrayList<>();

        CMLog.i(TAG, "parseDicOrgfilter=" + result);
        try {

            // CRLF pairs are stripped and the text trimmed before parsing; a lone \n or \r is left
            // in place.
            JSONObject json = new JSONObject(result.replace("\r\n", "").trim());
            FilterOrgListInfo info = new FilterOrgListInfo();

            JSONArray tagFilterArray = json.optJSONArray("tagFilter");
            if (tagFilterArray != null && tagFilterArray.length() > 0) {
                List<BaseInfo> list = new ArrayList<>();
                for (int j = 0; j < tagFilterArray.length(); j++) {
                    JSONObject imgObject = tagFilterArray.optJSONObject(j);
                    String dicId = imgObject.optString("dicId");
                    String dicNameCn = imgObject.optString("dicNameCn");
                    // An entry with an empty name is skipped even when it has a dicId, so the list
                    // can be shorter than the array: two elements with one blank name give a list
                    // of one.
                    if (CMTextUtils.isNotEmpty(dicNameCn)) {
                        FilterListInfo tmpInfo = new FilterListInfo();
                        tmpInfo.dicId = dicId;
                        tmpInfo.dicNameCn = dicNameCn;
                        list.add(tmpInfo);
                    }
                }
                // The list is assigned only after the loop, so the field is either unset or a
                // complete list.
                info.tagFilterList = list;
            }
            JSONArray stageFilterArray = json.optJSONArray("stageFilter");
            if (stageFilterArray != null && stageFilterArray.length() > 0) {
                List<BaseInfo> list = new ArrayList<>();
                for (int j = 0; j < stageFilterArray.length(); j++) {
                    JSONObject imgObject = stageFilterArray.optJSONObject(j);
                    String dicId = imgObject.optString("dicId");
                    String dicNameCn = imgObject.optString("dicNameCn");
                    if (CMTextUtils.isNotEmpty(dicNameCn)) {
                        FilterListInfo tmpInfo = new FilterListInfo();
                        tmpInfo.dicId = dicId;
                        tmpInfo.dicNameCn = dicNameCn;
                        list.add(tmpInfo);
                    }
                }
                info.stageFilterList = list;
            }

            JSONArray setupFilterArray = json.optJSONArray("setupFilter");
            if (setupFilterArray != null && setupFilterArray.length() > 0) {
                List<BaseInfo> list = new ArrayList<>();
                for (int j = 0; j < setupFilterArray.length(); j++) {
                    JSONObject imgObject = setupFilterArray.optJSONObject(j);
                    String dicId = imgObject.optString("dicId");
                    String dicNameCn = imgObject.optString("dicNameCn");
                    if (CMTextUtils.isNotEmpty(dicNameCn)) {
                        FilterListInfo tmpInfo = new FilterListInfo();
                        tmpInfo.dicId = dicId;
                        tmpInfo.dicNameCn = dicNameCn;
                        list.add(tmpInfo);
                    }
                }
                info.setupFilterList = list;
            }

            // The result always has exactly one entry when parsing succeeds, whatever the arrays
            // contain.
            infoList.add(info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoList;
    }

    /**
     * Builds the person filter options from hasExitFilter and tagFilter into two lists on one
     * FilterPersonListInfo. The same rules as the organisation filters apply: no success check,
     * blank names dropped, and an absent or empty array leaves its list unset.
     */
    public List<BaseInfo> parseDicPeoplefilter(String result) {
        List<BaseInfo> infoList = new ArrayList<>();

        CMLog.i(TAG, "parseDicPeoplefilter=" + result);
        try {

            JSONObject json = new JSONObject(result.replace("\r\n", "").trim());
            FilterPersonListInfo info = new FilterPersonListInfo();

            JSONArray hasExitFilterArray = json.optJSONArray("hasExitFilter");
            if (hasExitFilterArray != null && hasExitFilterArray.length() > 0) {
                List<BaseInfo> list = new ArrayList<>();
                for (int j = 0; j < hasExitFilterArray.length(); j++) {
                    JSONObject imgObject = hasExitFilterArray.optJSONObject(j);
                    String dicId = imgObject.optString("dicId");
                    String dicNameCn = imgObject.optString("dicNameCn");
                    if (CMTextUtils.isNotEmpty(dicNameCn)) {
                        FilterListInfo tmpInfo = new FilterListInfo();
                        tmpInfo.dicId = dicId;
                        tmpInfo.dicNameCn = dicNameCn;
                        list.add(tmpInfo);
                    }
                }
                info.hasExitFilterList = list;
            }
            JSONArray tagArray = json.optJSONArray("tagFilter");
            if (tagArray != null && tagArray.length() > 0) {
                List<BaseInfo> list = new ArrayList<>();
                for (int j = 0; j < tagArray.length(); j++) {
                    JSONObject imgObject = tagArray.optJSONObject(j);
                    String dicId = imgObject.optString("dicId");
                    String dicNameCn = imgObject.optString("dicNameCn");
                    if (CMTextUtils.isNotEmpty(dicNameCn)) {
                        FilterListInfo tmpInfo = new FilterListInfo();
                        tmpInfo.dicId = dicId;
                        tmpInfo.dicNameCn = dicNameCn;
                        list.add(tmpInfo);
                    }
                }
                info.tagFilterList = list;
            }

            infoList.add(info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoList;
    }

    /**
     * Builds project filter options from six optional arrays (needFilter, tagFilter, setupFilter,
     * sortFilter, roundFilter and areaFilter), each filling the list of the same name on one
     * FilterProjectListInfo. Each block is independent, so one missing array does not affect the
     * others.
     */
    public List<BaseInfo> parseDicProjectfilter(String result) {
        List<BaseInfo> infoList = new ArrayList<>();

        CMLog.i(TAG, "parseDicProjectfilter=" + result);
        try {

            JSONObject json = new JSONObject(result.replace("\r\n", "").trim());
            FilterProjectListInfo info = new FilterProjectListInfo();

            JSONArray needFilterArray = json.optJSONArray("needFilter");
            if (needFilterArray != null && needFilterArray.length() > 0) {
                List<BaseInfo> list = new ArrayList<>();
                for (int j = 0; j < needFilterArray.length(); j++) {
                    JSONObject imgObject = needFilterArray.optJSONObject(j);
                    // dicId is read as text, so numeric ids such as 12 arrive as "12".
                    String dicId = imgObject.optString("dicId");
                    String dicNameCn = imgObject.optString("dicNameCn");
                    if (CMTextUtils.isNotEmpty(dicNameCn)) {
                        FilterListInfo tmpInfo = new FilterListInfo();
                        tmpInfo.dicId = dicId;
                        tmpInfo.dicNameCn = dicNameCn;
                        list.add(tmpInfo);
                    }
                }
                info.needFilterList = list;
            }
            JSONArray tagFilterArray = json.optJSONArray("tagFilter");
            if (tagFilterArray != null && tagFilterArray.length() > 0) {
                List<BaseInfo> list = new ArrayList<>();
                for (int j = 0; j < tagFilterArray.length(); j++) {
                    JSONObject imgObject = tagFilterArray.optJSONObject(j);
                    String dicId = imgObject.optString("dicId");
                    String dicNameCn = imgObject.optString("dicNameCn");
                    if (CMTextUtils.isNotEmpty(dicNameCn)) {
                        FilterListInfo tmpInfo = new FilterListInfo();
                        tmpInfo.dicId = dicId;
                        tmpInfo.dicNameCn = dicNameCn;
                        list.add(tmpInfo);
                    }
                }
                info.tagFilterList = list;
            }
            JSONArray setupFilterArray = json.optJSONArray("setupFilter");
            if (setupFilterArray != null && setupFilterArray.length() > 0) {
                List<BaseInfo> list = new ArrayList<>();
                for (int j = 0; j < setupFilterArray.length(); j++) {
                    JSONObject imgObject = setupFilterArray.optJSONObject(j);
                    String dicId = imgObject.optString("dicId");
                    String dicNameCn = imgObject.optString("dicNameCn");
                    if (CMTextUtils.isNotEmpty(dicNameCn)) {
                        FilterListInfo tmpInfo = new FilterListInfo();
                        tmpInfo.dicId = dicId;
                        tmpInfo.dicNameCn = dicNameCn;
                        list.add(tmpInfo);
                    }
                }
                info.setupFilterList = list;
            }
            // The sort options are parsed like every other filter group; their order in the list
            // is the array order.
            JSONArray sortFilterArray = json.optJSONArray("sortFilter");
            if (sortFilterArray != null && sortFilterArray.length() > 0) {
                List<BaseInfo> list = new ArrayList<>();
                for (int j = 0; j < sortFilterArray.length(); j++) {
                    JSONObject imgObject = sortFilterArray.optJSONObject(j);
                    String dicId = imgObject.optString("dicId");
                    String dicNameCn = imgObject.optString("dicNameCn");
                    if (CMTextUtils.isNotEmpty(dicNameCn)) {
                        FilterListInfo tmpInfo = new FilterListInfo();
                        tmpInfo.dicId = dicId;
                        tmpInfo.dicNameCn = dicNameCn;
                        list.add(tmpInfo);
                    }
                }
                info.sortFilterList = list;
            }
            JSONArray roundFilterArray = json.optJSONArray("roundFilter");
            if (roundFilterArray != null && roundFilterArray.length() > 0) {
                List<BaseInfo> list = new ArrayList<>();
                for (int j = 0; j < roundFilterArray.length(); j++) {
                    JSONObject imgObject = roundFilterArray.optJSONObject(j);
                    String dicId = imgObject.optString("dicId");
                    String dicNameCn = imgObject.optString("dicNameCn");
                    if (CMTextUtils.isNotEmpty(dicNameCn)) {
                        FilterListInfo tmpInfo = new FilterListInfo();
                        tmpInfo.dicId = dicId;
                        tmpInfo.dicNameCn = dicNameCn;
                        list.add(tmpInfo);
                    }
                }
                info.roundFilterList = list;
            }
            JSONArray areaFilterArray = json.optJSONArray("areaFilter");
            if (areaFilterArray != null && areaFilterArray.length() > 0) {
                List<BaseInfo> list = new ArrayList<>();
                for (int j = 0; j < areaFilterArray.length(); j++) {
                    JSONObject imgObject = areaFilterArray.optJSONObject(j);
                    String dicId = imgObject.optString("dicId");
                    String dicNameCn = imgObject.optString("dicNameCn");
                    if (CMTextUtils.isNotEmpty(dicNameCn)) {
                        FilterListInfo tmpInfo = new FilterListInfo();
                        tmpInfo.dicId = dicId;
                        tmpInfo.dicNameCn = dicNameCn;
                        list.add(tmpInfo);
                    }
                }
                info.areaFilterList = list;
            }
            infoList.add(info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoList;
    }

    /**
     * Flattens the search dictionary tree into rows and also stores them through DicSearchDao. For
     * each top-level element, every entry of every sub group's data becomes one row holding the
     * parent's id and name, the group's placeHolder and its own id and name. A parent with no sub
     * entries becomes a single row of its own. The same rows go to the caller and to the DAO,
     * except the no-record entry, which only the caller gets.
     */
    public List<BaseInfo> parseDicSearchListInfo(String result) {
        CMLog.i(TAG, "thread of parseDicSearchListInfo" + " 当前线程=" + Thread.currentThread().getId());
        CMLog.logCurrentThreadId("parseDicSearchListInfo");

        List<BaseInfo> infoList = new ArrayList<>();

        // This second list collects only real rows for the DAO; it never holds the no-record
        // header.
        List<DicSearchListInfo> dicSearchListInfoList = new ArrayList<>();
        CMLog.i(TAG, "parseDicSearchListInfo=" + result);
        try {
            JSONObject json = new JSONObject(result);
            DicSearchListInfo info = new DicSearchListInfo();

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
                        DicSearchListInfo info2 = new DicSearchListInfo();
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);

                        info2.dicIdParent = jsonItem.optString("dicId");
                        // The arrow replacement is applied only to the parent row's name. The
                        // child rows below read dicNameCn from the same parent raw, without it.
                        info2.dicNameCnParent = StringFormatUtil.replaceArrow(jsonItem.optString("dicNameCn"));

                        info2.error = info.error;
                        info2.msg = info.msg;
                        JSONArray jsonItemArray = jsonItem.optJSONArray("sub");
                        // A parent whose sub array exists but whose groups all have empty data
                        // yields no row at all, neither parent nor child.
                        if (jsonItemArray != null && jsonItemArray.length() > 0) {
                            for (int j = 0; j < jsonItemArray.length(); j++) {
                                JSONObject jsonItemArrayItem = jsonItemArray.optJSONObject(j);
                                info2.placeHolder = jsonItemArrayItem.optString("placeHolder");
                                JSONArray jsonItemArrayItemArray = jsonItemArrayItem.optJSONArray("data");
                                if (jsonItemArrayItemArray != null && jsonItemArrayItemArray.length() > 0) {
                                    for (int k = 0; k < jsonItemArrayItemArray.length(); k++) {
                                        JSONObject jsonItemArrayItemArrayItem = jsonItemArrayItemArray.optJSONObject(k);
                                        DicSearchListInfo info3 = new DicSearchListInfo();
                                        // Every child row repeats its parent's id and name, so
                                        // rows can be grouped by parent without the tree.
                                        info3.dicIdParent = jsonItem.optString("dicId");
                                        info3.dicNameCnParent = jsonItem.optString("dicNameCn");

                                        // placeHolder belongs to the sub group, so two children of
                                        // the same group share it.
                                        info3.placeHolder = jsonItemArrayItem.optString("placeHolder");
                                        info3.dicId = jsonItemArrayItemArrayItem.optString("dicId");
                                        info3.dicNameCn = jsonItemArrayItemArrayItem.optString("dicNameCn");
                                        info3.error = info.error;
                                        info3.msg = info.msg;
                                        infoList.add(info3);

                                        dicSearchListInfoList.add(info3);
                                    }
                                }
                            }
                        } else {
                            // With no sub entries the parent row itself is the result, with only
                            // its id, name, error and msg set.
                            infoList.add(info2);
                            dicSearchListInfoList.add(info2);
                        }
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

        // The save runs after the try block, so it also runs for a failure reply or a parse error;
        // then it receives an empty list, or whatever rows were built before the exception.
        DicSearchDao.getInstance().saveDicSearchList(dicSearchListInfoList);
        return infoList;
    }

    /**
     * Parses tags from dics, mapping each element's dicId and dicNameCn onto tagId and tagNameCn
     * of DicTagListInfo. A leading all-items entry with an empty tagId and the label "全部" is added
     * when the array has elements. An empty array gives an empty list, a missing one the no-record
     * entry.
     */
    public List<BaseInfo> parseDicTagList(String result) {
        List<BaseInfo> infoList = new ArrayList<>();

        CMLog.i(TAG, "parseDicTagList=" + result);
        try {
            JSONObject json = new JSONObject(result);
            MettingListInfo info = new MettingListInfo();

            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");
            if (info.error == -1) {
                JSONArray jsonPageArray = json.optJSONArray("dics");
                if (jsonPageArray != null) {
                    if (jsonPageArray.length() > 0) {
                        DicTagListInfo info2 = new DicTagListInfo();

                        info2.tagId = "";
                        info2.tagNameCn = "全部";

                        info2.error = info.error;
                        info2.msg = info.msg;
                        infoList.add(info2);
                    }

                    for (int i = 0; i < jsonPageArray.length(); i++) {
                        DicTagListInfo info2 = new DicTagListInfo();
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);

                        // The JSON key is dicId but it lands in tagId, so callers of this method
                        // and of parseDicTagsList read the same field.
                        info2.tagId = jsonItem.optString("dicId");
                        info2.tagNameCn = jsonItem.optString("dicNameCn");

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

    /**
     * Parses the user's tag choices from dics, where each element names its tag with tagId and
     * tagNameCn, and marks an item selected when its status is exactly "1". No all-items entry is
     * added. The text is trimmed only when CMTextUtils reports it non-empty.
     */
    public List<BaseInfo> parseDicTagsList(String result) {
        List<BaseInfo> infoList = new ArrayList<>();
        if (CMTextUtils.isNotEmpty(result)) {
            result = result.trim();
        }
        CMLog.i(TAG, "parseDicTagsList=" + result);
        try {
            JSONObject json = new JSONObject(result);
            MettingListInfo info = new MettingListInfo();

            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");
            if (info.error == -1) {
                JSONArray jsonPageArray = json.optJSONArray("dics");
                if (jsonPageArray != null) {

                    for (int i = 0; i < jsonPageArray.length(); i++) {
                        DicTagListInfo info2 = new DicTagListInfo();
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);

                        info2.tagId = jsonItem.optString("tagId");
                        info2.tagNameCn = jsonItem.optString("tagNameCn");
                        // status is stored only when the key exists; without it the item is
                        // neither given a status nor selected.
                        if (jsonItem.has("status")) {
                            info2.status = jsonItem.optString("status");
                            // status is compared as text, so a numeric 1, which optString reads as
                            // "1", selects the item, while "01" or true does not.
                            if (CMTextUtils.isNotEmpty(info2.status) && info2.status.equals("1")) {
                                info2.isSelected = true;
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

    /**
     * Works like parseDicTagsList but reads the array from data and the name from tagName instead
     * of tagNameCn, storing it in tagNameCn.
     */
    public List<BaseInfo> parseDicTagsListAttend(String result) {
        List<BaseInfo> infoList = new ArrayList<>();
        if (CMTextUtils.isNotEmpty(result)) {
            result = result.trim();
        }
        CMLog.i(TAG, "parseDicTagsList=" + result);
        try {
            JSONObject json = new JSONObject(result);
            MettingListInfo info = new MettingListInfo();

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
                        DicTagListInfo info2 = new DicTagListInfo();
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);

                        info2.tagId = jsonItem.optString("tagId");
                        info2.tagNameCn = jsonItem.optString("tagName");
                        if (jsonItem.has("status")) {
                            info2.status = jsonItem.optString("status");
                            if (CMTextUtils.isNotEmpty(info2.status) && info2.status.equals("1")) {
                                info2.isSelected = true;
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



	
	// 获取单个动态的详细信息
	public List<BaseInfo> parseDynamicDetailInfo(String result) {
		// Parses one feed post from the data object into a DynamicDynListInfo. It takes the author
		// fields, content, links, publish time, status, the discussion, praise and forward counts
		// as strings, is_pra, and two image lists from dyn_img and dyn_mini_img. A failure reply
		// returns the header with error 1 and the no-record message.
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG,"parseDynamicDetailInfo=" + result);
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
				// On success the reply is expected to carry data as an object; the field reads
				// below rely on it.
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
				// is_pra stays text, so callers compare its string form.
				info2.is_pra = jsonItem.optString("is_pra");

				JSONArray jsonPageArrayImg = jsonItem.optJSONArray("dyn_img");
				// Only non-empty paths become image entries. The list is assigned inside the loop,
				// so after the loop it holds every kept path, and a non-empty array whose paths
				// are all blank still leaves an empty list. An absent or empty array leaves the
				// field unset.
				if (jsonPageArrayImg != null && jsonPageArrayImg.length() > 0) {
					List<BaseInfo> imgList = new ArrayList<BaseInfo>();
					for (int i = 0; i < jsonPageArrayImg.length(); i++) {
						JSONObject imgObject = jsonPageArrayImg.optJSONObject(i);
						String path = imgObject.optString("file_path");
						if (CMTextUtils.isNotEmpty(path)) {
							TimelineInnerImageInfo tmpInfo = new TimelineInnerImageInfo();
							tmpInfo.file_path = path;
							imgList.add(tmpInfo);
						}
						info2.dyn_img_list = imgList;
					}
				}
				// The mini list is built independently, so the two lists can differ in length if
				// some paths are blank.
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
				
				info2.error = info.error;
				info2.msg = info.msg;
				infoList.add(info2);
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
	
	
	
	// 获取动态信息的所有评论列表
	public List<BaseInfo> parseDynamicDiscussListInfo(String result) {
		// Parses the comments on a feed post from data, one DynamicDiscussListInfo per element,
		// with the comment id, text and time and the commenter's user id, chat id, name, portrait
		// and duty. A failure reply gives an empty list; success without data gives the no-record
		// entry.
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
		// Parses a page of feed posts. Each element fills the same fields as
		// parseDynamicDetailInfo, and every item also carries the top-level total. A failure reply
		// gives an empty list, a missing data array the no-record entry.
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
						// total is read per item from the outer object, so it is identical across
						// the page; absent reads as 0.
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

						// Each post gets its own image lists; the inner loops use j so they leave
						// the outer index i untouched.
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
		// Parses who praised a post: one DynamicPraListInfo per data element, with the praise id
		// and the user's id, chat id, name, portrait and duty.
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
		// Parses the forwards of a post. Each data element fills the same post fields as the feed
		// list, except that is_pra, total and the image lists are not read.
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
		// Parses the chat account of the current user. On success it hands the account to
		// CurrentUserLoginData before returning it, so the saved account and the returned entry
		// are the same object. A failure reply saves nothing and returns an empty list.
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
				// The account fields are read from the top level of the reply, not from a data
				// object.
				info.easemobUserId = json.optString("easemobUserId");
				info.easemobUserPwd = json.optString("easemobUserPwd");
				info.username = json.optString("username");
				info.portrait = json.optString("portrait");
				// The save happens only on success and inside the try, so a reply that fails to
				// parse leaves CurrentUserLoginData untouched.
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
		// Parses another user's profile: imUser holds the basic profile and an employs array,
		// realname the real-name check result, and investment the investor check result. When
		// employs has entries, one item per job is produced and each repeats the full profile and
		// both check results. Otherwise the header gets the profile, hasEmploys false and msg
		// replaced by "没有工作记录". A failure reply gives an empty list.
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
			// dynTotal is read before the success check and copied onto every item, so it is
			// present on the no-jobs entry too.
			info.dynTotal = json.optString("dynTotal");
			if (info.error == -1) {
				JSONObject jsonUserObj = json.optJSONObject("imUser");
				JSONObject jsonRealnameObj = json.optJSONObject("realname");
				JSONObject jsonInvestmentObj = json.optJSONObject("investment");
				// On success imUser, realname and investment must all be objects for the reads
				// below.
				JSONArray jsonPageArray = jsonUserObj.optJSONArray("employs");
				if (jsonPageArray != null && jsonPageArray.length() > 0) {
					for (int i = 0; i < jsonPageArray.length(); i++) {
						EasemobImUserInfo info2 = new EasemobImUserInfo();
						JSONObject jsonItem = jsonPageArray.optJSONObject(i);					
						info2.dynTotal = info.dynTotal;
						// hasEmploys true marks items built from a job entry; the no-jobs branch
						// sets it false.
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
						
						info2.companyNameRealName = jsonRealnameObj.optString("companyName") + "";
						info2.dutyNameRealName = jsonRealnameObj.optString("dutyName") + "";
						// Numeric fields become text by appending an empty string, so status 2
						// becomes "2" and an absent status "0". verifyTime is a long, so
						// 1500000000000 becomes the same digits and an absent value "0".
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
					
					// Here statusRealName is read a second time with optString, replacing the
					// int-based value. A status of 2 stays "2", but an absent status now becomes
					// an empty string instead of "0".
					info.statusRealName = jsonRealnameObj.optString("status") + "";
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
		// Reads the chat user id, portrait, publisher name and project name into one EaseMobInfo
		// returned directly. No success check is made, and invalid JSON leaves the fields as
		// constructed; the method never returns null.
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



    /**
     * Parses a user search: each element of imUsers becomes an EasemobSearchImuserListInfo with
     * the chat user id, username and portrait. A failure reply yields an empty list; success
     * without imUsers yields the no-record entry.
     */
    public List<BaseInfo> parseEasemobSearch(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "parseEasemobSearch=" + result);
        try {

            JSONObject json = new JSONObject(result);
            EasemobSearchImuserListInfo info = new EasemobSearchImuserListInfo();
            // 获取数据

            boolean isSuccess = json.optBoolean("success");

            // -1 表示成功, 1 表示失败
            if (isSuccess)
                info.error = -1;
            else
                info.error = 1;

            // 获取消息
            info.msg = json.optString("msg");

            if (info.error == -1) {
                JSONArray jsonPageArray = json.optJSONArray("imUsers");
                if (jsonPageArray != null) { // 有记录

                    // An empty imUsers array gives an empty list, which callers must tell apart
                    // from the no-record entry.
                    for (int i = 0; i < jsonPageArray.length(); i++) {
                        EasemobSearchImuserListInfo info2 = new EasemobSearchImuserListInfo();
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);
                        info2.easemobUserId = jsonItem
                                .optString("easemobUserId");
                        info2.username = jsonItem.optString("username");
                        info2.portrait = jsonItem.optString("portrait");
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

    /**
     * 查询好友列表
     */
    public List<BaseInfo> parseEasemobSearchImuserListInfo(String result) {
        // Reads the same imUsers shape as parseEasemobSearch into the same fields, so both produce
        // identical lists for identical input; only the log label differs.
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "parseEasemobListInfo=" + result);
        try {

            JSONObject json = new JSONObject(result);
            EasemobSearchImuserListInfo info = new EasemobSearchImuserListInfo();
            // 获取数据

            boolean isSuccess = json.optBoolean("success");

            if (isSuccess)
                info.error = -1;
            else
                info.error = 1;

            // 获取消息
            info.msg = json.optString("msg");

            if (info.error == -1) {
                JSONArray jsonPageArray = json.optJSONArray("imUsers");
                if (jsonPageArray != null) { // 有记录
                    for (int i = 0; i < jsonPageArray.length(); i++) {

                        EasemobSearchImuserListInfo info2 = new EasemobSearchImuserListInfo();
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);
                        info2.easemobUserId = jsonItem
                                .optString("easemobUserId");
                        info2.username = jsonItem.optString("username");
                        info2.portrait = jsonItem.optString("portrait");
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

    /**
     * 查询好友列表 获取头像和昵称
     */
    public List<BaseInfo> parseEasemobSearchImuserListInfoWithNickHead(
            String result) {
        // Also identical in output to parseEasemobSearch. The username goes through a local
        // variable but is stored unchanged.
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "parseEasemobSearchImuserListInfoWithNickHead=" + result);
        try {

            JSONObject json = new JSONObject(result);
            EasemobSearchImuserListInfo info = new EasemobSearchImuserListInfo();
            // 获取数据

            boolean isSuccess = json.optBoolean("success");

            if (isSuccess)
                info.error = -1;
            else
                info.error = 1;

            // 获取消息
            info.msg = json.optString("msg");

            if (info.error == -1) {
                JSONArray jsonPageArray = json.optJSONArray("imUsers");
                if (jsonPageArray != null) { // 有记录
                    for (int i = 0; i < jsonPageArray.length(); i++) {

                        EasemobSearchImuserListInfo info2 = new EasemobSearchImuserListInfo();
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);
                        info2.easemobUserId = jsonItem
                                .optString("easemobUserId");
                        info2.portrait = jsonItem.optString("portrait");
                        String nick = jsonItem.optString("username");
                        info2.username = nick;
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

    /**
     * 融资事件列表解析
     */
    public List<BaseInfo> parseEventInvestInfoList(String result) {
        // Parses a page of financing events from result into EventInvestListInfo items. Each
        // carries the page total, typeId as an int, the company, industry, amount, currency, round
        // and investor strings, and an optional tag list. The PolicyListInfo header is used only
        // for the no-record entry.
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "parseNewsInfoList=" + result);
        try {
            JSONObject json = new JSONObject(result);
            PolicyListInfo info = new PolicyListInfo();
            // 获取数据

            boolean isSuccess = json.optBoolean("success");

            if (isSuccess)
                info.error = -1;
            else
                info.error = 1;

            // 获取消息
            info.msg = json.optString("msg");

            if (info.error == -1) {
                JSONArray jsonPageArray = json.optJSONArray("result");
                if (jsonPageArray != null) { // 有记录
                    for (int i = 0; i < jsonPageArray.length(); i++) {
                        EventInvestListInfo info2 = new EventInvestListInfo();
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);
                        // total comes from the outer object with optInt, so a missing total reads
                        // 0 instead of stopping the parse.
                        info2.total = json.optInt("total");
                        info2.typeId = jsonItem.optInt("typeId");
                        info2.discussCount = jsonItem.optString("discussCount");
                        info2.epHeadquartersPlace = jsonItem
                                .optString("epHeadquartersPlace");
                        info2.epIndustryId = jsonItem.optString("epIndustryId");
                        info2.epIndustryNameCn = jsonItem
                                .optString("epIndustryNameCn");
                        info2.eventDate = jsonItem.optString("eventDate");
                        info2.eventId = jsonItem.optString("eventId");
                        info2.eventNameCn = jsonItem.optString("eventNameCn");
                        info2.perCount = jsonItem.optString("perCount");
                        info2.typeName = jsonItem.optString("typeName");
                        info2.epId = jsonItem.optString("epId");
                        info2.vId = jsonItem.optString("vId");
                        info2.investMoney = jsonItem.optString("investMoney");
                        info2.investCurrencyNameEn = jsonItem
                                .optString("investCurrencyNameEn");
                        info2.investRoundNameCn = jsonItem
                                .optString("investRoundNameCn");
                        info2.investor = jsonItem.optString("investor");
                        info2.epSname = jsonItem.optString("epSname");
                        info2.epLogo = jsonItem.optString("epLogo");
                        info2.packInfo = jsonItem.optString("packInfo");
                        // has plus the null check means tags may be absent or not an array; in
                        // either case the field is left unset.
                        if (jsonItem.has("tags")) {
                            JSONArray tagsArray = jsonItem.optJSONArray("tags");
                            if (tagsArray != null) {
                                List<String> list = new ArrayList<String>();
                                for (int j = 0; j < tagsArray.length(); j++) {
                                    // Each tags element is cast to String, so tags must be an
                                    // array of JSON strings. Blank tags are dropped, so ["AI", ""]
                                    // yields a list of one.
                                    String tag = (String) tagsArray.get(j);
                                    if (CMTextUtils.isNotEmpty(tag)) {
                                        list.add(tag);
                                    }
                                }
                                info2.tags = list;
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

    /**
     * 融资事件详情解析
     */
    public List<BaseInfo> parseEventInvestListDetailInfo(String result) {
        // Parses one financing event's detail from the result object: the first descData entry's
        // descCn, the event name, the stage path name, the round name, amount, currency name and
        // encoded company id. On success result must be an object with descData holding at least
        // one element, and investStage, investRound and investMoneyCurrency are all expected
        // present. A failure reply yields the no-record entry.
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "parseEventInvestListDetailInfo=" + result);
        try {
            JSONObject json = new JSONObject(result);
            PolicyListInfo info = new PolicyListInfo();
            // 获取数据

            boolean isSuccess = json.optBoolean("success");

            if (isSuccess)
                info.error = -1;
            else
                info.error = 1;

            // 获取消息
            info.msg = json.optString("msg");

            if (info.error == -1) {
                JSONObject jsonItem = json.optJSONObject("result");
                EventInvestListDetailInfo info2 = new EventInvestListDetailInfo();
                JSONArray descDataArray = jsonItem.optJSONArray("descData");
                // Only the first description is used; later descData entries are ignored.
                JSONObject descDataObject = descDataArray.optJSONObject(0);
                info2.descData = descDataObject.optString("descCn");
                info2.investNameCn = jsonItem.optString("investNameCn");
                JSONObject investStageObject = jsonItem
                        .optJSONObject("investStage");
                // The stage uses dicPathNameCn, the full path name, while round and currency use
                // dicNameCn.
                info2.investStage = investStageObject
                        .optString("dicPathNameCn");

                // 融资轮
                JSONObject investRoundObject = jsonItem
                        .optJSONObject("investRound");
                info2.investRound = investRoundObject.optString("dicNameCn");
                info2.investMoney = jsonItem.optString("investMoney");

                info2.investMoneyCurrency = jsonItem.optJSONObject(
                        "investMoneyCurrency").optString("dicNameCn");
                info2.encodeEpId = jsonItem.optString("encodeEpId");
                info2.investRound = jsonItem.optJSONObject("investRound")
                        .optString("dicNameCn");
                info2.investRound = jsonItem.optJSONObject("investRound")
                        .optString("dicNameCn");
                info2.error = info.error;
                info2.msg = info.msg;
                infoList.add(info2);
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
     * 上市列表解析
     */
    public List<BaseInfo> parseEventIpoInfoList(String result) {
        // Parses a page of listing events into EventIpoListInfo items, with the event fields
        // shared with the financing list plus the listing fields and tags.
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "parseEventIpoInfoList=" + result);
        try {
            JSONObject json = new JSONObject(result);
            PolicyListInfo info = new PolicyListInfo();
            // 获取数据

            boolean isSuccess = json.optBoolean("success");

            if (isSuccess)
                info.error = -1;
            else
                info.error = 1;

            // 获取消息
            info.msg = json.optString("msg");

            if (info.error == -1) {
                JSONArray jsonPageArray = json.optJSONArray("result");
                if (jsonPageArray != null) { // 有记录
                    for (int i = 0; i < jsonPageArray.length(); i++) {
                        EventIpoListInfo info2 = new EventIpoListInfo();
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);
                        info2.total = json.optInt("total");
                        info2.typeId = jsonItem.optInt("typeId");
                        info2.discussCount = jsonItem.optString("discussCount");
                        info2.epHeadquartersPlace = jsonItem
                                .optString("epHeadquartersPlace");
                        info2.epIndustryId = jsonItem.optString("epIndustryId");
                        info2.epIndustryNameCn = jsonItem
                                .optString("epIndustryNameCn");
                        info2.eventDate = jsonItem.optString("eventDate");
                        info2.eventId = jsonItem.optString("eventId");
                        info2.eventNameCn = jsonItem.optString("eventNameCn");
                        info2.perCount = jsonItem.optString("perCount");
                        info2.typeName = jsonItem.optString("typeName");
                        info2.epId = jsonItem.optString("epId");
                        info2.vId = jsonItem.optString("vId");
                        // ipoRaisedMoney
                        info2.ipoRaisedMoney = jsonItem
                                .optString("stockMarketName");
                        info2.ipoRaisedMoneyCurrencyNameEn = jsonItem
                                .optString("ipoRaisedMoneyCurrencyNameEn");
                        info2.ipoCapitalization = jsonItem
                                .optString("ipoCapitalization");
                        info2.investor = jsonItem.optString("investor");
                        info2.epSname = jsonItem.optString("epSname");
                        info2.epLogo = jsonItem.optString("epLogo");
                        info2.packInfo = jsonItem.optString("packInfo");
                        if (jsonItem.has("tags")) {
                            JSONArray tagsArray = jsonItem.optJSONArray("tags");
                            if (tagsArray != null) {
                                List<String> list = new ArrayList<String>();
                                for (int j = 0; j < tagsArray.length(); j++) {
                                    String tag = (String) tagsArray.get(j);
                                    if (CMTextUtils.isNotEmpty(tag)) {
                                        list.add(tag);
                                    }
                                }
                                info2.tags = list;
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

    /**
     * Parses a page of merger events into EventMaListInfo items: the shared event fields plus
     * amount, currency, stake, buyer, valuation with its currency, and tags.
     */
    public List<BaseInfo> parseEventMaInfoList(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "parseEventQuitInfoList=" + result);
        try {
            JSONObject json = new JSONObject(result);
            PolicyListInfo info = new PolicyListInfo();
            // 获取数据

            boolean isSuccess = json.optBoolean("success");

            if (isSuccess)
                info.error = -1;
            else
                info.error = 1;

            // 获取消息
            info.msg = json.optString("msg");

            if (info.error == -1) {
                JSONArray jsonPageArray = json.optJSONArray("result");
                if (jsonPageArray != null) { // 有记录
                    for (int i = 0; i < jsonPageArray.length(); i++) {
                        EventMaListInfo info2 = new EventMaListInfo();
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);
                        info2.total = json.optInt("total");
                        info2.typeId = jsonItem.optInt("typeId");
                        info2.discussCount = jsonItem.optString("discussCount");
                        info2.epHeadquartersPlace = jsonItem
                                .optString("epHeadquartersPlace");
                        info2.epIndustryId = jsonItem.optString("epIndustryId");
                        info2.epIndustryNameCn = jsonItem
                                .optString("epIndustryNameCn");
                        info2.eventDate = jsonItem.optString("eventDate");
                        info2.eventId = jsonItem.optString("eventId");
                        info2.eventNameCn = jsonItem.optString("eventNameCn");
                        info2.perCount = jsonItem.optString("perCount");
                        info2.typeName = jsonItem.optString("typeName");
                        info2.epId = jsonItem.optString("epId");
                        info2.vId = jsonItem.optString("vId");
                        // maMoney
                        info2.maMoney = jsonItem.optString("maMoney");
                        info2.maMoneyCurrencyNameEn = jsonItem
                                .optString("maMoneyCurrencyNameEn");
                        info2.maStake = jsonItem.optString("maStake");
                        info2.investor = jsonItem.optString("investor");
                        info2.epSname = jsonItem.optString("epSname");
                        info2.buyer = jsonItem.optString("buyer");
                        info2.epLogo = jsonItem.optString("epLogo");
                        info2.packInfo = jsonItem.optString("packInfo");
                        // epValuation and its currency are read as text, like the other amounts.
                        info2.epValuation = jsonItem.optString("epValuation");
                        info2.epValuationCurrencyNameEn = jsonItem
                                .optString("epValuationCurrencyNameEn");
                        if (jsonItem.has("tags")) {
                            JSONArray tagsArray = jsonItem.optJSONArray("tags");
                            if (tagsArray != null) {
                                List<String> list = new ArrayList<String>();
                                for (int j = 0; j < tagsArray.length(); j++) {
                                    String tag = (String) tagsArray.get(j);
                                    if (CMTextUtils.isNotEmpty(tag)) {
                                        list.add(tag);
                                    }
                                }
                                info2.tags = list;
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

    /**
     * 退出列表解析
     */
    public List<BaseInfo> parseEventQuitInfoList(String result) {
        // Parses a page of exit events into EventQuitListInfo items with the exiting organisation,
        // amount, currency, return multiple and tags.
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "parseEventQuitInfoList=" + result);
        try {
            JSONObject json = new JSONObject(result);
            PolicyListInfo info = new PolicyListInfo();
            // 获取数据

            boolean isSuccess = json.optBoolean("success");

            if (isSuccess)
                info.error = -1;
            else
                info.error = 1;

            // 获取消息
            info.msg = json.optString("msg");

            if (info.error == -1) {
                JSONArray jsonPageArray = json.optJSONArray("result");
                if (jsonPageArray != null) { // 有记录
                    for (int i = 0; i < jsonPageArray.length(); i++) {
                        EventQuitListInfo info2 = new EventQuitListInfo();
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);
                        // total is read with getInt here, unlike the optInt used by the other
                        // event lists. A missing or non-numeric total throws JSONException, the
                        // catch ends the loop, and the list keeps only items already added, which
                        // is none, since this is the first read of each pass.
                        info2.total = json.getInt("total");
                        info2.exitOrgName = jsonItem.optString("exitOrgName");
                        info2.typeId = jsonItem.optInt("typeId");
                        info2.discussCount = jsonItem.optString("discussCount");
                        info2.epHeadquartersPlace = jsonItem
                                .optString("epHeadquartersPlace");
                        info2.epIndustryId = jsonItem.optString("epIndustryId");
                        info2.epIndustryNameCn = jsonItem
                                .optString("epIndustryNameCn");
                        info2.eventDate = jsonItem.optString("eventDate");
                        info2.eventId = jsonItem.optString("eventId");
                        info2.eventNameCn = jsonItem.optString("eventNameCn");
                        info2.perCount = jsonItem.optString("perCount");
                        info2.typeName = jsonItem.optString("typeName");
                        info2.epId = jsonItem.optString("epId");
                        info2.vId = jsonItem.optString("vId");
                        info2.exitMoney = jsonItem.optString("exitMoney");
                        info2.exitMoneyCurrencyNameEn = jsonItem
                                .optString("exitMoneyCurrencyNameEn");
                        info2.exitReturnMultiple = jsonItem
                                .optString("exitReturnMultiple");
                        info2.investor = jsonItem.optString("investor");
                        info2.epSname = jsonItem.optString("epSname");
                        info2.epLogo = jsonItem.optString("epLogo");
                        info2.packInfo = jsonItem.optString("packInfo");
                        if (jsonItem.has("tags")) {
                            JSONArray tagsArray = jsonItem.optJSONArray("tags");
                            if (tagsArray != null) {
                                List<String> list = new ArrayList<String>();
                                for (int j = 0; j < tagsArray.length(); j++) {
                                    String tag = (String) tagsArray.get(j);
                                    if (CMTextUtils.isNotEmpty(tag)) {
                                        list.add(tag);
                                    }
                                }
                                info2.tags = list;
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

    /**
     * Converts JSON response strings into lists of info objects.
     * error is -1 on success and 1 on failure.
     */

    public List<BaseInfo> parseFacadeList(String result)
    {
        // Parses a mixed event feed where each element's typeName selects how its fields map onto
        // one common FacadeListInfo. invest, ipo, ma, exit and itjuzi rows each take investor,
        // money, currency and round text from different keys. A row with any other typeName is
        // still added, carrying only error, msg and total.
        CMLog.i(TAG, "thread of parseDicSearchListInfo 当前线程=" + Thread.currentThread().getId());
        CMLog.logCurrentThreadId("getFacadeList");
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        try
        {
            JSONObject json = new JSONObject(result);

            FacadeListInfo info = new FacadeListInfo();

            boolean isSuccess = json.optBoolean("success");
            if (isSuccess)
            {
                info.error = -1;
            }
            else
            {
                info.error = 1;
            }

            // msg is copied only when non-empty, so an empty server msg leaves the field as
            // constructed.
            if (!TextUtils.isEmpty(json.optString("msg")))
            {
                info.msg = json.optString("msg");
            }

            if (info.error == -1)
            {

                JSONArray jsonPageArray = json.optJSONArray("result");

                if (jsonPageArray != null)
                {
                    for (int i = 0; i < jsonPageArray.length(); i++)
                    {
                        FacadeListInfo info2 = new FacadeListInfo();
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);
                        // error and msg are set before the type switch, so even an unmatched row
                        // carries them.
                        info2.msg = info.msg;
                        info2.error = info.error;
                        // Each row takes the page total from the outer object; absent reads as 0.
                        info2.total = json.optInt("total");
                        String type = jsonItem.optString("typeName");
                        // type is never null because optString returns "" for a missing key, and a
                        // missing typeName matches none of the branches.
                        if (type.equals("invest")) {
                            info2.discussCount = jsonItem.optString("discussCount");
                            info2.eventDate = jsonItem.optString("eventDate");
                            info2.eventId = jsonItem.optString("eventId");
                            info2.investor = jsonItem.optString("investor");
                            info2.epSname = jsonItem.optString("epSname");
                            info2.perCount = jsonItem.optString("perCount");
                            info2.typeName = jsonItem.optString("typeName");
                            info2.VId = jsonItem.optString("VId");
                            info2.money = jsonItem.optString("investMoney");
                            info2.currencyNameEn = jsonItem.optString("investCurrencyNameEn");
                            info2.roundNameCn = jsonItem.optString("investRoundNameCn");
                            info2.discussCount = jsonItem.optString("discussCount");
                        } else if (type.equals("ipo")) {
                            info2.discussCount = jsonItem.optString("discussCount");
                            info2.eventDate = jsonItem.optString("eventDate");
                            info2.eventId = jsonItem.optString("eventId");
                            // For ipo rows investor holds eventNameCn, money holds
                            // stockMarketName, currencyNameEn holds ipoRaisedMoneyCurrencyNameEn
                            // and roundNameCn holds ipoCapitalization.
                            info2.investor = jsonItem.optString("eventNameCn");
                            info2.epSname = jsonItem.optString("epSname");
                            info2.perCount = jsonItem.optString("perCount");
                            info2.typeName = jsonItem.optString("typeName");
                            info2.VId = jsonItem.optString("VId");
                            info2.money = jsonItem.optString("stockMarketName");
                            info2.currencyNameEn = jsonItem.optString("ipoRaisedMoneyCurrencyNameEn");
                            info2.roundNameCn = jsonItem.optString("ipoCapitalization");
                        } else if (type.equals("ma")) {
                            info2.discussCount = jsonItem.optString("discussCount");
                            info2.eventDate = jsonItem.optString("eventDate");
                            info2.eventId = jsonItem.optString("eventId");
                            // For ma rows investor holds the buyer and roundNameCn the stake.
                            info2.investor = jsonItem.optString("buyer");
                            info2.epSname = jsonItem.optString("epSname");
                            info2.perCount = jsonItem.optString("perCount");
                            info2.typeName = jsonItem.optString("typeName");
                            info2.VId = jsonItem.optString("VId");
                            info2.money = jsonItem.optString("maMoney");
                            info2.currencyNameEn = jsonItem.optString("maMoneyCurrencyNameEn");
                            info2.roundNameCn = jsonItem.optString("maStake");
                        } else if (type.equals("exit")) {
                            info2.discussCount = jsonItem.optString("discussCount");
                            info2.eventDate = jsonItem.optString("eventDate");
                            info2.eventId = jsonItem.optString("eventId");
                            // For exit rows investor holds the exiting organisation and
                            // roundNameCn the return multiple.
                            info2.investor = jsonItem.optString("exitOrgName");
                            info2.epSname = jsonItem.optString("epSname");
                            info2.perCount = jsonItem.optString("perCount");
                            info2.typeName = jsonItem.optString("typeName");
                            info2.VId = jsonItem.optString("VId");
                            info2.money = jsonItem.optString("exitMoney");
                            info2.currencyNameEn = jsonItem.optString("exitMoneyCurrencyNameEn");
                            info2.roundNameCn = jsonItem.optString("exitReturnMultiple");
                        } else if (type.equals("itjuzi")) {
                            // itjuzi rows have no discussion or person counts, so both are fixed
                            // at "0". VId comes from TId, eventDate from investDate, epSname from
                            // company and currencyNameEn from updateTime.
                            info2.discussCount = "0";
                            info2.eventDate = jsonItem.optString("investDate");
                            info2.eventId = jsonItem.optString("eventId");
                            info2.investor = jsonItem.optString("investor");
                            info2.epSname = jsonItem.optString("company");
                            info2.perCount = "0";
                            info2.typeName = jsonItem.optString("typeName");
                            info2.VId = jsonItem.optString("TId");
                            info2.money = jsonItem.optString("money");
                            info2.currencyNameEn = jsonItem.optString("updateTime");
                            info2.roundNameCn = jsonItem.optString("round");
                        }

                        infoList.add(info2);
                    }


                }
                else
                {
                    // Success without a result array replaces msg with the no-record text and
                    // returns the header.
                    info.error = 1;
                    info.msg = "没有记录";
                    infoList.add(info);
                }

            }


        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        return infoList;
    }

    /**
     * Returns one FeedBackInfo with error and msg for a feedback submission, on success and
     * failure alike; only a JSONException leaves the list empty.
     */
    public List<BaseInfo> parseFeedBack(String result)
    {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "parseFeedBack=" + result);
        // 解析json串
        try
        {

            JSONObject json = new JSONObject(result);
            FeedBackInfo info = new FeedBackInfo();
            boolean isSuccess = json.optBoolean("success");
            if (isSuccess)
            {
                info.error = -1;
            }
            else
            {
                info.error = 1;
            }
            info.msg = json.optString("msg");
            infoList.add(info);

        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        return infoList;
    }

    /**
     * Does no parsing: the whole response text is stored as app_file_size in a single
     * FileSizeResultInfo and error is never set, so a null result is stored as null.
     */
    public List<BaseInfo> parseFileSize(String result)
    {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "parseFileSize=" + result);
        FileSizeResultInfo info = new FileSizeResultInfo();
        info.app_file_size = result;
        infoList.add(info);
        return infoList;
    }

    /**
     * Parses an upload reply. On success the file object becomes one FileUploadInfo with
     * extension, id, name, path and size as strings. When miniFile exists, its five fields are
     * copied into the Mini fields of the same entry. Success without file gives the no-record
     * entry; a failure reply gives an empty list.
     */
    public List<BaseInfo> parseFileUpload(String result)
    {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "parseFileUpload=" + result);
        // 解析json串
        try
        {

            JSONObject json = new JSONObject(result);
            FileUploadInfo info = new FileUploadInfo();
            boolean isSuccess = json.optBoolean("success");
            if (isSuccess)
            {
                info.error = -1;
            }
            else
            {
                info.error = 1;
            }


            info.msg = json.optString("msg");

            if (info.error == -1)
            {
                JSONObject jsonItem = json.optJSONObject("file");
                if (jsonItem != null)
                {
                    FileUploadInfo info2 = new FileUploadInfo();

                    info2.fileExt = jsonItem.optString("fileExt");
                    info2.fileId = jsonItem.optString("fileId");
                    info2.fileName = jsonItem.optString("fileName");
                    info2.filePath = jsonItem.optString("filePath");
                    info2.fileSize = jsonItem.optString("fileSize");
                    // has only tests the key, so miniFile is expected to be an object whenever it
                    // is present; it is read from the top level of the reply, not from inside
                    // file.
                    if(json.has("miniFile")){
                        JSONObject miniJsonItem = json.optJSONObject("miniFile");
                        info2.fileExtMini = miniJsonItem.optString("fileExt");
                        info2.fileIdMini = miniJsonItem.optString("fileId");
                        info2.fileNameMini = miniJsonItem.optString("fileName");
                        info2.filePathMini = miniJsonItem.optString("filePath");
                        info2.fileSizeMini = miniJsonItem.optString("fileSize");
                    }

                    info2.error = info.error;
                    info2.msg = info.msg;

                    infoList.add(info2);
                }
                else
                {
                    info.error = 1;
                    info.msg = "没有记录";
                    infoList.add(info);
                }

            }

        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return infoList;
    }

    /**
     * Parses one financing plan from data into a FinancingDetailInfo: project, round, amounts,
     * stake, status, publisher, industry, type, description, district, support details with tags,
     * company, funds use, contact, date, light spot, ids and currency. Optional nested objects are
     * read only when present. The arrays epDesc and support are walked to the end, so when they
     * hold several elements the last one's values win.
     */
    public List<BaseInfo> parseFinancingDetails(String result)
    {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "parseFinancingDetails=" + result);
        // 解析json串
        try
        {

            JSONObject json = new JSONObject(result);
            FinancingDetailInfo info = new FinancingDetailInfo();
            boolean isSuccess = json.optBoolean("success");
            if (isSuccess)
            {
                info.error = -1;
            }
            else
            {
                info.error = 1;
            }


            info.msg = json.optString("msg");

            if (info.error == -1)
            {
                JSONObject jsonItem = json.optJSONObject("data");

                if (jsonItem != null)
                {
                    FinancingDetailInfo info2 = new FinancingDetailInfo();

                    info2.epNeedProjectName = jsonItem.optString("epNeedProjectName");

                    // The nested dictionary objects fill both the name and an int dicId; a missing
                    // dicId reads 0.
                    if (jsonItem.optJSONObject("epNeedRound") != null)
                    {
                        info2.epNeedRound.dicNameCn = jsonItem.optJSONObject("epNeedRound").optString("dicNameCn");
                        info2.epNeedRound.dicId = jsonItem.optJSONObject("epNeedRound").optInt("dicId");
                    }
                    info2.epNeedMoneyMin = jsonItem.optString("epNeedMoneyMin");
                    info2.epNeedStakeMin = jsonItem.optString("epNeedStakeMin");
                    // epNeedStatus is an int, reading 0 when absent.
                    info2.epNeedStatus = jsonItem.optInt("epNeedStatus");

                    if (jsonItem.optJSONObject("epNeedPublisher") != null)
                    {
                        info2.epNeedPublisher.username = jsonItem.optJSONObject("epNeedPublisher").optString("username");
                    }


                    JSONObject epNeedIndustryObject = jsonItem.optJSONObject("epNeedIndustry");
                    if (epNeedIndustryObject != null)
                    {
                        info2.epNeedIndustry.dicPathNameCn = epNeedIndustryObject.optString("dicPathNameCn");
                        info2.epNeedIndustry.dicId = epNeedIndustryObject.optInt("dicId");
                    }

                    JSONObject epNeedTypeObject = jsonItem.optJSONObject("epNeedType");

                    if (epNeedTypeObject != null)
                    {
                        info2.epNeedType.dicNameCn = epNeedTypeObject.optString("dicNameCn");
                        info2.epNeedType.dicId = epNeedTypeObject.optInt("dicId");
                    }

                    if (jsonItem.has("epDesc"))
                    {
                        JSONArray epDescArray = jsonItem.optJSONArray("epDesc");
                        // epDesc must be an array when the key exists. Each pass overwrites
                        // descCn, so for [a, b] the entry keeps b's text.
                        if (epDescArray.length() != 0)
                        {
                            for (int i = 0;
                                    i < epDescArray.length(); i++)
                            {

                                JSONObject epJsonObj = epDescArray.optJSONObject(i);
                                info2.epDesc.descCn = epJsonObj.optString("descCn");


                            }
                        }
                    }

                    if (jsonItem.optJSONObject("epNeedCompanyDistrict") != null)
                    {
                        info2.epNeedCompanyDistrict.dicId = jsonItem.optJSONObject("epNeedCompanyDistrict").optInt("dicId");
                        info2.epNeedCompanyDistrict.dicNameCn = jsonItem.optJSONObject("epNeedCompanyDistrict").optString("dicNameCn");
                    }

                    if (jsonItem.has("support"))
                    {
                        JSONArray supportArray = jsonItem.optJSONArray("support");
                        // support must be an array when the key exists; every element writes the
                        // same support fields, so the last element decides them.
                        if (supportArray.length() != 0)
                        {
                            for (int i = 0;
                                    i < supportArray.length(); i++)
                            {

                                JSONObject supportJsonObj = supportArray.optJSONObject(i);
                                info2.support.epEmployeeAmount = supportJsonObj.optString("epEmployeeAmount");
                                info2.support.epWebsite = supportJsonObj.optString("epWebsite");
                                info2.support.itjuziCompanyId = supportJsonObj.optString("itjuziCompanyId");

                                info2.support.qccCompanyId = supportJsonObj.optString("qccCompanyId");

                                // needBp and needFa are ints, reading 0 when absent.
                                info2.support.needBp = supportJsonObj.optInt("needBp");
                                info2.support.needFa = supportJsonObj.optInt("needFa");


                                info2.support.verifyDesc = supportJsonObj.optString("verifyDesc");
                                info2.support.epNeedLogo = supportJsonObj.optString("epNeedLogo");
                                info2.support.setupDate = supportJsonObj.optString("setupDate");
                                info2.support.targetUserDesc = supportJsonObj.optString("targetUserDesc");
                                info2.support.userPointDesc = supportJsonObj.optString("userPointDesc");
                                if (supportJsonObj.has("epNeedTag"))
                                {
                                    List<BaseInfo> infoListTag = new ArrayList<BaseInfo>();
                                    JSONArray epTagArray = supportJsonObj.optJSONArray("epNeedTag");


                                    // epNeedTag elements are cast to String and each becomes a
                                    // DicTagListInfo holding only tagNameCn. A fresh tag list is
                                    // built for every support element, and the last one replaces
                                    // earlier ones.
                                    if (epTagArray.length() != 0)
                                    {
                                        for (int j = 0;
                                                j < epTagArray.length(); j++)
                                        {

                                            DicTagListInfo info3 = new DicTagListInfo();

                                            info3.tagNameCn = (String) epTagArray.get(j);
                                            infoListTag.add(info3);

                                        }
                                    }
                                    info2.support.epNeedTag = infoListTag;
                                }
                            }
                        }
                    }

                    info2.epNeedCompanyName = jsonItem.optString("epNeedCompanyName");
                    info2.epNeedUseFunds = jsonItem.optString("epNeedUseFunds");
                    info2.epNeedContact = jsonItem.optString("epNeedContact");
                    info2.epNeedContactWay = jsonItem.optString("epNeedContactWay");
                    info2.epNeedDate = jsonItem.optString("epNeedDate");
                    info2.epNeedMoneyMax = jsonItem.optString("epNeedMoneyMax");
                    info2.epNeedLightSpot = jsonItem.optString("epNeedLightSpot");
                    info2.epNeedUseFunds = jsonItem.optString("epNeedUseFunds");
                    info2.epNeedId = jsonItem.optString("epNeedId");
                    info2.epNeedDate = jsonItem.optString("epNeedDate");

                    info2.easemobUserId = jsonItem.optString("easemobUserId");
                    // encodeEventId is read as an int from the outer object, not from data; absent
                    // or non-numeric reads as 0.
                    info2.encodeEventId = json.optInt("encodeEventId");



                    if (jsonItem.optJSONObject("epNeedCurrency") != null)
                    {
                        info2.epNeedCurrency.dicNameCn = jsonItem.optJSONObject("epNeedCurrency").optString("dicNameCn");
                    }
                    // This dicId comes from data itself, outside the check above, so it is always
                    // assigned and reads 0 when absent.
                    info2.epNeedCurrency.dicId = jsonItem.optInt("dicId");


                    info2.error = info.error;
                    info2.msg = info.msg;

                    infoList.add(info2);
                }
                else
                {
                    info.error = 1;
                    info.msg = "没有记录";
                    infoList.add(info);
                }

            }

        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return infoList;
    }


    /**
     * Parses company search hits: each data element supplies its title and id, and its nested data
     * object supplies operName, proviceName, base and industry. Each hit must carry that nested
     * object.
     */
    public List<BaseInfo> parseFindcompany(String result)
    {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "parseFindcompany=" + result);
        try
        {
            JSONObject json = new JSONObject(result);

            AddFinancingFindCPListInfo info = new AddFinancingFindCPListInfo();
            boolean isSuccess = json.optBoolean("success");
            if (isSuccess)
            {
                info.error = -1;
            }
            else
            {
                info.error = 1;
            }

            info.msg = json.optString("msg");
            if (info.error == -1)
            {
                JSONArray jsonPageArray = json.optJSONArray("data");
                if (jsonPageArray != null)
                {
                    for (int i = 0; i < jsonPageArray.length(); i++)
                    {
                        AddFinancingFindCPListInfo info2 = new AddFinancingFindCPListInfo();
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);
                        // The nested object is looked up again for each of its four fields rather
                        // than held in a local.
                        info2.data.operName = jsonItem.optJSONObject("data").optString("operName");
                        info2.title = jsonItem.optString("title");
                        info2.id = jsonItem.optString("id");
                        info2.data.proviceName = jsonItem.optJSONObject("data").optString("proviceName");
                        info2.data.base = jsonItem.optJSONObject("data").optString("base");
                        info2.data.industry = jsonItem.optJSONObject("data").optString("industry");


                        info2.error = info.error;
                        info2.msg = info.msg;

                        infoList.add(info2);
                    }

                }
                else
                {
                    info.error = 1;
                    info.msg = "没有记录";
                    infoList.add(info);
                }
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        return infoList;
    }

    /**
     * Parses a page of projects from result into FindProjectInfo items; tId is an int and the rest
     * are strings, plus an optional string tag list with blanks removed. A failure reply gives an
     * empty list, success without result the no-record entry.
     */
    public List<BaseInfo> parseFindProjectList(String result)
    {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "parseFindProjectList=" + result);
        try
        {
            JSONObject json = new JSONObject(result);

            FindProjectInfo info = new FindProjectInfo();
            boolean isSuccess = json.optBoolean("success");
            if (isSuccess)
            {
                info.error = -1;
            }
            else
            {
                info.error = 1;
            }

            info.msg = json.optString("msg");

            // isAttention and titleDesc are read from the top level even on failure, and on
            // success they are copied onto every item.
            info.isAttention = json.optBoolean("isAttention");
            info.titleDesc = json.optString("titleDesc");

            if (info.error == -1)
            {
                JSONArray jsonPageArray = json.optJSONArray("result");


                if (jsonPageArray != null)
                {
                    for (int i = 0; i < jsonPageArray.length(); i++)
                    {
                        FindProjectInfo info2 = new FindProjectInfo();
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);
                        // Every project carries the page total; absent reads as 0.
                        info2.total = json.optInt("total");
                        info2.tId = jsonItem.optInt("tId");
                        info2.itjzTag = jsonItem.optString("itjzTag");
                        info2.subIndustry = jsonItem.optString("subIndustry");
                        info2.qkTag = jsonItem.optString("qkTag");
                        info2.web = jsonItem.optString("web");
                        info2.qkIndustry = jsonItem.optString("qkIndustry");
                        info2.stage = jsonItem.optString("stage");
                        info2.milestone = jsonItem.optString("milestone");
                        info2.product = jsonItem.optString("product");
                        info2.intakeStatus = jsonItem.optString("intakeStatus");
                        info2.name = jsonItem.optString("name");
                        info2.base = jsonItem.optString("base");
                        info2.companyIntroduction = jsonItem.optString("companyIntroduction");
                        info2.shortName = jsonItem.optString("shortName");
                        info2.industry = jsonItem.optString("industry");
                        info2.productLink = jsonItem.optString("productLink");
                        info2.beginDate = jsonItem.optString("beginDate");

                        info2.isAttention = info.isAttention;
                        info2.titleDesc = info.titleDesc;


                        if (jsonItem.has("tags"))
                        {
                            JSONArray tagsArray = jsonItem.optJSONArray("tags");

                            if (tagsArray != null)
                            {
                                List<String> list = new ArrayList<String>();

                                for (int j = 0; j < tagsArray.length(); j++)
                                {
                                    // Tags are cast to String, so the tags array must hold JSON
                                    // strings; blank ones are skipped.
                                    String tag = (String) tagsArray.get(j);
                                    if (CMTextUtils.isNotEmpty(tag))
                                    {
                                        list.add(tag);
                                    }
                                }
                                info2.tags = list;
                            }
                        }
                        info2.error = info.error;
                        info2.msg = info.msg;

                        infoList.add(info2);
                    }


                }
                else
                {
                    info.error = 1;
                    info.msg = "没有记录";
                    infoList.add(info);
                }

            }

        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return infoList;
    }

    /**
     * Returns one FindPwdInfo for a password-recovery reply. quickLogonKey, nickname and
     * accountStatus are copied whether or not success is true, so on failure they are empty when
     * the server omits them. Unlike parseUserLogin, the key is not saved anywhere.
     */
    public List<BaseInfo> parseFindPwd(String result)
    {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        // The response carries the quick logon key, so it is not logged.
        CMLog.i(TAG, "parseFeedBack");
        // 解析json串
        try
        {

            JSONObject json = new JSONObject(result);
            FindPwdInfo info = new FindPwdInfo();
            boolean isSuccess = json.optBoolean("success");
            if (isSuccess)
            {
                info.error = -1;
            }
            else
            {
                info.error = 1;
            }
            info.msg = json.optString("msg");
            info.quickLogonKey = json.optString("quickLogonKey");
            info.nickname = json.optString("nickname");
            info.accountStatus = json.optString("accountStatus");
            infoList.add(info);

        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        return infoList;
    }





	/**
	 * 朋友圈 获取动态的详情
	 */
	public List<BaseInfo> parseFriendDynamicDetailInfo(String result) {
		// Parses one friend-feed post from data with the same base fields and image lists as
		// parseDynamicDetailInfo. When d_status equals the escaped literal tested below and d_id_s
		// is present, the fields ending in _s are filled as well, including two further image
		// lists from dyn_img_s and dyn_mini_img_s. A failure reply returns the header with error 1
		// and the escaped fallback message.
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
			if (info.error == -1) {
				// On success the reply is expected to carry data as an object.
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

				// An absent or empty dyn_img leaves the list unset; a blank path is skipped but
				// the list is still assigned.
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

				// 拇指列表计算
				JSONArray jsonPageArrayImgMini = jsonItem
						.optJSONArray("dyn_mini_img");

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

				// 如果转发，则过滤下，d_status:"转发"

				// 转发网络请求代码段
				if (info2.d_status.equals("\u8f6c\u53d1")) {

					// The _s block needs both the status match and a d_id_s key; a post with the
					// matching status but no d_id_s comes back with only the base fields.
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

						// Inside that block dyn_img_s and dyn_mini_img_s are expected as arrays,
						// since their length is read directly; blank paths are skipped as in the
						// base lists.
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

				// error and msg are set last, after every optional block has run.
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
		// Parses a page of friend-feed posts. Each element goes through the same steps as
		// parseFriendDynamicDetailInfo and also carries total. The forwarded part here does not
		// read easemobUserId_s, unlike the detail parser.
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
			if (info.error == -1) {

				JSONArray jsonPageArray = json.optJSONArray("data");
				if (jsonPageArray != null) {
					for (int i = 0; i < jsonPageArray.length(); i++) {

						/*
						 * 公共网络请求代码段
						 */

						DynamicFriendDynListInfo info2 = new DynamicFriendDynListInfo();

						JSONObject jsonItem = jsonPageArray.optJSONObject(i);

						// total comes from the outer object and is the same on every post of the
						// page.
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

						// 拇指列表计算
						JSONArray jsonPageArrayImgMini = jsonItem
								.optJSONArray("dyn_mini_img");

						if (jsonPageArrayImgMini != null && jsonPageArrayImgMini.length() > 0) {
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

							// Forwarded fields are read only for posts whose status matches and
							// which carry d_id_s.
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

								// dyn_img_s must be an array whenever d_id_s is present.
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

						info2.error = info.error;
						info2.msg = info.msg;
						infoList.add(info2);
					}
				} else {
					// Success without a data array returns the header with error 1 and the escaped
					// fallback message.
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
		// Parses government funds from result into FundGovermentListInfo items, all fields as
		// strings. total is read into the header before the success check and set on each item.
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
			// total is read for both outcomes; absent reads as 0.
			info.total = json.optInt("total");
			if (info.error == -1) {

				JSONArray jsonPageArray = json.optJSONArray("result");
				if (jsonPageArray != null) {
					for (int i = 0; i < jsonPageArray.length(); i++) {
						/*
						 * 公共网络请求代码段
						 */

						FundGovermentListInfo info2 = new FundGovermentListInfo();

						JSONObject jsonItem = jsonPageArray.optJSONObject(i);

						// This per-item total is replaced a few lines later by info.total; both
						// hold the same top-level value.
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
		// Parses funds from result into FundListInfo items, with identity, place, display, type,
		// raising status, managing organisation and raised money with its currency, all as
		// strings. Every item carries the header total. A failure reply gives an empty list, a
		// missing array the no-record entry.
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
						// manageOrgId is kept as text so callers can pass it on unchanged.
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
		// Parses the real-name check result from data. verifyTime is a long turned into text, "0"
		// when absent. A failure reply returns an empty list; success without data returns the
		// no-record entry.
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
			if (info.error == -1) {

				// "data"里没有status时记为-1

				JSONObject jsonItem = json.optJSONObject("data");
				if (jsonItem != null) {

					GetAutonymAuthenticationInfo info2 = new GetAutonymAuthenticationInfo();

					info2.verifyDesc = jsonItem.optString("verifyDesc");
					info2.verifyTime = jsonItem.optLong("verifyTime") + "";
					// -1 lets callers tell a missing status from a server status of 0, which
					// optInt would otherwise produce for both.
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
		// Parses the investor check result, including certType. Unlike the real-name version, any
		// reply that is not a success with a data key, a failure included, returns the no-record
		// entry, so the list always has one entry unless parsing throws.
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
			// Both conditions must hold: success and the presence of data. data being present but
			// not an object reaches the inner no-record branch instead.
			if (info.error == -1 && json.has("data")) {

				// "data"里没有status时记为-1

				JSONObject jsonItem = json.optJSONObject("data");
				if (jsonItem != null) {

					GetInvestorAuthenticationInfo info2 = new GetInvestorAuthenticationInfo();

					if(jsonItem.has("status")){
						info2.status = jsonItem.optInt("status");
					}else{
						info2.status = -1;
					}
					
					info2.verifyDesc = jsonItem.optString("verifyDesc");
					// certType is an int, reading 0 when absent.
					info2.certType = jsonItem.optInt("certType");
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




	/**
	 * Parses another user's profile from data into GetOtherUserInfoInfo items, one per element:
	 * portrait file path, name, duty, company, surname fields from userAdditions and job fields
	 * from employs. Within each nested array the last element wins, because each pass overwrites
	 * the same fields. A null element in data still adds an item carrying only error and msg.
	 */
	public List<BaseInfo> parseGetOtherUserInfo(String result) {
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG, "parseGetUserInfo=" + result);
		try {
			JSONObject json = new JSONObject(result);
			GetOtherUserInfoInfo info = new GetOtherUserInfoInfo();
			boolean isSuccess = json.optBoolean("success");
			if (isSuccess) {
				// 0 - 1 is simply -1, the same success marker as elsewhere.
				info.error = 0 - 1;
			} else {
				info.error = 1;
			}
			info.msg = json.optString("msg");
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
							// userAdditions may be absent; then surnameCn and surnameEn are left
							// as constructed.
							if (jsonArray2 != null) {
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
							// For employs [a, b] the item keeps b's start time, content, subject,
							// duty and end time.
							if (jsonArray3 != null) {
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
	 * Parses the current user's profile like parseGetOtherUserInfo, adding mobile, email, address
	 * and station, and the realname and investment check results copied onto every item.
	 * showPCapply and dynTotal come from the top level and are also copied onto each item.
	 */
	public List<BaseInfo> parseGetUserInfo(String result) {
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG, "parseGetUserInfo=" + result);
		try {
			// CRLF pairs are removed before parsing; there is no trim.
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
			// The flag and dynTotal are read before the success check; a missing flag reads as
			// false.
			info.showPCaplly = json.optBoolean("showPCapply");
			info.dynTotal = json.optString("dynTotal");
			if (info.error == -1) {
				// realname and investment are read once here and reused for every item; they must
				// be objects whenever data has a non-null element.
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

							tmpinfo.companyNameRealName = realnameJSONObject
									.optString("companyName");
							tmpinfo.dutyNameRealName = realnameJSONObject
									.optString("dutyName");
							// status and verifyTime are numbers turned into text, "0" when absent,
							// while the name fields stay raw strings.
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
	 * Wraps a list of contact names rather than JSON: each string becomes one entry with error -1.
	 * A null or empty list gives an empty result, and null names are kept as they are.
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

	/**
	 * Parses a page of financing plans from result into InvestFinancingInfo items. It reads
	 * publisher, round, currency, district and industry names from optional nested objects, plus
	 * amount, funds use, project name, date, light spot, contact, status, logo, setup date, tags
	 * and the support fields. Each item carries the page total.
	 */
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
						// The optional objects are checked by looking them up again in the array
						// rather than through the locals above; both refer to the same element, so
						// each check matches its local.
						if (jsonPageArray.optJSONObject(i)
								.optJSONObject("epNeedPublisher") != null) {
							tmpinfo.epNeedPublisher.username = jsonItem
									.optJSONObject("epNeedPublisher").optString("username");
							tmpinfo.epNeedPublisher.dutyname = jsonItem
									.optJSONObject("epNeedPublisher").optString("dutyname");
						}
						// total is read per item from the outer object; absent reads as 0.
						tmpinfo.total = json.optInt("total");
						tmpinfo.epNeedId = jsonItem.optString("epNeedId");
						tmpinfo.epNeedCompanyName = jsonItem
								.optString("epNeedCompanyName");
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
		                // epNeedStatus is an int, reading 0 when absent.
		                tmpinfo.epNeedStatus = jsonItem
				                .optInt("epNeedStatus");
		                tmpinfo.epNeedLogo = jsonItem
				                .optString("epNeedLogo");
		                tmpinfo.setupDate = jsonItem
				                .optString("setupDate");
						if (jsonItem.has("tags")) {
							JSONArray tagsArray = jsonItem.optJSONArray("tags");
							if (tagsArray != null) {
								List<String> list = new ArrayList<String>();
								String tmpstring = "";
								for (int j = 0; j < tagsArray.length(); j++) {
									// Tags are cast to String and blanks dropped; tmpstring only
									// carries the current tag.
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
							// support must be an array when the key exists. Its elements overwrite
							// the same support fields, so the last element wins, and verifyDesc is
							// replaced only when that element has the key.
							if (supportArray.length() != 0) {
								JSONObject tmpJsonObject = null;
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
	 * Works like parseApplyAuthentication: success gives one entry with msg "保存成功", and a failure
	 * reply gives an empty list.
	 */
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
			if (info.error == -1) {
				info.msg = "保存成功";
				infoList.add(info);
			} else {
				info.msg = "保存失败";
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return infoList;
	}

	/**
	 * Parses investors from result into InvestorListInfo items with name, update time and encoded
	 * id, all as text. A failure reply gives an empty list, a missing array the no-record entry.
	 */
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
	 * Parses a payment-order reply by keeping the whole data object: the entry holds the
	 * JSONObject itself in jsonObject, so the caller reads its keys later. The text is trimmed
	 * first. Success without data gives the no-record entry, and a failure reply an empty list.
	 */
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
					// The reference is stored as is; changes made to it later are changes to the
					// parsed reply.
					tmpinfo.jsonObject = jsonItem;
					tmpinfo.error = info.error;
					tmpinfo.msg = info.msg;
					infoList.add(tmpinfo);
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
	 * Parses entries from result into LPListInfo items with lpNameCn, lpShortnameCn and
	 * encodeLpId, all as text.
	 */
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

	/**
	 * Parses meetings from data like parseAddcompany, but keeps meetingId as the raw text and adds
	 * meetingLogoUrl and total on each item.
	 */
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
			// total is read into the header before the success branch, and each item reads it
			// again from the outer object.
			info.total = json.optInt("total");
			if (info.error == -1) {
				JSONArray jsonPageArray = json.optJSONArray("data");
				if (jsonPageArray != null) {

					for (int i = 0; i < jsonPageArray.length(); i++) {
						MettingListInfo tmpinfo = new MettingListInfo();
						JSONObject jsonItem = jsonPageArray.optJSONObject(i);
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

    /**
     * Turns raw network response strings into lists of info objects.
     * An error value of -1 marks success, 1 marks failure.
     */
	
	
	public List<BaseInfo> parseMobileCode(String result) {
		// Parses the reply to a request for a mobile code. On success the list gets two entries
		// when data is an object, a copy then the header, and one entry, the header, when it is
		// not. Both carry the same error and msg. A failure reply gives an empty list.
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG,"parseMobileCode="+result);
		try {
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
	
	/**
	 * Returns one ModifyPhoneInfo; mobile is read only on success, and a failure reply still
	 * produces the entry with the server msg.
	 */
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
	
	/**
	 * Returns one ModifyPwdInfo. A new quickLogonKey is read only on success and is not saved
	 * here, unlike in parseUserLogin.
	 */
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
	
	/**
	 * Parses report period options from data. Each element gives labelName, year and quar, plus a
	 * monthList from months and a quarList from quars when those keys exist. A failure reply and a
	 * missing data array both yield the no-record entry; an empty data array yields an empty list.
	 */
	public List<BaseInfo> parseMonthReportOptionList(String result) {
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG,"parseMonthReportOptionList="+result);
		try {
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
					if (jsonPageArray.length() > 0) {
						for (int i = 0; i < jsonPageArray.length(); i++) {
							MonthReportOptionListInfo info2 = new MonthReportOptionListInfo();
							JSONObject jsonItem = jsonPageArray.optJSONObject(i);

							// total is never read from the reply in this method, so each item
							// copies the header's initial total.
							info2.total=info.total;
							info2.labelName=jsonItem.optString("labelName");
							info2.year=jsonItem.optString("year");
							info2.quar=jsonItem.optString("quar");
							
							List<BaseInfo> typeCountList = null;
							JSONArray typeCountArray = null;
							// typeCountList and typeCountArray are reused for months and quars,
							// but a new list is made for each, so monthList and quarList never
							// share a list.
							if(jsonItem.has("months")){
								typeCountList = new ArrayList<>();
								typeCountArray = jsonItem.optJSONArray("months");
								if (typeCountArray != null) {
									for (int j=0;j<typeCountArray.length();j++) {
										JSONObject typeCountJsonItem = typeCountArray.optJSONObject(j);
										MonthInfo info3 = new MonthInfo();
										// Month and quarter entries keep their quar as text,
										// linking them to the element's quar.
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
	
	/**
	 * Parses a page of news from result into NewsListInfo items, each with total, an int newsId,
	 * title, summary, image, date, source and, when present, author. The MettingListInfo header is
	 * used only for the no-record entry; a failure reply or an empty result gives an empty list.
	 */
	public List<BaseInfo> parseNewsInfoList(String result) {
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG,"parseNewsInfoList="+result);
		try {
			// CRLF pairs are removed before parsing.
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

							info2.total=json.optInt("total");
							info2.newsId=jsonItem.optInt("newsId");
							info2.title=jsonItem.optString("title");
							info2.shortContent=jsonItem.optString("shortContent");
							info2.image=jsonItem.optString("image");
							info2.publishDate=jsonItem.optString("publishDate");
							info2.copyFrom=jsonItem.optString("copyFrom");
							// author is set only when the key exists, so items without it keep the
							// field's initial value rather than an empty string.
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
	
	/**
	 * Parses one news article from the result object. The content is unescaped with unescapeHtml3,
	 * so &lt;p&gt; becomes <p>. The logged copy uses unescapeHtml4, which also decodes entities
	 * such as &mdash; that unescapeHtml3 leaves in place. A failure reply yields the no-record
	 * entry.
	 */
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
				if (info.error == -1) {
					
						// On success result must be an object.
						JSONObject jsonItem = json.optJSONObject("result");
						NewsListDetailInfo info2 = new NewsListDetailInfo();
						
						// newsId is an int, reading 0 when absent.
						info2.newsId=jsonItem.optInt("newsId");
						String htmlContent = jsonItem.optString("content");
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
	
	/**
	 * Parses a nickname check. On success each element of result adds an entry that copies only
	 * error and msg, and the header is appended last, so three elements give four entries. A
	 * failure reply gives an empty list.
	 */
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
	 * Reads title and url into one NewWebviewInfo returned directly; invalid JSON leaves both as
	 * constructed.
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
	
	/**
	 * Parses one order from data into an OrderDetailInfo: order number, time, body, fee, pay type,
	 * status, invoice details, buyer contact, shipping address, needBill, and productType from the
	 * first element of items. A failure reply returns the no-record entry.
	 */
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
					
						// On success data must be an object.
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
						
						// items is read with the strict getters. If it is not an array, or its
						// first element is not an object with productType, a JSONException ends
						// the parse and the list comes back empty, since the entry has not been
						// added yet.
						if (jsonItem.has("items")) {
			                JSONArray ja = jsonItem.getJSONArray("items");
			                if (ja != null && ja.length() > 0) {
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
	
	/**
	 * Parses a page of orders from data into OrderListInfo items with number, time, body, fee,
	 * status, product type and product id. total, when present, must be integer text and is copied
	 * onto each item. A failure reply or empty data gives an empty list.
	 */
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
				info.total=Integer.parseInt(json.optString("total"));
			}
			
			if (info.error == -1) {
				
				JSONArray jsonPageArray = json.optJSONArray("data");
				if (null != jsonPageArray) {
					if (jsonPageArray.length() > 0) {
						for (int i = 0; i < jsonPageArray.length(); i++) {
							OrderListInfo info2 = new OrderListInfo();
							JSONObject jsonItem = jsonPageArray.optJSONObject(i);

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
	
	/**
	 * Parses an organisation's exits, keyed on the presence of result rather than on success. When
	 * result exists, its elements become items even if success is false, carrying error 1. When it
	 * is absent, the header alone is returned.
	 */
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
				// total must be integer text when present; it is copied onto each item.
				info.total=Integer.parseInt(json.optString("total"));
			}
			
			if (json.has("result")) {
				
				// getJSONArray throws if result is not an array, for example when it is null, and
				// the list is then returned empty.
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
				infoList.add(info);
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return infoList;

	}
	
	/**
	 * Parses funds managed by an organisation with the same result-presence rule as
	 * parseOrgExitListInfo. Each item holds the fund id, names, place, type, raising status and
	 * packInfo plus the header total.
	 */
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
	
	/**
	 * Parses an organisation's investment cases, again keyed on result rather than success. Each
	 * item holds ids, date, round, investor amount and currency, the moneyIsreal and moneyIsopen
	 * flags as text, company names, logo, packInfo and total.
	 */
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
	

    /**
     * Parsers that turn JSON network responses for list-style screens into lists of info objects.
     */


    public List<BaseInfo> parseOrgList(String result) {

        // Parses a page of organisations from result into FindSecondOrgInfo items. The
        // MettingListInfo header is used only for the no-record entry, and a failure reply gives
        // an empty list.
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "parseOrgList=" + result);

        try {
            JSONObject json = new JSONObject(result);
            MettingListInfo info = new MettingListInfo();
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
                        FindSecondOrgInfo itemInfo = new FindSecondOrgInfo();
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);
                        // getInt makes total mandatory: if it is missing or not a number, the
                        // JSONException ends the loop at the first item and the list is empty.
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
                        // investTotalCouont is read under that exact key name.
                        itemInfo.investTotalCouont = jsonItem.optString("investTotalCouont");
                        itemInfo.investTotalMoney = jsonItem.optString("investTotalMoney");
                        // orgManageCapital is read as a double and printed with String.valueOf, so
                        // 50 or "50" becomes "50.0" and a missing value becomes "NaN".
                        itemInfo.orgManageCapital = String.valueOf(jsonItem.optDouble("orgManageCapital"));
                        itemInfo.orgLogo = jsonItem.optString("orgLogo");
                        itemInfo.recentCase = jsonItem.optString("recentCase");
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
     * Parses an organisation's management team, keyed on result presence like the other
     * organisation lists. Each item has the person id, names, photo, description and position plus
     * total.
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
                info.total = Integer.parseInt(json.optString("total"));
            }

            if (json.has("result")) {
                // result must be an array when present, or the parse ends with an empty list.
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
                infoList.add(info);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoList;
    }

    /**
     * Reads title, repType, publishDate, langue and special into one PaymentReportListViewInfo
     * returned directly, with no success check; invalid JSON leaves the fields as constructed.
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
     * Parses dics into DicItjuziBaseListInfo items, reading the name from dicName rather than
     * dicNameCn but storing it in dicNameCn. No all-items entry is added.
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
     * Parses a page of people from result, with id, names, photo, packInfo, recent case and place,
     * each carrying the header total.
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
            // total is read before the success branch; absent reads as 0.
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
     * Parses policies from result into PolicyListInfo items. Id, industry, page counts, publisher
     * id, status and type are ints that read 0 when absent; names, keywords, publishers, dates and
     * file are strings. No total is copied.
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
     * Parses a page of projects from result after removing CRLF pairs. Each ProjectListInfo
     * carries total and project, qkid, logo, title, companyName, established, round, desc and
     * epNeedInfo as strings.
     */
    public List<BaseInfo> parseProjectList(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "parseProjectList=" + result);
        try {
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
     * Parses company lookups from result into QccEpListInfo items with name, status, address and
     * id as text.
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
     * Parses monthly reports from data into QkMonthRepListInfo items. A failure reply and a
     * missing data array both return the no-record entry, and an empty array an empty list.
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

                    if (jsonPageArray.length() > 0) {
                        for (int i = 0; i < jsonPageArray.length(); i++) {
                            QkMonthRepListInfo itemInfo = new QkMonthRepListInfo();
                            JSONObject jsonItem = jsonPageArray.optJSONObject(i);
                            // total is not read from the reply, so items copy the header's initial
                            // value.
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
     * Parses a top-level JSON array, not an object, into RecentDataInfo items. dataType picks
     * which fields are read: invest, need, approvePerson, epTopic, org and three stat types. Every
     * element is added even when its type matches none. There is no success flag and error is
     * never set.
     */
    public List<BaseInfo> parseRecentGroupDataInfo(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "parseRecentGroupDataInfo=" + result);
        try {
            // Input that is an object rather than an array throws here and gives an empty list.
            JSONArray jsonPageArray = new JSONArray(result);
            if (null != jsonPageArray && jsonPageArray.length() > 0) {
                for (int i = 0; i < jsonPageArray.length(); i++) {
                    RecentDataInfo info = new RecentDataInfo();
                    JSONObject jsonItem = jsonPageArray.optJSONObject(i);
                    String type = jsonItem.optString("dataType");
                    String dataTitle = jsonItem.optString("dataTitle");

                    info.dataType = type;
                    info.dataTitle = dataTitle;
                    // An element with an unknown or missing dataType still gets dataType and
                    // dataTitle, so callers can skip it by type.
                    if (type.equals("invest")) {
                        info.investId = jsonItem.optString("investId");
                        info.epName = jsonItem.optString("epName");
                        info.epLogo = jsonItem.optString("epLogo");
                        info.investDate = jsonItem.optString("investDate");
                        info.round = jsonItem.optString("round");
                        info.curreny = jsonItem.optString("curreny");
                        info.money = jsonItem.optString("money");
                        info.investor = jsonItem.optString("investor");
                        if (jsonItem.has("tags")) {
                            JSONArray tagsArray = jsonItem.optJSONArray("tags");
                            if (null != tagsArray) {
                                List<String> list = new ArrayList<>();
                                for (int j = 0; j < tagsArray.length(); j++) {
                                    // Tag elements must be strings for this cast; blank ones are
                                    // dropped.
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
                        if (jsonItem.has("orgs")) {
                            JSONArray tagsArray = jsonItem.optJSONArray("orgs");
                            if (null != tagsArray) {
                                List<BaseInfo> list = new ArrayList<>();
                                for (int j = 0; j < tagsArray.length(); j++) {
                                    OrgInfo orgItem = new OrgInfo();
                                    // The org list uses the strict getters: an org missing orgId,
                                    // orgLogo or orgName ends the whole parse with a
                                    // JSONException, returning only the items added before this
                                    // element.
                                    JSONObject object = tagsArray.getJSONObject(j);
                                    orgItem.orgId = object.getString("orgId");
                                    orgItem.orgLogo = object.getString("orgLogo");
                                    orgItem.orgName = object.getString("orgName");
                                    // Orgs with an empty orgId are dropped from the list.
                                    if (CMTextUtils.isNotEmpty(orgItem.orgId))
                                        list.add(orgItem);
                                }
                                info.orgs = list;
                            }
                        }
                    } else if (type.equals("statIndustry")) {
                        // All three stat types fill only statUrl; dataType tells them apart.
                        info.statUrl = jsonItem.optString("statUrl");

                    } else if (type.equals("statDist")) {
                        info.statUrl = jsonItem.optString("statUrl");
                    } else if (type.equals("statRound")) {
                        info.statUrl = jsonItem.optString("statUrl");
                    }

                    CMLog.i(TAG, "info dataType=" + type + "\n" + "info=" + info.toString());
                    infoList.add(info);
                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoList;

    }


    /**
     * Parsers that turn JSON network responses into lists of info objects.
     * An error value of -1 marks a successful response, 1 a failed one.
     */
	 /*
     * 版本更新信息解析方法 parseReleaseDomain(String result)
     *
     */
    public List<BaseInfo> parseReleaseDomain(String result) {
        // Parses the app update check. On success the data object supplies the download url,
        // create time, explanation text, an int version code and the version name. A failure reply
        // returns the no-record entry.
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();  
        // replaceFirst removes only the first CRLF pair. It takes a regex, but \r\n has no special
        // characters, so it matches literally.
        String content = result.replaceFirst("\r\n", "").trim();
        CMLog.i(TAG, "parseReleaseDomain=" + content);
        try {
            JSONObject json = new JSONObject(content);

            AppUpdateResultInfo info = new AppUpdateResultInfo();
            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");

            if (info.error == -1) {
            	JSONObject jsonItem = json.optJSONObject("data");
            	AppUpdateResultInfo updateInfo = new AppUpdateResultInfo();
            	updateInfo.app_download_url = jsonItem.optString("appDownUrl");
            	updateInfo.createTime = jsonItem.optString("createTime");
            	updateInfo.app_update_cotent = jsonItem.optString("explain");
            	// verCode must be integer text such as "12"; unlike optInt, Integer.parseInt does
            	// not turn a missing value into 0.
            	updateInfo.app_version_code = Integer.parseInt(jsonItem.optString("verCode"));
            	updateInfo.app_version_name = jsonItem.optString("verName");
            	updateInfo.error = info.error;
            	updateInfo.msg = info.msg;
            	infoList.add(updateInfo);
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

	 /*
     * 发布融资计划解析方法 parseReleaseFinancing(String result)
     *
     */
    public List<BaseInfo> parseReleaseFinancing(String result) {
        // Returns one ReleaseFinancingInfo. On success it carries the new epNeedId from the top
        // level; on failure only error and msg.
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();  
        CMLog.i(TAG, "parseNewsInfoList=" + result);
        try {
            JSONObject json = new JSONObject(result);

            ReleaseFinancingInfo info = new ReleaseFinancingInfo();
            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");

            if (info.error == -1) {
                info.epNeedId = json.optString("epNeedId");
            }
            infoList.add(info);
            
         } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoList;
    }
    
    /*
     * 报告详细信息 parseReportDetails(String result)
     *
     */
    public List<BaseInfo> parseReportDetails(String result) {
        // Parses report details from result into ReportDetailsInfo items with name, content, date,
        // id, type, language, file, large content and extension, all as text.
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();  
        CMLog.i(TAG, "parseReportDetails=" + result);
        try {
            JSONObject json = new JSONObject(result);

            ReportDetailsInfo info = new ReportDetailsInfo();
            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");

            if (info.error == -1) {
                JSONArray jsonPageArray = json.optJSONArray("result");
                if (jsonPageArray != null ) {
                for (int i = 0; i < jsonPageArray.length(); i++) {
                	ReportDetailsInfo  HotListInfo  = new ReportDetailsInfo();
                    JSONObject jsonItem = jsonPageArray.optJSONObject(i);
                    HotListInfo.repName = jsonItem.optString("repName");
                    HotListInfo.repContCn = jsonItem.optString("repContCn");
                    HotListInfo.publishDate = jsonItem.optString("publishDate");
                    HotListInfo.reportId = jsonItem.optString("reportId");
                    HotListInfo.repType = jsonItem.optString("repType");
                    HotListInfo.langue = jsonItem.optString("langue");
                    HotListInfo.reportFile = jsonItem.optString("reportFile");
                    HotListInfo.repLargeConCn = jsonItem.optString("repLargeConCn");
                    HotListInfo.reportExt = jsonItem.optString("reportExt");
                    HotListInfo.error = info.error;
                    HotListInfo.msg = info.msg;
                    infoList.add(HotListInfo);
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
    
    /*
     * 报告中根据分类筛选类别性质 parseReportFilterListInfo(String result)
     *
     */
    public List<BaseInfo> parseReportFilterListInfo(String result) {
        // Builds exactly three ReportFilterListInfo entries, in the order allFilter,
        // freeReportFilter, paymentReportFilter, each with its dicId, dicNameCn and optional types
        // list. There is no success check. A missing filter object still yields its entry with no
        // fields set, so positions 0 to 2 always match those three keys unless parsing throws.
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();  
        CMLog.i(TAG, "parseReportFilterListInfo=" + result);
        try {
        	result = result.replace("\r\n", "");
            JSONObject json = new JSONObject(result);
            JSONObject jsonItem = null;
        	// jsonItem is reassigned on every pass, and optJSONObject gives null for a missing
        	// key, so one filter's data never leaks into the next.
        	for (int i = 0; i < 3; i++) {
        		ReportFilterListInfo  FilterListInfo  = new ReportFilterListInfo();
                if (i == 0) {
                    jsonItem = json.optJSONObject("allFilter");
                } else if (i == 1){
                    jsonItem = json.optJSONObject("freeReportFilter");
                } else if (i == 2){
                    jsonItem = json.optJSONObject("paymentReportFilter");
                }
                if (jsonItem != null) {
                	FilterListInfo.dicId = jsonItem.optString("dicId");
                	FilterListInfo.dicNameCn = jsonItem.optString("dicNameCn");
                	if (jsonItem.has("types")) {
         		    	List<BaseInfo> typeInfoList = new ArrayList<BaseInfo>();
         		    	// types is read with the strict getters, so it must be an array of
         		    	// objects; otherwise the parse ends and only the entries built so far are
         		    	// returned.
         		    	JSONArray  jsonArray  = jsonItem.getJSONArray("types");
         		    	for(int j = 0; j < jsonArray.length(); j++){
         		    		JSONObject jsonItemTemp  = jsonArray.getJSONObject(j); 
         		    		TypeInfo typeInfo = new TypeInfo();
         		    		typeInfo.dicId = jsonItemTemp.optString("dicId");
         		    		typeInfo.dicNameCn = jsonItemTemp.optString("dicNameCn");
         		    		typeInfoList.add(typeInfo);
         		    	}
         		    	FilterListInfo.types = typeInfoList;
         		    }
                }
                infoList.add(FilterListInfo);
        	  }
         } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoList;
    }
    
    /*
     * 报告热门商品（搜索） parseReportHotGoodsList(String result)
     *
     */
    public List<BaseInfo> parseReportHotGoodsList(String result) {
        // Parses hot report search results from data1 into ReportHotListInfo items. If
        // reportHotKey exists, each item gets its own freshly built copy of the hot-key list, and
        // every item carries total.
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();  
        CMLog.i(TAG, "parseReportHotGoodsList=" + result);
        try {
            JSONObject json = new JSONObject(result);

            ReportHotListInfo info = new ReportHotListInfo();
            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");

            if (info.error == -1) {
                JSONArray jsonPageArray = json.optJSONArray("data1");
                if (jsonPageArray != null ) {
                for (int i = 0; i < jsonPageArray.length(); i++) {
                	ReportHotListInfo  HotListInfo  = new ReportHotListInfo();
                    JSONObject jsonItem = jsonPageArray.optJSONObject(i);
                    HotListInfo.reportId = jsonItem.optString("reportId");
                    HotListInfo.reportName = jsonItem.optString("reportName");
                    HotListInfo.reportType = jsonItem.optString("reportType");
                    HotListInfo.reportDate = jsonItem.optString("reportDate");
		            if (json.has("reportHotKey")) {
     		    		List<BaseInfo> KeyInfoList = new ArrayList<BaseInfo>();
     		    		// The key list is rebuilt for every report, so 10 reports and 5 keys
     		    		// create 10 lists of 5; reportHotKey must be an array.
     		    		JSONArray  jsonArray  = json.getJSONArray("reportHotKey");
     		    		for(int j = 0; j < jsonArray.length(); j++){
     		    			SearchKeysInfo keysInfo = new SearchKeysInfo();
     		          		keysInfo.key = jsonArray.getString(j);
     		          		KeyInfoList.add(keysInfo);
     		          	}
     		          	HotListInfo.hotKeyList = KeyInfoList;
     		    	}
		            HotListInfo.total = json.optInt("total");
		            HotListInfo.error = info.error;
		            HotListInfo.msg = info.msg;
		            infoList.add(HotListInfo);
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
    
    /*
     * 报告热点 parseReportHotList(String result)
     *
     */
    public List<BaseInfo> parseReportHotList(String result) {
        // Works like parseReportHotGoodsList but reads the items from data instead of data1.
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();  
        CMLog.i(TAG, "parseReportHotList=" + result);
        try {
            JSONObject json = new JSONObject(result);

            ReportHotListInfo info = new ReportHotListInfo();
            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");

            if (info.error == -1) {
                JSONArray jsonPageArray = json.optJSONArray("data");
                if (jsonPageArray != null ) {
                for (int i = 0; i < jsonPageArray.length(); i++) {
                	ReportHotListInfo  HotListInfo  = new ReportHotListInfo();
                    JSONObject jsonItem = jsonPageArray.optJSONObject(i);
                    HotListInfo.reportId = jsonItem.optString("reportId");
                    HotListInfo.reportName = jsonItem.optString("reportName");
                    HotListInfo.reportType = jsonItem.optString("reportType");
                    HotListInfo.reportDate = jsonItem.optString("reportDate");
		            HotListInfo.total = json.optInt("total");
		            if (json.has("reportHotKey")) {
     		    		List<BaseInfo> KeyInfoList = new ArrayList<BaseInfo>();
     		    		JSONArray  jsonArray  = json.getJSONArray("reportHotKey");
     		    		for(int j = 0; j < jsonArray.length(); j++){
     		    			SearchKeysInfo keysInfo = new SearchKeysInfo();
     		          		keysInfo.key = jsonArray.getString(j);
     		          		KeyInfoList.add(keysInfo);
     		          	}
     		          	HotListInfo.hotKeyList = KeyInfoList;
     		    	}
		            HotListInfo.error = info.error;
		            HotListInfo.msg = info.msg;
		            infoList.add(HotListInfo);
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
    
    /*
     * 最新免费报告列表 parseReportList(String result);
     *
     */
    public List<BaseInfo> parseReportList(String result) {
        // Parses the latest free reports from result into NewReportListInfo items with name,
        // content, date, id, type, language, myCollects and pages as text, plus total.
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();  
        CMLog.i(TAG, "parseDicGet=" + result);
        try {
            JSONObject json = new JSONObject(result);

            NewReportListInfo info = new NewReportListInfo();
            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");

            if (info.error == -1) {
                JSONArray jsonPageArray = json.optJSONArray("result");
                if (jsonPageArray != null ) {
                for (int i = 0; i < jsonPageArray.length(); i++) {
                	NewReportListInfo  reportListInfo  = new NewReportListInfo();
                    JSONObject jsonItem = jsonPageArray.optJSONObject(i);
                    reportListInfo.repName = jsonItem.optString("repName");
                    reportListInfo.repContCn = jsonItem.optString("repContCn");
                    reportListInfo.publishDate = jsonItem.optString("publishDate");
                    reportListInfo.reportId = jsonItem.optString("reportId");
                    reportListInfo.repType = jsonItem.optString("repType");
                    reportListInfo.langue = jsonItem.optString("langue");
                    reportListInfo.myCollects = jsonItem.optString("myCollects");
                    reportListInfo.reportPages = jsonItem.optString("reportPages");
                    reportListInfo.total = json.optInt("total");
                    reportListInfo.error = info.error;
                    reportListInfo.msg = info.msg;
                    infoList.add(reportListInfo);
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
    
    /*
     * 混合搜索报告和数据 parseReportMixList(String result);
     *
     */
    public List<BaseInfo> parseReportMixList(String result) {
        // Parses mixed report and data search hits from data into FooReportListInfo items with
        // name, description, date, id, report type and classType, each carrying total.
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();  
        CMLog.i(TAG, "parseReportMixList=" + result);
        try {
            JSONObject json = new JSONObject(result);
            
            FooReportListInfo info = new FooReportListInfo();
            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");
            // total is read into the header for both outcomes and read again for each item.
            info.total = json.optInt("total");

            if (info.error == -1) {
                JSONArray jsonPageArray = json.optJSONArray("data");
                if (jsonPageArray != null ) {
                for (int i = 0; i < jsonPageArray.length(); i++) {
                	FooReportListInfo  reportListInfo  = new FooReportListInfo();
                    JSONObject jsonItem = jsonPageArray.optJSONObject(i);
                    reportListInfo.nameCn = jsonItem.optString("nameCn");
                    reportListInfo.descCn = jsonItem.optString("descCn");
                    reportListInfo.publishDate = jsonItem.optString("publishDate");
                    reportListInfo.reportId = jsonItem.optString("reportId");
                    reportListInfo.reportType = jsonItem.optString("reportType");
                    reportListInfo.classType = jsonItem.optString("classType");
                    reportListInfo.total = json.optInt("total");
                    reportListInfo.error = info.error;
     		        reportListInfo.msg = info.msg;
     		        infoList.add(reportListInfo);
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
    
    /*
     * 报告付款详细信息 parseReportPayDetails(String result)
     *
     */
    public List<BaseInfo> parseReportPayDetails(String result) {
        // Parses one paid report's purchase details from data: ids, names, series, language, date,
        // prices in two currencies, service phone, version, preview, description, extension,
        // showSuggestDialog and the boolean flag. Success without data gives the no-record entry.
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();  
        CMLog.i(TAG, "parseReportPayDetails=" + result);
        try {
            JSONObject json = new JSONObject(result);

            ReportPayDetailsInfo info = new ReportPayDetailsInfo();
            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");

            if (info.error == -1) {
            	JSONObject jsonItem = json.optJSONObject("data");
                if (jsonItem != null) {
                	ReportPayDetailsInfo payDetailsInfo = new ReportPayDetailsInfo();
                	payDetailsInfo.repId = jsonItem.optString("repId");
	            	payDetailsInfo.repName = jsonItem.optString("repName");
	            	payDetailsInfo.series = jsonItem.optString("series");
	            	payDetailsInfo.repLangueD = jsonItem.optString("repLangueD");
	            	payDetailsInfo.publishDate = jsonItem.optString("publishDate");
	            	payDetailsInfo.priceCny = jsonItem.optString("priceCny");
	            	payDetailsInfo.priceUsd = jsonItem.optString("priceUsd");
	            	payDetailsInfo.serviceTel = jsonItem.optString("serviceTel");
	            	payDetailsInfo.repVer = jsonItem.optString("repVer");
	            	payDetailsInfo.priviewContent = jsonItem.optString("priviewContent");
	            	payDetailsInfo.repDesc = jsonItem.optString("repDesc");
	            	payDetailsInfo.reportExt = jsonItem.optString("reportExt");
	            	payDetailsInfo.showSuggestDialog = jsonItem.optString("showSuggestDialog");
	            	// flag is a real boolean, false when absent, unlike showSuggestDialog, which
	            	// stays text.
	            	payDetailsInfo.flag = jsonItem.optBoolean("flag");
	            	payDetailsInfo.error = info.error;
	                payDetailsInfo.msg = info.msg;
                	infoList.add(payDetailsInfo);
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
    
    /*
     * 报告付款列表 parseReportPaymentList(String result)
     *
     */
    public List<BaseInfo> parseReportPaymentList(String result) {
        // Parses paid reports from data into ReportPaymentListInfo items; flag is boolean, false
        // when absent, and each item carries total.
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();  
        CMLog.i(TAG, "parseReportPaymentList=" + result);
        try {
            JSONObject json = new JSONObject(result);

            ReportPaymentListInfo info = new ReportPaymentListInfo();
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
                	ReportPaymentListInfo paymentListInfo = new ReportPaymentListInfo();
                    JSONObject jsonItem = jsonPageArray.optJSONObject(i);
                    paymentListInfo.repId = jsonItem.optString("repId");
                    paymentListInfo.repName = jsonItem.optString("repName");
                    paymentListInfo.publishDate = jsonItem.optString("publishDate");
                    paymentListInfo.pageNum = jsonItem.optString("pageNum");
                    paymentListInfo.repDesc = jsonItem.optString("repDesc");
                    paymentListInfo.flag = jsonItem.optBoolean("flag");
                    paymentListInfo.classType = jsonItem.optString("classType");
                    paymentListInfo.total = json.optInt("total");
		            paymentListInfo.error = info.error;
		            paymentListInfo.msg = info.msg;
		            infoList.add(paymentListInfo);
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
    
    
    /*
     * 付款订单ID parseReportPayOrderInfo(String result);
     *
     */
    public List<BaseInfo> parseReportPayOrderInfo(String result) {
        // Parses the order number created for a report purchase. Success gives one entry with
        // orderNo from the top level. A failure reply returns the header with the server msg
        // rather than the no-record text.
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();  
        CMLog.i(TAG, "parseReportPayOrderInfo=" + result);
        try {
        	result = result.trim();
            JSONObject json = new JSONObject(result);
            
            ReportPayOrderInfo info = new ReportPayOrderInfo();
            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");

            if (info.error == -1) {
            	ReportPayOrderInfo orderInfo = new ReportPayOrderInfo();
            	orderInfo.orderNo = json.optString("orderNo");
    		    orderInfo.error = info.error;
    		    orderInfo.msg = info.msg;
    		    infoList.add(orderInfo);
            } else {
                infoList.add(info);
            }
            
         } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoList;
    }
    
    /*
     * 获取报告下载Url parseReportPdfUrlInfo(String result);
     *
     */
    public List<BaseInfo> parseReportPdfUrlInfo(String result) {
        // Returns one ReportPdfUrlInfo with error, msg, total and downloadURL for both outcomes.
        // The last two are set only when present, and total must then be integer text.
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();  
        CMLog.i(TAG, "parseBlackInfo=" + result);
        try {
            JSONObject json = new JSONObject(result);
            
            ReportPdfUrlInfo info = new ReportPdfUrlInfo();
            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");
            
            if (json.has("total")) {
            	info.total = Integer.parseInt(json.optString("total"));
            }
            if (json.has("downloadURL")) {
            	info.downloadURL = json.optString("downloadURL");
            }

            infoList.add(info); 
         } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoList;
    }
    
    /*
     * 精彩专题 parseReportTopicList(String result)
     *
     */
    public List<BaseInfo> parseReportTopicList(String result) {
        // Parses report topics from data. Each topic has a title, total and, when reportList
        // exists, its own list of ReportHotListInfo entries; reportList must then be an array.
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();  
        CMLog.i(TAG, "parseReportHotGoodsList=" + result);
        try {
            JSONObject json = new JSONObject(result);

            ReportTopicListInfo info = new ReportTopicListInfo();
            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");

            if (info.error == -1) {
                JSONArray jsonPageArray = json.optJSONArray("data");
                if (jsonPageArray != null ) {
	                for (int i = 0; i < jsonPageArray.length(); i++) {
	                	ReportTopicListInfo  topicInfo  = new ReportTopicListInfo();
	                    JSONObject jsonItem = jsonPageArray.optJSONObject(i);
	                    topicInfo.title = jsonItem.optString("title");
	                    if (jsonItem.has("reportList")) {
	         		    	List<BaseInfo> hotListInfoList = new ArrayList<BaseInfo>();
	         		    	JSONArray  jsonArray  = jsonItem.getJSONArray("reportList");
	         		    	for(int j = 0; j < jsonArray.length(); j++){
	         		    		JSONObject jsonItemTemp  = jsonArray.optJSONObject(j); 
	         		    		ReportHotListInfo hotListInfo = new ReportHotListInfo();
	         		    		hotListInfo.reportId = jsonItemTemp.optString("reportId");
	         		    		hotListInfo.reportName = jsonItemTemp.optString("reportName");
	         		    		hotListInfo.reportType = jsonItemTemp.optString("reportType");
	         		    		hotListInfo.reportDate = jsonItemTemp.optString("reportDate");
	         		    		hotListInfoList.add(hotListInfo);
	         		    	}
	         		    	topicInfo.reportList = hotListInfoList;
	         		    }
	                    topicInfo.total = json.optInt("total");
	                    topicInfo.error = info.error;
	                    topicInfo.msg = info.msg;
	                    infoList.add(topicInfo);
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
	 * Parses search keywords. When data exists, each string in it becomes one SearchKeysInfo
	 * carrying error, msg and total, whether or not success is true; without data the header alone
	 * is returned. data must be an array.
	 */
	public List<BaseInfo> parseSearchKeysInfo(String result){
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG, "parseSearchKeysInfo=" + result);
		try {
			JSONObject json = new JSONObject(result);
			SearchKeysInfo info = new SearchKeysInfo();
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
					SearchKeysInfo info2 = new SearchKeysInfo();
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
	 * Same shape as parseSearchKeysInfo, producing SearchMatchInfo items from the strings in data.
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
	 * Parses global search hits from data. Each hit has type, id, title, date and entityType, plus
	 * total, operator names, company status, stock name and type and reportType from its nested
	 * data object when present.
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
							// total here is per hit, taken from its nested object, not from the
							// top level.
							info2.total = jsonDataObject.optInt("total");
							info2.operName = jsonDataObject.optString("operName");
							info2.companyStatus = jsonDataObject.optString("companyStatus");
							info2.stockname = jsonDataObject.optString("stockName");
							info2.stocktype = jsonDataObject.optString("stocktype");
							// operName and opername are distinct keys and land in separate fields;
							// stockName likewise goes to stockname.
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
	 * Returns one SendNewTimelineInfo holding error and msg for a post submission.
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
	 * Reads share content into one ShareInfo returned directly: title, content, linkUrl, and
	 * barcode and source only when present. When linkUrl is missing or empty, the built-in default
	 * address is used instead. If the JSON cannot be parsed, the default is not applied and the
	 * fields stay as constructed.
	 */
	public BaseInfo parseShareInfo(String result){
		CMLog.i(TAG, "parseShareInfo=" + result);
		ShareInfo info = new ShareInfo();
		try {
			String defaultUrl = "http://www.app-download.example/download.jsp ";
			JSONObject json = new JSONObject(result);
			info.title = json.optString("title");//title
			if (json.has("barcode")) {
				info.barcode = json.optString("barcode");//barcode
			}
			info.linkUrl = json.optString("linkUrl");//linkUrl
			info.content = json.optString("content");//content
			if (json.has("source")) {
				info.source = json.optString("source");//source
			}
			// The empty test reads linkUrl from the JSON again rather than from info, so an absent
			// key and an empty string both trigger the fallback.
			if(CMTextUtils.isEmpty(json.optString("linkUrl"))){
				info.linkUrl = defaultUrl;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return info;
	}
	
	/**
	 * Parses one shipping address from data into a ShoppingListInfo with address id, name, phone,
	 * email, address and zip, plus total. Success without data gives the no-record entry.
	 */
	public List<BaseInfo> parseShoppingDetail(String result){
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		CMLog.i(TAG, "parseShoppingDetail=" + result);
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
			// "total" is read unconditionally. A missing key reads as 0.
			info.total = json.optInt("total");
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
	 * Parses saved shipping addresses from data, one ShoppingListInfo each, without total.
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
	 * Parses entries from result into SPListInfo items with spNameCn, spShortnameCn and
	 * encodeSpId.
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
	 * Returns one UpdateAddExperienceInfo with error and msg for adding a work experience.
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
	 * Returns one UpdateDeleteExperienceInfo with error and msg for deleting a work experience.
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
	 * Parses work experiences from data: clientcontactid, content, duty, ehId, start and end time
	 * and subject, all as text. Success without data gives the no-record entry.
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
	 * Returns one UpdateModifyExperienceInfo with error and msg for changing a work experience.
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
	 * Returns one UpdatePersonalInfoInfo with error and msg for a profile update.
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
	 * Returns one UploadPortraitInfo. On failure msg is replaced by the no-record text, as in
	 * parseAddCollect.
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
	 * Parses a login reply into one LoginInfo. On success it reads the token, nickname, account
	 * status, user id, isBindMobile and creditsValue, and saves the token and credits before the
	 * entry is returned. On failure nothing is saved and only error and msg are set.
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
	 * The token, user id and credits are only read into the result here. Unlike parseUserLogin,
	 * nothing is persisted.
	 */
	public List<BaseInfo> parseUserReg(String result){
		List<BaseInfo> infoList = new ArrayList<BaseInfo>();
		// The response carries the login token, so it is not written to the log
		CMLog.i(TAG, "parseUserReg");
		try {
			JSONObject json = new JSONObject(result);
			UserRegInfo info = new UserRegInfo();
			boolean isSuccess = json.optBoolean("success");
			// On success error is -1 and the three values are read from the top level. msg is read
			// after the branch, so both outcomes carry the server's msg.
			if (isSuccess) {
				info.error = -1;
				info.quickLogonKey = json.optString("quickLogonKey");
				info.userId = json.optString("userId");
				info.creditsValue = json.optString("creditsValue");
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
	 * Returns one entry holding only error and msg. The class used is EasemobSearchImuserListInfo,
	 * and no other field is set.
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
	 * Reads toolbarLabel, productName, productId, productDesc and price as text into one
	 * WebOrderInfo returned directly, with no success check.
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
	 * Parses a payment-order reply whose data object holds appid, partnerid, prepayid, package,
	 * noncestr, timestamp and sign, all as text. Success without data gives the no-record entry,
	 * and a failure reply an empty list.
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
			if(json.has("total")){
				// total must be integer text when present; it stays on the header.
				info.total = Integer.parseInt(json.optString("total"));
			}
			if (info.error == -1) {
				JSONObject jsonItem = json.optJSONObject("data");
				if (jsonItem != null) {
					WeiXinOrderInfo info2 = new WeiXinOrderInfo();
					info2.appid = jsonItem.optString("appid");
					info2.partnerid = jsonItem.optString("partnerid");
					info2.prepayid = jsonItem.optString("prepayid");
					// The JSON key package is stored in packageColumn because package is a
					// reserved word in Java.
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
