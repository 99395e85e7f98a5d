/*
 * Holds a data report's details before purchase, all as text: title, current and old prices with
 * their labels, description, usable coupon and showSuggestDialog.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

/**
 * 数据报告购买前信息
 */
public class DataReportInfo extends BaseInfo {

    public String title;
    public String money;
    public String money_lb;
    public String money_old;
    public String money_old_lb;
    public String context_desc;
    public String usableCoupon;
    public String showSuggestDialog;

}
