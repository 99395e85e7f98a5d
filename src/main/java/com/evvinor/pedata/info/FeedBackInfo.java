package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

/**
 * 意见反馈结果 (只有 BaseInfo 的 error/msg)
 */
public class FeedBackInfo extends BaseInfo {

}
