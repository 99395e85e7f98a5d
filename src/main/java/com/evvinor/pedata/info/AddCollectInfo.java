package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

/**
 * 添加/删除收藏结果 (只有 BaseInfo 的 error/msg)
 */
public class AddCollectInfo extends BaseInfo {

}
