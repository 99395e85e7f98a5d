package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

/**
 * 通用操作结果 (error/msg, total 取自 total 或 count)
 */
public class BlackInfo extends BaseInfo {

}
