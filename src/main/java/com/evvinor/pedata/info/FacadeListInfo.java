/*
 * Holds one home-page event row with one generic money, currency and round in place of the
 * per-type money fields.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

/**
 * 首页事件列表
 */
public class FacadeListInfo extends BaseInfo {

    public String discussCount;
    public String eventDate;
    public String eventId;
    public String investor;
    public String epSname;
    public String perCount;
    public String typeName;
    /**
     * Spelled VId here, not vId as in the per-type event lists.
     */
    public String VId;
    public String money;
    public String currencyNameEn;
    public String roundNameCn;

}
