/*
 * Wraps a single search key string.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

public class SearchKeysInfo extends BaseInfo{
	public String key;
}
