/*
 * Describes one secondary-market organization for a list: id and names, type, managed capital with
 * its currency, headquarters, setup date, display status, investment totals, recent case and logo.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

/**  
 * 二级市场机构实体类
 */
public class FindSecondOrgInfo extends BaseInfo {

	public  String   orgId  ;
	public  String   orgNameCn ;
	public  String   orgShortnameCn  ;
	public  String   orgType  ;
	/**
	 * Every field here is a String, including the capital and count fields, so numbers must be
	 * parsed before any arithmetic.
	 */
	public  String   orgManageCapital  ;
	public  String   orgManageCapitalCurrency  ;
	public  String   orgHeadquartersPlace; 
	public  String   orgSetupDate;  
	public  String   orgCapitalType;  
	public  String   orgDisplayStatus ;  
	public  String   orgDisplayTime ;  
	public  String   investTotalMoney ;  
	public  String   investTotalCouont ;  
	public  String   manageFundCount ;  
	public  String   recentCase ;  
	public  String   orgLogo ;  
	
}
