/*
 * Holds the local file path of one timeline image.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

public class TimelineInnerImageInfo extends BaseInfo{
	public String file_path;//本地图片路径
}
