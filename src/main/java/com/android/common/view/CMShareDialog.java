/*
 * Builds a share picker in code, with no layout file, as a vertical column of four TextViews made
 * by newItem and anchored to the bottom of the screen. Picking one of the two Weixin rows writes
 * the platform into the caller's ShareContentInfo, hands it to WeixinShareTool and then dismisses.
 * The cancel row, an outside tap or the back key only dismiss. Every dismissal, whatever its
 * cause, reaches the caller's onDismissListener.
 */
package com.android.common.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.common.info.ShareContentInfo;
import com.android.common.share.WeixinShareTool;

/**
 * 文件名 : CMShareDialog.java
 * 描 述 : 从屏幕底部弹出的分享选择框：微信好友、微信朋友圈、取消
 */
public class CMShareDialog {

    /**
     * 显示分享选择框，选中的平台写入 shareContentInfo.platform 后交给 WeixinShareTool 发送
     *
     * @param onDismissListener 选择框关闭时调用，可为 null
     */
    public static void showAlert(Activity activity, final ShareContentInfo shareContentInfo,
                                 DialogInterface.OnDismissListener onDismissListener) {
        // No dialog is shown on a finishing Activity, and in that case onDismissListener is never
        // called.
        if (activity.isFinishing()) {
            return;
        }
        final Dialog dialog = new Dialog(activity);
        // This must come before setContentView, because window features cannot be requested once
        // content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);

        TextView title = newItem(activity, "分享到");
        // The heading row uses the same item style with gray text and has no click listener, so
        // tapping it does nothing.
        title.setTextColor(Color.GRAY);
        layout.addView(title);
        TextView friend = newItem(activity, "微信好友");
        layout.addView(friend);
        TextView timeline = newItem(activity, "微信朋友圈");
        layout.addView(timeline);
        TextView cancel = newItem(activity, "取消");
        layout.addView(cancel);

        friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's object is changed in place, so its platform stays set after the
                // dialog closes.
                shareContentInfo.platform = ShareContentInfo.SharePlatform.WEICHAT_FRIEND_SESSION;
                WeixinShareTool.getInstance().sendUrlToSessionOrTimeLine(shareContentInfo);
                // Dismissing after the send call means the dismiss listener runs only once the
                // share has been handed to WeixinShareTool.
                dialog.dismiss();
            }
        });
        timeline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareContentInfo.platform = ShareContentInfo.SharePlatform.WEICHAT_FRIEND_TIMELINE;
                WeixinShareTool.getInstance().sendUrlToSessionOrTimeLine(shareContentInfo);
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(layout);
        dialog.setCanceledOnTouchOutside(true);
        // Set on the Dialog itself, so it fires alike for row taps, the cancel row, outside taps
        // and the back key; a null listener is accepted.
        dialog.setOnDismissListener(onDismissListener);
        // 贴在屏幕底部，占满宽度
        Window window = dialog.getWindow();
        // The window settings are applied after setContentView and before show, and WRAP_CONTENT
        // height makes the panel as tall as its four rows.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    private static TextView newItem(Activity activity, String text) {
        TextView item = new TextView(activity);
        item.setText(text);
        item.setTextColor(Color.BLACK);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        item.setGravity(Gravity.CENTER);
        // 14 dp is converted to pixels and truncated by the cast, giving 28 px on every side at
        // density 2.0. The text size of 16 is in sp, so it also follows the user's font scale.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                activity.getResources().getDisplayMetrics());
        item.setPadding(padding, padding, padding, padding);
        // MATCH_PARENT width makes each row tappable across its whole width, not just over its
        // text.
        item.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return item;
    }
}
