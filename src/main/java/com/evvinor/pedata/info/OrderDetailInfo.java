/*
 * Plain record of one order's full details: the order fields come first, then the buyer's contact
 * and shipping fields, then the invoice fields. Every value is kept as a String, including the
 * fee, the bill flag and the bill type, so callers must parse any value they need as a number or a
 * flag.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

/**
 * 订单信息
 *
 */
public class OrderDetailInfo extends BaseInfo{
	public String orderNo;
	public String orderCreateTime;
	public String orderStatus;
	public String orderBody;
	public String totalFee;
	public String payType;
	public String productType;
	public String needBill;
	public String billType;
	public String surname;
	public String email;
	public String tel;
	public String shoppingAddress;
	public String zip;
	public String taxpayerNumber;
	public String bankAccount;
	public String bankName;
	public String billForm;
	public String billName;
	public String billTel;
	public String billAddress;
}
