/*
 * Gives a static helper that builds and shows a list dialog on the given Activity, passing the
 * item click listener straight to AlertDialog.Builder.
 */
package com.evvinor.pedata.ui.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * 应用内的简单对话框。
 */
public class PedataAlert {

    /**
     * 显示一个列表对话框（如"拍照 / 从相册选择"）。点击某项时对话框关闭，listener 收到该项的下标。
     */
    public static void showListAlert(Activity activity, String[] items,
            DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(activity)
                .setItems(items, listener)
                .show();
    }
}
