/*
 * Holds one row of an investment event's detail: investor name, stage, round, amount with
 * currency, description and encodeEpId.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

/**
 * 投资事件详情
 */
public class EventInvestListDetailInfo extends BaseInfo {

    public String descData;
    public String investNameCn;
    public String investStage;
    public String investRound;
    public String investMoney;
    public String investMoneyCurrency;
    public String encodeEpId;

}
