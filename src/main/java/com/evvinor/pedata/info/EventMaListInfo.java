/*
 * Holds one merger event: the shared event fields plus the deal money and its currency, the stake,
 * the buyer, and the company's valuation with its own currency.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

import java.util.List;

/**
 * 并购事件列表
 */
public class EventMaListInfo extends BaseInfo {

    /**
     * Only typeId is numeric; money, stake and valuation are kept as received text.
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
    public String maMoney;
    public String maMoneyCurrencyNameEn;
    public String maStake;
    public String buyer;
    public String epValuation;
    public String epValuationCurrencyNameEn;
    public String investor;
    public String epSname;
    public String epLogo;
    public String packInfo;

    /**
     * null when the response has no tags array.
     */
    public List<String> tags;

}
