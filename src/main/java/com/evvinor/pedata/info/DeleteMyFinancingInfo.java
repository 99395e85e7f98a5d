package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

/**
 * 删除我发布的融资需求结果 (只有 BaseInfo 的 error/msg)
 */
public class DeleteMyFinancingInfo extends BaseInfo {

}
