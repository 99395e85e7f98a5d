package com.evvinor.pedata.net;

import com.android.common.util.CMLog;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.info.AddCollectInfo;
import com.evvinor.pedata.info.AddCommentInfo;
import com.evvinor.pedata.info.AdvertiseTagResultInfo;
import com.evvinor.pedata.info.AdvertiseTopResultInfo;
import com.evvinor.pedata.info.AliPayOrderInfo;
import com.evvinor.pedata.info.AppConfigListInfo;
import com.evvinor.pedata.info.AppListInfo;
import com.evvinor.pedata.info.ApplyAuthenticationInfo;
import com.evvinor.pedata.info.AttentionPrjListInfo;
import com.evvinor.pedata.info.BillListInfo;
import com.evvinor.pedata.info.DicAppListInfo;
import com.evvinor.pedata.info.FileUploadInfo;
import com.evvinor.pedata.info.GetAllowPayChannelInfo;
import com.evvinor.pedata.info.MettingListInfo;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Converts JSON response strings into lists of info objects.
 */
public class NetReponseResultParser {

    private static final String TAG = NetReponseResultParser.class.getSimpleName();
    private static NetReponseResultParser mParse = null;

    /**
     * Created on the first call and reused afterwards. The parser holds no per-call state, so one
     * instance serves every response.
     */
    public static NetReponseResultParser getInstance() {
        if (mParse == null) {
            mParse = new NetReponseResultParser();
        }
        return mParse;
    }

    public List<BaseInfo> parseAddCollect(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        // Success is flattened into one item with error -1 and the server msg. Any failure is one
        // item with error 1 and the fixed message below, discarding the server msg. The list is
        // empty only when result is not valid JSON.
        CMLog.i(TAG, "" + "parseAddComment=" + result);
        try {
            JSONObject json = new JSONObject(result);
            AddCollectInfo info = new AddCollectInfo();
            // error uses -1 for success and 1 for failure throughout this class. A missing or
            // non-boolean success counts as failure.
            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {// 成功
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
            // On success the item is built from the data object, and the status fields are copied
            // onto it. On failure a single item with error 1 and the fixed message is returned.
            if (info.error == -1) {
                JSONObject jsonItem = json.optJSONObject("data");
                AddCommentInfo info2 = new AddCommentInfo();
                info2.eventId = jsonItem.optString("eventId");
                info2.eventType = jsonItem.optString("eventType");
                // replyUser and udUser are optional. When absent, the nested fields keep whatever
                // AddCommentInfo gives them by default.
                if (jsonItem.optJSONObject("replyUser") != null) {
                    info2.replyUser.clientcontactid = jsonItem.optJSONObject("replyUser").optString("clientcontactid");
                }
                if (jsonItem.optJSONObject("replyUser") != null) {
                    info2.replyUser.username = jsonItem.optJSONObject("replyUser").optString("username");
                }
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
            // A failed response yields an empty list. A successful response without a data array
            // yields a single item with error 1 and the fixed message. Callers must handle both
            // shapes.
            if (info.error == -1) {
                JSONArray jsonPageArray = json.optJSONArray("data");
                if (jsonPageArray != null) {
                    // Every item copies the top-level error and msg, so any element can be checked
                    // for status.
                    for (int i = 0; i < jsonPageArray.length(); i++) {
                        MettingListInfo info2 = new MettingListInfo();
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);
                        // optInt turns a missing or non-numeric meetingId into 0, so the id
                        // becomes the string "0" rather than being left empty.
                        info2.meetingId = new StringBuilder().append(jsonItem.optInt("meetingId")).toString();
                        info2.meetingNameCn = jsonItem.optString("meetingNameCn");
                        info2.meetingOrganizerCn = jsonItem.optString("meetingOrganizerCn");
                        info2.meetingStartDate = jsonItem.optString("meetingStartDate");
                        info2.meetingEndDate = jsonItem.optString("meetingEndDate");
                        info2.meetingWeb = jsonItem.optString("meetingWeb");
                        info2.meetingAddressCn = jsonItem.optString("meetingAddressCn");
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
            // A failed response yields an empty list. A successful response without a data array
            // yields one item with error 1.
            if (info.error == -1) {
                JSONArray jsonPageArray = json.optJSONArray("data");
                if (jsonPageArray != null) {
                    for (int i = 0; i < jsonPageArray.length(); i++) {
                        AdvertiseTagResultInfo info2 = new AdvertiseTagResultInfo();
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
            // A failed response yields an empty list. A successful response without a data array
            // yields one item with error 1.
            if (info.error == -1) {
                JSONArray jsonPageArray = json.optJSONArray("data");
                if (jsonPageArray != null) {
                    for (int i = 0; i < jsonPageArray.length(); i++) {
                        AdvertiseTopResultInfo info2 = new AdvertiseTopResultInfo();
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);
                        info2.advType = jsonItem.optString("advType");
                        info2.atId = jsonItem.optString("atId");
                        info2.imageUrl = jsonItem.optString("imageUrl");
                        info2.params = jsonItem.optString("params");
                        info2.sn = jsonItem.optInt("sn");
                        info2.status = jsonItem.optInt("status");
                        info2.title = jsonItem.optString("title");
                        // unOpenUrl is read as an int, so a missing key gives 0.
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
            // data is kept as a raw string, whatever JSON type the server sent, and is handed over
            // unchanged to the success item.
            info.data = json.optString("data");
            if (json.has("total")) {
                // Parsed only when the key exists. A present but non-numeric total still throws
                // NumberFormatException out of this method, because only JSONException is caught.
                info.total = Integer.parseInt(json.optString("total"));
            }

            // On success the single returned item copies msg and data. On failure the single item
            // has error 1, and the fixed message replaces the server msg.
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
                // Parsed only when the key exists. A present but non-numeric total throws
                // NumberFormatException out of this method, because only JSONException is caught.
                info.total = Integer.parseInt(json.optString("total"));
            }

            // Nothing is added when success is false, so a failed response returns an empty list.
            if (info.error == -1) {
                if (json.has("payChannel")) {
                    JSONArray jsonPageArray = json.optJSONArray("payChannel");
                    if (jsonPageArray != null && jsonPageArray.length() > 0) {
                        for (int i = 0; i < jsonPageArray.length(); i++) {
                            GetAllowPayChannelInfo info2 = new GetAllowPayChannelInfo();
                            JSONObject jsonItem = jsonPageArray.optJSONObject(i);
                            info2.channelName = jsonItem.optString("channelName");
                            info2.channelType = jsonItem.optString("channelType");
                            // count is assigned only when sent, so otherwise it keeps the default
                            // of GetAllowPayChannelInfo.
                            if (jsonItem.has("count")) {
                                info2.count = jsonItem.optInt("count");
                            }
                            info2.error = info.error;
                            info2.msg = info.msg;
                            infoList.add(info2);
                        }
                    } else {
                        // payChannel is present but empty, or not an array. If an info text is
                        // sent, one item with error -2 carries it. Otherwise the list stays empty,
                        // unlike the no-record item used when payChannel is absent.
                        if (json.has("info")) {
                            GetAllowPayChannelInfo info3 = new GetAllowPayChannelInfo();
                            info3.info = json.optString("info");
                            // -2 sets this case apart from success (-1) and failure (1), so
                            // callers can show the info text instead of a channel list.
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

    public List<BaseInfo> parseAppConfig(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "" + "parseAppConfig=" + result);
        try {
            JSONObject json = new JSONObject(result);
            // No success flag is checked. Exactly one item is returned for any valid JSON object,
            // and a missing showAdvertiseTop reads as false.
            AppConfigListInfo info = new AppConfigListInfo();
            info.showAdvertiseTop = json.optBoolean("showAdvertiseTop");
            infoList.add(info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoList;
    }

    public List<BaseInfo> parseAppDicList(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "" + "parseAppDicList=" + result);
        try {
            JSONObject json = new JSONObject(result);
            // MettingListInfo only holds the status here. The items actually returned are
            // DicAppListInfo.
            MettingListInfo info = new MettingListInfo();
            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {// 成功
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");
            if (info.error == -1) {
                // The entries are under dics, not data. A failed response yields an empty list.
                JSONArray jsonPageArray = json.optJSONArray("dics");
                if (jsonPageArray != null) {
                    // The synthetic entry with id 0 is prepended only when the server sent at
                    // least one entry. The server entry at array index i therefore ends up at list
                    // index i + 1.
                    if (jsonPageArray.length() > 0) {
                        DicAppListInfo info2 = new DicAppListInfo();
                        info2.id = 0;
                        info2.tagName = "全部";
                        info2.error = info.error;
                        info2.msg = info.msg;
                        infoList.add(info2);
                    }
                    for (int i = 0; i < jsonPageArray.length(); i++) {
                        DicAppListInfo info2 = new DicAppListInfo();
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);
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
                // The entries are under result, not data. A failed response yields an empty list.
                JSONArray jsonPageArray = json.optJSONArray("result");
                if (jsonPageArray != null) {
                    for (int i = 0; i < jsonPageArray.length(); i++) {
                        AppListInfo info2 = new AppListInfo();
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);
                        // total comes from the top-level object, not from the item, so every item
                        // carries the same overall count.
                        info2.total = json.optInt("total");

                        info2.downloadNum = jsonItem.optInt("downloadNum");
                        info2.appName = jsonItem.optString("appName");
                        info2.testinDate = jsonItem.optString("testinDate");
                        info2.appVersion = jsonItem.optString("appVersion");
                        info2.epName = jsonItem.optString("epName");
                        info2.appid = jsonItem.optString("appid");
                        info2.serialNum = jsonItem.optString("serialNum");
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
            // Only success adds an item, and it carries a fixed message instead of the server msg.
            // A failed response returns an empty list.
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
            // Unlike most parsers here, a failed response still returns the status item, with
            // error 1 and the server msg.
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
                        info2.sn = jsonItem.optString("sn");
                        info2.nums = jsonItem.optString("nums");
                        info2.error = info.error;
                        info2.msg = info.msg;
                        infoList.add(info2);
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
                // The payload is a single file object, not an array. A missing file yields one
                // item with error 1 and the fixed message. A failed response yields an empty list.
                JSONObject jsonItem = json.optJSONObject("file");
                if (jsonItem != null) {
                    FileUploadInfo info2 = new FileUploadInfo();
                    info2.fileExt = jsonItem.optString("fileExt");
                    info2.fileId = jsonItem.optString("fileId");
                    info2.fileName = jsonItem.optString("fileName");
                    info2.filePath = jsonItem.optString("filePath");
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

    public List<BaseInfo> parseBillDetail(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "" + "parseBillDetail=" + result);
        try {
            // The response is trimmed before parsing, so surrounding whitespace cannot break
            // JSONObject construction.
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
            // absent or non-numeric total throws NumberFormatException, which the JSONException
            // handler below does not catch, so it propagates to the caller.
            info.total = Integer.parseInt(json.optString("total"));
            if (info.error == -1) {
                // The data is one bill object. Its total is copied from the top level, and a
                // failed response yields an empty list.
                JSONObject jsonItem = json.optJSONObject("data");
                if (jsonItem != null) {
                    BillListInfo info2 = new BillListInfo();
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
}
