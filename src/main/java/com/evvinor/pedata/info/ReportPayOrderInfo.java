/*
 * Holds only the order number returned for a report prepayment order.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

/**
 * @描述：预付款订单信息
 * 
 */
public class ReportPayOrderInfo extends BaseInfo{
	public String orderNo;
}
