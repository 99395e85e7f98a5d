/*
 * Holds one news list row: int id, title, image, copyFrom, publish date, short content and author.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

/**  
 * 新闻列表
 */
public class NewsListInfo extends BaseInfo {

	public int newsId;
	public String title;
	public String image;
	public String copyFrom;
	public String publishDate;
	public String shortContent;
	public String author;
	
}
