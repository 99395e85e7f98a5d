/*
 * Wraps a single matched search key string.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

public class SearchMatchInfo extends BaseInfo{
	public String key;
}
