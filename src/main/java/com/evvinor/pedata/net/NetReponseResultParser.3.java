package com.evvinor.pedata.net;

import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.db.DicSearchDao;
import com.evvinor.pedata.info.DicSearchListInfo;
import com.evvinor.pedata.info.DicTagListInfo;
import com.evvinor.pedata.info.FilterListInfo;
import com.evvinor.pedata.info.FilterOrgListInfo;
import com.evvinor.pedata.info.FilterPersonListInfo;
import com.evvinor.pedata.info.FilterProjectListInfo;
import com.evvinor.pedata.info.MettingListInfo;
import com.evvinor.pedata.util.StringFormatUtil;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns server JSON strings into lists of BaseInfo. Parse errors are printed and swallowed, so
 * callers get an empty or partly filled list rather than an exception.
 */
public class NetReponseResultParser {
    private static final String TAG = NetReponseResultParser.class.getSimpleName();

    /**
     * Returns an empty list if the JSON cannot be parsed, otherwise exactly one FilterOrgListInfo.
     * A filter field is assigned only when its array is present and non-empty, so a missing key
     * leaves that field at the info's default.
     */
    public List<BaseInfo> parseDicOrgfilter(String result) {
        List<BaseInfo> infoList = new ArrayList<>();

        CMLog.i(TAG, "parseDicOrgfilter=" + result);
        try {

            // CRLF pairs are removed before parsing. result must not be null, because the call on
            // it happens before parsing and the catch handles only JSONException.
            JSONObject json = new JSONObject(result.replace("\r\n", "").trim());
            FilterOrgListInfo info = new FilterOrgListInfo();

            JSONArray tagFilterArray = json.optJSONArray("tagFilter");
            if (tagFilterArray != null && tagFilterArray.length() > 0) {
                List<BaseInfo> list = new ArrayList<>();
                for (int j = 0; j < tagFilterArray.length(); j++) {
                    JSONObject imgObject = tagFilterArray.optJSONObject(j);
                    String dicId = imgObject.optString("dicId");
                    String dicNameCn = imgObject.optString("dicNameCn");
                    // Entries with an empty or missing dicNameCn are skipped. dicId is kept even
                    // when empty.
                    if (CMTextUtils.isNotEmpty(dicNameCn)) {
                        FilterListInfo tmpInfo = new FilterListInfo();
                        tmpInfo.dicId = dicId;
                        tmpInfo.dicNameCn = dicNameCn;
                        list.add(tmpInfo);
                    }
                }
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

            // The info is added only after every array has been read, so a JSONException before
            // this point leaves the list empty.
            infoList.add(info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoList;
    }

    /**
     * Same contract as parseDicOrgfilter: zero or one FilterPersonListInfo, built from
     * hasExitFilter and tagFilter.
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
     * Same contract as parseDicOrgfilter: zero or one FilterProjectListInfo, built from six filter
     * arrays. Each list field stays at its default when its array is missing or empty.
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
     * Flattens a two-level dictionary tree into one row per leaf, and also stores those rows
     * through DicSearchDao.
     */
    public List<BaseInfo> parseDicSearchListInfo(String result) {
        CMLog.i(TAG, "thread of parseDicSearchListInfo" + " 当前线程=" + Thread.currentThread().getId());
        CMLog.logCurrentThreadId("parseDicSearchListInfo");

        List<BaseInfo> infoList = new ArrayList<>();

        List<DicSearchListInfo> dicSearchListInfoList = new ArrayList<>();
        CMLog.i(TAG, "parseDicSearchListInfo=" + result);
        try {
            JSONObject json = new JSONObject(result);
            DicSearchListInfo info = new DicSearchListInfo();

            // optBoolean returns false when "success" is absent or not a boolean, so such
            // responses count as failures. Across this class, error -1 means success and 1 means
            // failure. On failure nothing is added and the returned list is empty.
            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");
            // The header info is added to the result only when "data" is absent, and it is turned
            // into a failure row with a "no records" message. An empty data array gives an empty
            // list instead.
            if (info.error == -1) {
                JSONArray jsonPageArray = json.optJSONArray("data");
                if (jsonPageArray != null) {
                    for (int i = 0; i < jsonPageArray.length(); i++) {
                        DicSearchListInfo info2 = new DicSearchListInfo();
                        JSONObject jsonItem = jsonPageArray.optJSONObject(i);

                        info2.dicIdParent = jsonItem.optString("dicId");
                        info2.dicNameCnParent = StringFormatUtil.replaceArrow(jsonItem.optString("dicNameCn"));

                        // Every row repeats the response-level error and msg, so a consumer can
                        // check the outcome from any single row.
                        info2.error = info.error;
                        info2.msg = info.msg;
                        JSONArray jsonItemArray = jsonItem.optJSONArray("sub");
                        if (jsonItemArray != null && jsonItemArray.length() > 0) {
                            // Each leaf in sub[].data[] becomes its own row, carrying the
                            // top-level dicId and dicNameCn as parent fields. The parent row is
                            // added only when sub is missing or empty. A parent whose sub groups
                            // all have empty or missing data arrays produces no row at all. For
                            // example, one item with two sub groups of 3 and 2 leaves yields 5
                            // rows and none for the parent.
                            for (int j = 0; j < jsonItemArray.length(); j++) {
                                JSONObject jsonItemArrayItem = jsonItemArray.optJSONObject(j);
                                info2.placeHolder = jsonItemArrayItem.optString("placeHolder");
                                JSONArray jsonItemArrayItemArray = jsonItemArrayItem.optJSONArray("data");
                                if (jsonItemArrayItemArray != null && jsonItemArrayItemArray.length() > 0) {
                                    for (int k = 0; k < jsonItemArrayItemArray.length(); k++) {
                                        JSONObject jsonItemArrayItemArrayItem = jsonItemArrayItemArray.optJSONObject(k);
                                        DicSearchListInfo info3 = new DicSearchListInfo();
                                        info3.dicIdParent = jsonItem.optString("dicId");
                                        info3.dicNameCnParent = jsonItem.optString("dicNameCn");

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

        // This runs after the try block, so a JSONException partway through still stores the rows
        // collected before it. A failed or empty response stores an empty list. The "no records"
        // row is never saved, because it goes only into infoList.
        DicSearchDao.getInstance().saveDicSearchList(dicSearchListInfoList);
        return infoList;
    }

    /**
     * A MettingListInfo is used only to hold the response status. Its error and msg are copied
     * onto every tag row.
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
                    // The extra "all" entry with an empty tagId is added only when dics is
                    // non-empty, so 3 dics give 4 rows with the "all" entry at index 0. An empty
                    // dics array gives an empty list.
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
     * Unlike parseDicTagList, no "all" row is added, and ids and names come from tagId and
     * tagNameCn.
     */
    public List<BaseInfo> parseDicTagsList(String result) {
        List<BaseInfo> infoList = new ArrayList<>();
        // Trimming is skipped for null or empty input. An empty string fails in the JSONObject
        // constructor and yields an empty list.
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
                        // status is stored only when the key exists. isSelected becomes true only
                        // for the exact string "1" and otherwise stays at its default.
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

    /**
     * Same rules as parseDicTagsList, but this reads the "data" array and takes the name from
     * "tagName".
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
}
