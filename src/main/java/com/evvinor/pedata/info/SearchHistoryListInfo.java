/*
 * One saved search-history record with a numeric id and three String fields that start empty;
 * toString prints all four values.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

public class SearchHistoryListInfo extends BaseInfo {
	public int id;
	public String search_key = "";
	public String if_show = "";
	public String other = "";

	@Override
	public String toString() {
		return "SearchHistoryListInfo [id=" + id + ", search_key=" + search_key + ", if_show=" + if_show + ", other=" + other + "]";
	}
}
