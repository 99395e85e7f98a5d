package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

/**
 * 申请认证结果 (只有 BaseInfo 的 error/msg)
 */
public class ApplyAuthenticationInfo extends BaseInfo {

}
