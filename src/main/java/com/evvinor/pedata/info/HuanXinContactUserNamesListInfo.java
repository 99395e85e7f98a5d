/*
 * Wraps one contact user name as a list item.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

public class HuanXinContactUserNamesListInfo extends BaseInfo {
    public String name;   // 用户名
}
