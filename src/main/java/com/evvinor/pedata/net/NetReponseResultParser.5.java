package com.evvinor.pedata.net;

import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.info.EasemobSearchImuserListInfo;
import com.evvinor.pedata.info.EventInvestListDetailInfo;
import com.evvinor.pedata.info.EventInvestListInfo;
import com.evvinor.pedata.info.EventIpoListInfo;
import com.evvinor.pedata.info.EventMaListInfo;
import com.evvinor.pedata.info.EventQuitListInfo;
import com.evvinor.pedata.info.PolicyListInfo;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns JSON response strings into lists of BaseInfo items. Every item carries error (-1 means
 * success, 1 means failure) and the top-level msg, so the outcome can be read from any item. An
 * empty list also stands for failure.
 */
public class NetReponseResultParser {

    private static final String TAG = NetReponseResultParser.class
            .getSimpleName();

    /**
     * Parses an "imUsers" search response. It returns one item per array entry on success. It
     * returns a single error item when success is true but "imUsers" is absent or not an array. It
     * returns an empty list when success is false or missing, or when the text is not valid JSON.
     */
    public List<BaseInfo> parseEasemobSearch(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        // The whole raw response is logged before any parsing, so it appears in the log even when
        // parsing then fails.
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

            // Nothing is added on failure, so a false or missing "success" gives an empty list,
            // not an error item.
            if (info.error == -1) {
                JSONArray jsonPageArray = json.optJSONArray("imUsers");
                // An empty "imUsers" array also gives an empty list. Only a missing or non-array
                // value produces the "没有记录" item.
                if (jsonPageArray != null) { // 有记录

                    for (int i = 0; i < jsonPageArray.length(); i++) {
                        EasemobSearchImuserListInfo info2 = new EasemobSearchImuserListInfo();
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);
                        info2.easemobUserId = jsonItem
                                .optString("easemobUserId");
                        info2.username = jsonItem.optString("username");
                        info2.portrait = jsonItem.optString("portrait");
                        // Each row repeats the top-level status and message, so callers need no
                        // separate header item.
                        info2.error = info.error;
                        info2.msg = info.msg;
                        infoList.add(info2);
                    }
                } else {
                    // The status holder becomes the only item. Its error is forced to 1 and the
                    // server msg is replaced, even though success was true.
                    info.error = 1;
                    info.msg = "没有记录";
                    infoList.add(info);
                }

            }
        } catch (JSONException e) {
            // A parse error ends the method with whatever items were added before it, possibly
            // none.
            e.printStackTrace();
        }

        return infoList;
    }

    /**
     * 查询好友列表
     */
    public List<BaseInfo> parseEasemobSearchImuserListInfo(String result) {
        // Produces the same items and the same empty or error outcomes as parseEasemobSearch for
        // the same input.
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
        // Same outcomes as parseEasemobSearch. The nickname is taken from "username" and the head
        // image from "portrait".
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
        // Parses the financing event list under "result". It follows the same outcome rules as the
        // search parsers: an empty list on failure, and a single "没有记录" item when "result" is
        // missing or not an array.
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "parseNewsInfoList=" + result);
        try {
            JSONObject json = new JSONObject(result);
            // This object only holds the response status and message. It is returned only in the
            // no-records case.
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
                        // total comes from the outer object, not the row, so every row carries the
                        // same count. If it is absent, optInt gives 0.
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
                        // tags stays unset when the key is missing or its value is not an array.
                        // Empty strings inside the array are dropped, so ["a","","b"] gives [a,
                        // b].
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
     * 融资事件详情解析
     */
    public List<BaseInfo> parseEventInvestListDetailInfo(String result) {
        // On success this always returns exactly one item built from the "result" object. On
        // failure it returns one error item instead of an empty list.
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
                // Only the first entry of "descData" supplies the description text, from its
                // "descCn".
                JSONObject descDataObject = descDataArray.optJSONObject(0);
                info2.descData = descDataObject.optString("descCn");
                info2.investNameCn = jsonItem.optString("investNameCn");
                JSONObject investStageObject = jsonItem
                        .optJSONObject("investStage");
                // The stage is read from dicPathNameCn, while round and currency are read from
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
                // Unlike the list parsers, a false success here still yields one item. That item
                // has error 1 and the fixed message in place of the server msg.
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
        // Parses the IPO event list under "result". It follows the same outcome rules as
        // parseEventInvestInfoList and adds IPO amount, currency and capitalization fields.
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
                        // Same rule as the other lists: the count comes from the outer object and
                        // defaults to 0.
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
                        // Tags follow the same rules as the financing list: unset when the value
                        // is missing or not an array, and empty strings are skipped.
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
     * Parses the M&A event list under "result". It follows the same outcome rules as the other
     * event lists and adds buyer, stake and valuation fields.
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
                        // The count comes from the outer object and is copied into every row. It
                        // defaults to 0 when absent.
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
                        info2.epValuation = jsonItem.optString("epValuation");
                        info2.epValuationCurrencyNameEn = jsonItem
                                .optString("epValuationCurrencyNameEn");
                        // Tags are unset when the value is missing or not an array, and empty
                        // strings are dropped.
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
        // Parses the exit event list under "result". It follows the same outcome rules as the
        // other event lists and adds exit organisation, amount, currency and return multiple.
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
                        // Here total is required. getInt throws JSONException when the top-level
                        // "total" is missing or not numeric. That happens on the first row, so the
                        // method returns an empty list even when "result" has rows.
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
                        // Tags follow the same rules as the other lists: unset unless the value is
                        // an array, and empty strings are skipped.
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
            // Items added before the exception are returned as they are.
            e.printStackTrace();
        }

        return infoList;
    }
}
