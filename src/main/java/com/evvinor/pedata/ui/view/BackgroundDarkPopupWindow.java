/*
 * Dims the screen behind a drop-down popup by adding a separate translucent panel window just
 * before the popup is shown and removing it when the popup is dismissed. The layer's top edge is
 * mDarkTop, which is zero for the whole screen or the bottom of an anchor measured by darkBelow,
 * so that position must be set before showAsDropDown. The colour and window animation are read
 * each time the layer is added.
 */
package com.evvinor.pedata.ui.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 显示时把背后的屏幕变暗的 PopupWindow。变暗区域默认是整个屏幕，{@link #darkBelow(View)} 可限定为某视图
 * 下方；暗层在弹窗显示前加入窗口、关闭时移除。
 */
public class BackgroundDarkPopupWindow extends PopupWindow {

    private View mDarkView;
    private WindowManager mWindowManager;
    private int mDarkStyle = -1;
    /**
     * The default dim colour is half-transparent black, in ARGB.
     */
    private int mDarkColor = 0x80000000;
    private int mDarkTop = 0;

    public BackgroundDarkPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
        Context context = contentView.getContext();
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mDarkView = new View(context);
    }

    /**
     * @param style 暗层窗口的动画样式；-1 表示不设置
     */
    public void setDarkStyle(int style) {
        mDarkStyle = style;
    }

    public void setDarkColor(int color) {
        mDarkColor = color;
    }

    /**
     * 变暗区域恢复为整个屏幕。
     */
    public void resetDarkPosition() {
        mDarkTop = 0;
    }

    /**
     * 只暗化 anchor 下方的屏幕。
     */
    public void darkBelow(View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // The screen y of the anchor's bottom edge at call time: an anchor at y 200 that is 96 px
        // tall gives 296, so the layer starts at 296. It is not updated if the anchor moves later.
        mDarkTop = location[1] + anchor.getHeight();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // The layer goes in first, so the popup, added afterwards on the same token, is stacked
        // above it.
        addDarkView(anchor);
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public void dismiss() {
        removeDarkView();
        super.dismiss();
    }

    private void addDarkView(View anchor) {
        // Removes a layer left over from an earlier show, since adding a view that already has a
        // parent to the window manager fails.
        removeDarkView();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        // The layer is a panel window attached to the anchor's window, so the anchor must be
        // attached when this runs.
        lp.token = anchor.getWindowToken();
        lp.format = PixelFormat.TRANSLUCENT;
        // Not focusable and not touchable, so the layer only darkens the screen and never takes
        // input.
        lp.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        lp.gravity = Gravity.TOP | Gravity.START;
        lp.x = 0;
        lp.y = mDarkTop;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        if (mDarkStyle != -1) {
            lp.windowAnimations = mDarkStyle;
        }
        mDarkView.setBackgroundColor(mDarkColor);
        mWindowManager.addView(mDarkView, lp);
    }

    private void removeDarkView() {
        if (mDarkView.getParent() != null) {
            mWindowManager.removeViewImmediate(mDarkView);
        }
    }
}
