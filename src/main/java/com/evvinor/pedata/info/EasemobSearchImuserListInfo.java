/*
 * Holds one user search hit: easemobUserId, username and portrait, all as strings.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

/**
 * 环信用户搜索结果
 */
public class EasemobSearchImuserListInfo extends BaseInfo {

    public String easemobUserId;
    public String username;
    public String portrait;

}
