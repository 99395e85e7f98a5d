/*
 * Adds a screen-sized overlay view, drawn from a given resource, straight to the WindowManager;
 * tapping it removes it and records that the mask was shown. The window manager, params and view
 * live in static fields, so one mask is tracked at a time and showMask must run before dismiss can
 * do anything.
 */
package com.evvinor.pedata.util;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.android.common.CMApplication;
import com.android.common.util.CMScreenUtil;
import com.evvinor.pedata.data.CurrentUserLoginData;

/**
 * 弹出 引导蒙版基础类
 */
public class MaskUtils {
    static WindowManager wManager;
    static WindowManager.LayoutParams mParams;
    static View myView = null;
    private String TAG = "MaskUtil";

    public static void dismiss() {
        // Does nothing when no mask is attached; the shown flag is saved only when a view is
        // actually removed.
        if (myView != null && myView.getParent() != null) {
            wManager.removeView(myView);
            myView = null;
            CurrentUserLoginData.getInstance().saveIsShowedMaskInvestFinancing(true);
        }
    }

    public static void showMask(Activity context, int resid) {
        Window window = context.getWindow();
        window.getAttributes();
        wManager = (WindowManager) CMApplication.getApplicationContext().getSystemService(android.content.Context.WINDOW_SERVICE);
        mParams = new WindowManager.LayoutParams();
        // Translucent format lets transparent parts of the image show the activity beneath; not
        // focusable, so key input stays with that activity.
        mParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        mParams.format = PixelFormat.TRANSLUCENT;
        mParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        mParams.width = CMScreenUtil.getScreenWidthPix(CMApplication.getApplicationContext());
        mParams.height = CMScreenUtil.getScreenHeightPix(CMApplication.getApplicationContext());
        mParams.x = 0;
        mParams.y = 0;
        // A plain View with the resource as its background; any tap on it dismisses the mask.
        myView = new View(context);
        myView.setBackgroundResource(resid);
        myView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        wManager.addView(myView, mParams);
    }

}
