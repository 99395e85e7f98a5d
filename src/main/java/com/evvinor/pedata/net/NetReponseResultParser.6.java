package com.evvinor.pedata.net;

import android.text.TextUtils;

import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.info.AddFinancingFindCPListInfo;
import com.evvinor.pedata.info.DicTagListInfo;
import com.evvinor.pedata.info.FacadeListInfo;
import com.evvinor.pedata.info.FeedBackInfo;
import com.evvinor.pedata.info.FileSizeResultInfo;
import com.evvinor.pedata.info.FileUploadInfo;
import com.evvinor.pedata.info.FinancingDetailInfo;
import com.evvinor.pedata.info.FindProjectInfo;
import com.evvinor.pedata.info.FindPwdInfo;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Converts JSON response strings into lists of info objects.
 * error is -1 on success and 1 on failure.
 */
public class NetReponseResultParser {
    /**
     * Log tag shared by every parser in this class.
     */
    private static final String TAG = NetReponseResultParser.class.getSimpleName();

    /**
     * Returns an empty list when success is false, because only the "result missing" branch adds
     * the envelope object. A successful response with no "result" array yields one entry with
     * error 1 and the fixed no-records message. Otherwise there is one entry per array element. A
     * JSONException also yields an empty list.
     */
    public List<BaseInfo> parseFacadeList(String result)
    {
        CMLog.i(TAG, "thread of parseDicSearchListInfo 当前线程=" + Thread.currentThread().getId());
        CMLog.logCurrentThreadId("getFacadeList");
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        try
        {
            JSONObject json = new JSONObject(result);

            FacadeListInfo info = new FacadeListInfo();

            // A missing or non-boolean "success" counts as failure, so error becomes 1.
            boolean isSuccess = json.optBoolean("success");
            if (isSuccess)
            {
                info.error = -1;
            }
            else
            {
                info.error = 1;
            }

            // msg is only overwritten when non-empty. Otherwise it keeps the default from
            // FacadeListInfo. The other parsers assign optString directly, giving "" when absent.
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
                        // Every item copies the envelope's msg and error, and the top-level total.
                        // A page of 20 items therefore carries the same total 20 times.
                        info2.msg = info.msg;
                        info2.error = info.error;
                        info2.total = json.optInt("total");
                        // typeName picks the mapping. The same target fields hold different data
                        // per type, so readers must check typeName before reading investor, money,
                        // currencyNameEn or roundNameCn. An unknown typeName still adds an item,
                        // carrying only msg, error and total.
                        String type = jsonItem.optString("typeName");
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
                            // For ipo, investor holds the event name, money holds the stock market
                            // name, and roundNameCn holds the capitalization.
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
                            // For ma, investor holds the buyer and roundNameCn holds the stake.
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
                            // For exit, investor holds the exiting organisation and roundNameCn
                            // holds the return multiple.
                            info2.investor = jsonItem.optString("exitOrgName");
                            info2.epSname = jsonItem.optString("epSname");
                            info2.perCount = jsonItem.optString("perCount");
                            info2.typeName = jsonItem.optString("typeName");
                            info2.VId = jsonItem.optString("VId");
                            info2.money = jsonItem.optString("exitMoney");
                            info2.currencyNameEn = jsonItem.optString("exitMoneyCurrencyNameEn");
                            info2.roundNameCn = jsonItem.optString("exitReturnMultiple");
                        } else if (type.equals("itjuzi")) {
                            // For itjuzi items, discussCount and perCount are fixed at "0". VId
                            // comes from TId, eventDate from investDate, and currencyNameEn from
                            // updateTime rather than a currency.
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
                    info.error = 1;
                    info.msg = "没有记录";
                    // Only this path returns the envelope object itself. Its error 1 comes from
                    // the missing array, not from the server's success flag.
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
     * Always returns exactly one entry unless the JSON cannot be parsed, in which case the list is
     * empty. error is -1 only when "success" is true.
     */
    public List<BaseInfo> parseFeedBack(String result)
    {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();
        CMLog.i(TAG, "parseFeedBack=" + result);
        // 解析json串
        try
        {

            // A parse failure is caught below and leaves infoList empty, so callers must handle an
            // empty list.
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
     * The response is not parsed as JSON. The raw string is stored as-is, and the list always
     * holds exactly one entry, whatever the input.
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
     * Returns an empty list on failure or on unparsable JSON, and at most one entry otherwise.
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
                // On success this returns exactly one FileUploadInfo. It is built from "file" when
                // present, or else the envelope with error 1 and the no-records message. On
                // failure the list is empty.
                JSONObject jsonItem = json.optJSONObject("file");
                if (jsonItem != null)
                {
                    FileUploadInfo info2 = new FileUploadInfo();

                    info2.fileExt = jsonItem.optString("fileExt");
                    info2.fileId = jsonItem.optString("fileId");
                    info2.fileName = jsonItem.optString("fileName");
                    info2.filePath = jsonItem.optString("filePath");
                    info2.fileSize = jsonItem.optString("fileSize");
                    // miniFile is read from the top-level response, alongside "file", not from
                    // inside it. When absent, the Mini fields keep their defaults.
                    if(json.has("miniFile")){
                        JSONObject miniJsonItem = json.optJSONObject("miniFile");
                        info2.fileExtMini = miniJsonItem.optString("fileExt");
                        info2.fileIdMini = miniJsonItem.optString("fileId");
                        info2.fileNameMini = miniJsonItem.optString("fileName");
                        info2.filePathMini = miniJsonItem.optString("filePath");
                        info2.fileSizeMini = miniJsonItem.optString("fileSize");
                    }

                    // Envelope status and message are copied onto the payload object, because the
                    // envelope object is not itself added on success.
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
     * Returns one FinancingDetailInfo for a successful response with a "data" object. A successful
     * response without one gives the envelope with error 1 and the no-records message. Failure or
     * unparsable JSON gives an empty list.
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

                    // Each nested dictionary object is copied only when present. Otherwise the
                    // corresponding field on info2 is left as constructed.
                    if (jsonItem.optJSONObject("epNeedRound") != null)
                    {
                        info2.epNeedRound.dicNameCn = jsonItem.optJSONObject("epNeedRound").optString("dicNameCn");
                        info2.epNeedRound.dicId = jsonItem.optJSONObject("epNeedRound").optInt("dicId");
                    }
                    info2.epNeedMoneyMin = jsonItem.optString("epNeedMoneyMin");
                    info2.epNeedStakeMin = jsonItem.optString("epNeedStakeMin");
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
                        // Every element of "support" writes into the same info2.support object, so
                        // later elements overwrite fields set by earlier ones.
                        JSONArray supportArray = jsonItem.optJSONArray("support");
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

                                info2.support.needBp = supportJsonObj.optInt("needBp");
                                info2.support.needFa = supportJsonObj.optInt("needFa");


                                info2.support.verifyDesc = supportJsonObj.optString("verifyDesc");
                                info2.support.epNeedLogo = supportJsonObj.optString("epNeedLogo");
                                info2.support.setupDate = supportJsonObj.optString("setupDate");
                                info2.support.targetUserDesc = supportJsonObj.optString("targetUserDesc");
                                info2.support.userPointDesc = supportJsonObj.optString("userPointDesc");
                                // epNeedTag is replaced only when the key exists. An empty array
                                // leaves an empty list rather than keeping the previous value.
                                if (supportJsonObj.has("epNeedTag"))
                                {
                                    List<BaseInfo> infoListTag = new ArrayList<BaseInfo>();
                                    JSONArray epTagArray = supportJsonObj.optJSONArray("epNeedTag");


                                    if (epTagArray.length() != 0)
                                    {
                                        for (int j = 0;
                                                j < epTagArray.length(); j++)
                                        {

                                            DicTagListInfo info3 = new DicTagListInfo();

                                            // Tag entries must be JSON strings. Each one is cast
                                            // directly, and a non-string entry fails with
                                            // ClassCastException, which the JSONException handler
                                            // does not catch.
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
                    info2.encodeEventId = json.optInt("encodeEventId");



                    if (jsonItem.optJSONObject("epNeedCurrency") != null)
                    {
                        info2.epNeedCurrency.dicNameCn = jsonItem.optJSONObject("epNeedCurrency").optString("dicNameCn");
                    }
                    info2.epNeedCurrency.dicId = jsonItem.optInt("dicId");


                    // The returned object carries the envelope's error and msg, and the envelope
                    // object is discarded.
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
     * Returns one AddFinancingFindCPListInfo per element of "data" on success. A successful
     * response without the array gives the envelope with error 1 and the no-records message.
     * Failure gives an empty list.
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
                        // Each array element must contain its own nested "data" object. It is
                        // looked up separately for each of the four fields read from it.
                        info2.data.operName = jsonItem.optJSONObject("data").optString("operName");
                        info2.title = jsonItem.optString("title");
                        info2.id = jsonItem.optString("id");
                        info2.data.proviceName = jsonItem.optJSONObject("data").optString("proviceName");
                        info2.data.base = jsonItem.optJSONObject("data").optString("base");
                        info2.data.industry = jsonItem.optJSONObject("data").optString("industry");


                        // Each item repeats the envelope's error and msg so that any single
                        // element can report the status.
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
     * Returns one FindProjectInfo per element of "result" on success. A successful response
     * without the array gives the envelope with error 1 and the no-records message. Failure gives
     * an empty list.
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

            // isAttention and titleDesc belong to the whole response and are copied onto every
            // item below.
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


                        // tags stays unset when the key is missing or is not an array. Otherwise
                        // it is replaced by a new list.
                        if (jsonItem.has("tags"))
                        {
                            JSONArray tagsArray = jsonItem.optJSONArray("tags");

                            if (tagsArray != null)
                            {
                                List<String> list = new ArrayList<String>();

                                for (int j = 0; j < tagsArray.length(); j++)
                                {
                                    // Entries must be JSON strings because of the direct cast.
                                    // Values that CMTextUtils.isNotEmpty rejects are left out, so
                                    // ["a", "", "b"] becomes [a, b].
                                    String tag = (String) tagsArray.get(j);
                                    if (CMTextUtils.isNotEmpty(tag))
                                    {
                                        list.add(tag);
                                    }
                                }
                                info2.tags = list;
                            }
                        }
                        // Status and message are repeated on every item, as in the other list
                        // parsers.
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
     * Always returns exactly one entry unless the JSON cannot be parsed. quickLogonKey, nickname
     * and accountStatus are "" when absent, whatever the success flag.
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


}
