/*
 * One picture grid cell: a decoded Bitmap together with its image path.
 */
package com.evvinor.pedata.info;

import android.graphics.Bitmap;

import com.evvinor.pedata.base.BaseInfo;

public class TimelinePictureGridInfo extends BaseInfo{
	public Bitmap bitmap;// 图片bitmap
	public String path;// 图片的路径
}
