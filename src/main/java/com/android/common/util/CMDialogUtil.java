/*
 * Shows and dismisses simple alert dialogs on an Activity. Both shorter showDialog forms funnel
 * into the seven-argument version. That version builds an AlertDialog with a fixed OK button and
 * an optional cancel button, uses one flag for closing by the back key and by an outside tap, and
 * relays button clicks to View.OnClickListener callbacks.
 */
package com.android.common.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

/**
 * 文件名 : CMDialogUtil.java
 * 描 述 : 提示对话框的工具类
 */
public class CMDialogUtil {

    /**
     * 关闭对话框，dialog 可以为 null
     */
    public static void destoryDialog(Dialog dialog) {
        // Because of the isShowing check, a dialog that is already dismissed is left alone, and
        // null is a no-op.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 显示带“确定”（和“取消”）按钮的提示框，点按钮或返回键可关闭
     */
    public static void showDialog(Activity activity, String title, String message,
                                  View.OnClickListener okListener, View.OnClickListener cancelListener,
                                  boolean isShowCancel) {
        // Defaults isCancelable to true, so the back key and an outside tap both close the dialog.
        showDialog(activity, title, message, okListener, cancelListener, isShowCancel, true);
    }

    /**
     * 显示提示框
     *
     * @param okListener     点“确定”时调用，可为 null
     * @param cancelListener 点“取消”时调用，可为 null
     * @param isShowCancel   是否有“取消”按钮
     * @param isCancelable   能否用返回键或点框外关闭
     */
    public static void showDialog(Activity activity, String title, String message,
                                  final View.OnClickListener okListener,
                                  final View.OnClickListener cancelListener, boolean isShowCancel,
                                  boolean isCancelable) {
        // 正在关闭的界面上不能显示对话框
        if (activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(isCancelable);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (okListener != null) {
                    // The listener receives the positive Button view itself, looked up by which,
                    // and the AlertDialog closes after the click whether or not a listener is set.
                    okListener.onClick(((AlertDialog) dialog).getButton(which));
                }
            }
        });
        // Without this flag only the OK button exists, so cancelListener is never called.
        if (isShowCancel) {
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (cancelListener != null) {
                        cancelListener.onClick(((AlertDialog) dialog).getButton(which));
                    }
                }
            });
        }
        AlertDialog dialog = builder.create();
        // setCancelable governs the back key and setCanceledOnTouchOutside governs outside taps,
        // and both take the same flag so the two ways of closing always agree.
        dialog.setCanceledOnTouchOutside(isCancelable);
        dialog.show();
    }

    /**
     * 显示“确定 / 取消”的确认框，点“确定”时调用 okListener
     */
    public static void showConfirmDialog(Activity activity, String title, String message,
                                         View.OnClickListener okListener) {
        // cancelListener is null here, so the cancel button only closes the dialog.
        showDialog(activity, title, message, okListener, null, true);
    }
}
