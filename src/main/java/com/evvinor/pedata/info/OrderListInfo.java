/*
 * Summary row for one order in the user's order list; all seven fields are Strings, including
 * totalFee and productId.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

/**
 * 我的订单
 *
 */
public class OrderListInfo extends BaseInfo{
	public String orderNo;
	public String orderCreateTime;
	public String orderStatus;
	public String productType;
	public String orderBody;
	public String totalFee;
	public String productId;
}
