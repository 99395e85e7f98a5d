/*
 * A bare View subclass with the two constructors needed for creation in code and from layout XML;
 * it adds no drawing or state of its own.
 */
package com.evvinor.pedata.ui.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 滚轮选择控件。{@link OnWheelChangedListener} 和 {@link OnWheelScrollListener} 回调时传入发生变化的滚轮。
 */
public class WheelView extends View {

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
