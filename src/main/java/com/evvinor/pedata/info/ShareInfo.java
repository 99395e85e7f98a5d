/*
 * Content for a share action: title, barcode, link, body text and source. toString prints only the
 * title, barcode and link.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

public class ShareInfo extends BaseInfo {
	public String title;
	public String barcode;
	public String linkUrl;
	public String content;
	public String source;

	@Override
	public String toString() {
		return "ShareInfo: title=" + title + ", barcode=" + barcode + ", linkUrl=" + linkUrl + " ";
	}
}
