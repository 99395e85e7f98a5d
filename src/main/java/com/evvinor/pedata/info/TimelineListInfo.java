/*
 * Pairs a decoded Android Bitmap with the path of its image file.
 */
package com.evvinor.pedata.info;

import android.graphics.Bitmap;

import com.evvinor.pedata.base.BaseInfo;

public class TimelineListInfo extends BaseInfo{
	public Bitmap bitmap;//图片bitmap
	public String path;//图片的路径
}
