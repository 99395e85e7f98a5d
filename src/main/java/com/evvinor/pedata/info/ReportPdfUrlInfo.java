/*
 * Carries just the download URL for a report's PDF file.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

public class ReportPdfUrlInfo extends BaseInfo{
	public String downloadURL;
}
