/*
 * A SwipeRefreshLayout subclass that adds no behavior; both constructors only forward to the
 * superclass, so it can be created in code or inflated from XML.
 */
package com.evvinor.pedata.ui.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * 下拉刷新容器（SwipeRefreshLayout）。
 */
public class RefreshLayout extends SwipeRefreshLayout {

    public RefreshLayout(Context context) {
        super(context);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
