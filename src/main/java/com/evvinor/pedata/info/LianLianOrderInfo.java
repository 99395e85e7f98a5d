/*
 * Holds the fields of an external order: partner id, sign type and signature, order time and
 * number, goods name, notify URL, amount, risk item, user id and business partner. Each of these
 * fields is public and also has a plain getter and setter that read or write it directly with no
 * checks, so both access paths see the same value. The amount is a String, so its format is
 * whatever the caller stores.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

import org.json.JSONObject;

/**  
 * 生成外部订单
 */
public class LianLianOrderInfo extends BaseInfo {

	public String oid_partner;

	public String sign_type;

	public String sign;

	public String dt_order;

	public String no_order;

	public String name_goods;

	public String notify_url;

	/**
	 * The amount is kept as a String, and its setter neither parses nor validates it.
	 */
	public String money_order;

	public String risk_item;

	public String user_id;
	
	public String busi_partner;
	
	public JSONObject jsonObject;

	/**
	 * The setters and getters keep the underscore names of the fields and match them one to one.
	 */
	public void setOid_partner(String oid_partner) {
		this.oid_partner = oid_partner;
	}

	public String getOid_partner() {
		return this.oid_partner;
	}

	public void setSign_type(String sign_type) {
		this.sign_type = sign_type;
	}

	public String getSign_type() {
		return this.sign_type;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public String getSign() {
		return this.sign;
	}

	public void setDt_order(String dt_order) {
		this.dt_order = dt_order;
	}

	public String getDt_order() {
		return this.dt_order;
	}

	public void setNo_order(String no_order) {
		this.no_order = no_order;
	}

	public String getNo_order() {
		return this.no_order;
	}

	public void setName_goods(String name_goods) {
		this.name_goods = name_goods;
	}

	public String getName_goods() {
		return this.name_goods;
	}

	public void setNotify_url(String notify_url) {
		this.notify_url = notify_url;
	}

	public String getNotify_url() {
		return this.notify_url;
	}

	public void setMoney_order(String money_order) {
		this.money_order = money_order;
	}

	public String getMoney_order() {
		return this.money_order;
	}

	public void setRisk_item(String risk_item) {
		this.risk_item = risk_item;
	}

	public String getRisk_item() {
		return this.risk_item;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getUser_id() {
		return this.user_id;
	}

	public void setBusi_partner(String busi_partner) {
		this.busi_partner = busi_partner;
	}

	public String getBusi_partner() {
		return this.busi_partner;
	}

	


}
