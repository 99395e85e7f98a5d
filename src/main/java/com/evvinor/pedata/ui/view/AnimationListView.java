/*
 * A plain ListView subclass that adds no behaviour; its three constructors only forward to
 * ListView, so it can be declared in layouts and code just like a ListView.
 */
package com.evvinor.pedata.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 弹幕用的 ListView；条目的出现/消失动画由使用方通过 setLayoutTransition 设置。
 */
public class AnimationListView extends ListView {

    public AnimationListView(Context context) {
        super(context);
    }

    public AnimationListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimationListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
