/*
 * Holds version update data. The two version codes are ints, while app_force_upgrade is kept as
 * text rather than a boolean.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

/**
 * App 版本更新
 */
public class AppUpdateResultInfo extends BaseInfo {

    public String app_download_url;
    public int app_version_code;
    public int min_version_code;
    public String app_force_upgrade;
    public String app_version_name;
    public String app_update_cotent;
    public String createTime;

}
