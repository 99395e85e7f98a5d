/*
 * Renders a View's whole content into a white-backed ARGB_8888 Bitmap at screen width, measuring
 * and laying out the view itself before drawing.
 */
package com.evvinor.pedata.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

/**
 * 截图工具类
 */
public class ViewShotUtil {

    /**
     * 截取 view 的全部内容（不只是屏幕上可见的部分）：按屏幕宽度、不限高度重新测量和布局后画到图片上。
     * view 的布局因此改变，调用者截图后要 requestLayout() 恢复。
     */
    public static Bitmap getViewShot(View view, Activity activity) {
        int width = DateUtils.getScreenWidth(activity);
        // EXACTLY fixes the width to the screen's, while UNSPECIFIED lets the view report the full
        // height of its content rather than its parent's height.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // createBitmap rejects a height of 0, so an empty view still gets a bitmap 1 pixel high.
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), Math.max(1, view.getMeasuredHeight()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Filling white first keeps transparent parts of the view white in the shot.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }
}
