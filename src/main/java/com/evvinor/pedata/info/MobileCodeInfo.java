package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

/**  
 * 获取手机验证码Info
 */
public class MobileCodeInfo extends BaseInfo {

}
