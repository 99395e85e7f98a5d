/*
 * Carries a title and a URL for opening a web view page.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

/**
 * webview参数
 */
public class NewWebviewInfo extends BaseInfo {

	public String title;
	public String url;
}
