/*
 * Holds one investment event in a list: the fields all four event lists share (type, date, ids,
 * industry, headquarters, counters, investor, logo, packInfo) plus the invested amount, its
 * currency and the round.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

import java.util.List;

/**
 * 投资事件列表
 */
public class EventInvestListInfo extends BaseInfo {

    /**
     * typeId is the only numeric field; every other value, counts included, is a string.
     */
    public int typeId;
    public String discussCount;
    public String epHeadquartersPlace;
    public String epIndustryId;
    public String epIndustryNameCn;
    public String eventDate;
    public String eventId;
    public String eventNameCn;
    public String perCount;
    public String typeName;
    public String epId;
    public String vId;
    public String investMoney;
    public String investCurrencyNameEn;
    public String investRoundNameCn;
    public String investor;
    public String epSname;
    public String epLogo;
    public String packInfo;

    /**
     * null when the response has no tags array.
     */
    public List<String> tags;

}
