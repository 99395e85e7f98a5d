// Stand-in for the circle ViewPager widget library: a support ViewPager for the looping banner; the looping itself is done by SimpleCirclePageAdapter.
package com.xbting.circle.vp.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class CircleViewPager extends ViewPager {

    public CircleViewPager(Context context) {
        super(context);
    }

    public CircleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
