/*
 * Holds one investor list row: encoded id, names, sex, address and zip code, photo, investment
 * money range as String bounds, display status, update time and updater.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

/**
 * 新列表
 */
public class InvestorListInfo extends BaseInfo {

	/**
	 * 投资人列表对象
	 */
	public String encodePersonId;
	
	public String  personNameCn;  
	public String  personNameEn;  
	public String  personSex;   
	public String  personAddressCn;  
	public String  personAddressEn;  //地址描述
	public String  personZipcode;  
	public String  personPhoto;  //头像
	public String  personInvestMoneyMin;  
	public String  personInvestMoneyMax;  
	public String  personDisplayStatus;  
	public String  personUpdatetime;  
	public String  personUpdator;

}
