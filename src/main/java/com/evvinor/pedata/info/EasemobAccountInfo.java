/*
 * Holds one account's easemobUserId and password, with its display username and portrait.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

/**
 * 环信账号
 */
public class EasemobAccountInfo extends BaseInfo {

    public String easemobUserId;
    public String easemobUserPwd;
    public String username;
    public String portrait;

}
