/*
 * Holds a download's file size as the raw app_file_size text.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

/**
 * 下载文件大小 (原始文本)
 */
public class FileSizeResultInfo extends BaseInfo {

    public String app_file_size;

}
