/*
 * Holds an upload result: extension, id, name, path and size of the stored file, and the same five
 * for its Mini copy.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

/**
 * 上传文件结果 (含缩略图 *Mini)
 */
public class FileUploadInfo extends BaseInfo {

    public String fileExt;
    public String fileId;
    public String fileName;
    public String filePath;
    public String fileSize;
    public String fileExtMini;
    public String fileIdMini;
    public String fileNameMini;
    public String filePathMini;
    public String fileSizeMini;

}
