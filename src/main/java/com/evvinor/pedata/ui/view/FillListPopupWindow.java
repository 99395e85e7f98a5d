/*
 * A full-width modal ListPopupWindow; initListView re-runs show while the popup is visible, so the
 * list picks up adapter changes and returns to the first row.
 */
package com.evvinor.pedata.ui.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ListPopupWindow;

/**
 * 下拉选择列表：宽度铺满屏幕，列在锚点视图下方，点外部关闭。
 */
public class FillListPopupWindow extends ListPopupWindow {

    public FillListPopupWindow(Context context) {
        super(context);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setModal(true);
    }

    /**
     * adapter 的数据更新后调用：若正在显示，按新的行重新排布列表并回到第一行。
     */
    public void initListView() {
        if (isShowing()) {
            // Calling show on a ListPopupWindow that is already showing updates it in place; when
            // the popup is hidden, nothing happens.
            show();
            setSelection(0);
        }
    }
}
