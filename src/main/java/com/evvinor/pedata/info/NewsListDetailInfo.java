/*
 * Holds one news item in detail: int id, title, image, copyFrom, publish date and full content.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

/**  
 * 新闻列表详细
 */
public class NewsListDetailInfo extends BaseInfo {

	public int newsId;
	public String title;
	public String image;
	public String copyFrom;
	public String publishDate;
	public String content;
	
}
