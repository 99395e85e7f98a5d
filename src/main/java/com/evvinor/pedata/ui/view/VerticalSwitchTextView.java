/*
 * A TextView subclass that adds no behavior; its two constructors only pass through to TextView.
 */
package com.evvinor.pedata.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 竖直切换文字的 TextView。首页的滚动标题现在由 {@link MarqueeView} 显示，此类只作字段类型。
 */
public class VerticalSwitchTextView extends TextView {

    public VerticalSwitchTextView(Context context) {
        super(context);
    }

    public VerticalSwitchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
