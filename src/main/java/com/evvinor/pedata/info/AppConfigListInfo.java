/*
 * Holds app configuration; showAdvertiseTop is false until set.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

/**
 * App 配置
 */
public class AppConfigListInfo extends BaseInfo {

    public boolean showAdvertiseTop;

}
