/*
 * One saved shipping address with its contact details, plus a checked flag that starts out false.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

public class ShoppingListInfo extends BaseInfo {
	public String adId;
	public String surname;
	public String email;
	public String tel;
	public String address;
	public String zip;
	public boolean checked = false;
}
