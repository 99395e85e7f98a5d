/*
 * A selectable dictionary entry holding an ID, a Chinese name, and a flag that starts out false.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

public class TypeInfo extends BaseInfo{
	public String dicId;
	public String dicNameCn;
	public boolean isSelected = false;
}
