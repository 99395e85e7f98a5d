/*
 * Asks another app to show a local PDF through an ACTION_VIEW intent with a file URI and the PDF
 * MIME type, and shows a toast when no app can handle it.
 */
package com.evvinor.pedata.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.android.common.util.ToastUtil;

import java.io.File;

/**
 * 打开其它应用的工具类
 */
public class IntentUtil {

    /**
     * 用手机上的 PDF 阅读器打开本地文件
     *
     * @param filePath PDF 文件的完整路径
     */
    public static void openPDFReader(Activity activity, String filePath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // Uri.fromFile builds a file-scheme URI from the given path.
        intent.setDataAndType(Uri.fromFile(new File(filePath)), "application/pdf");
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.show("没有可以打开PDF的应用，请先安装PDF阅读器");
        }
    }
}
