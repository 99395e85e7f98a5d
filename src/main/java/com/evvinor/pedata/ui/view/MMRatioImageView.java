/*
 * Ignores the height spec and derives the height from the width at 9:16, so a view 720 px wide is
 * 405 px tall.
 */
package com.evvinor.pedata.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 固定宽高比的 ImageView：宽度由布局决定，高度 = 宽度 × {@link #RATIO}（16:9）。
 */
public class MMRatioImageView extends ImageView {

    private static final float RATIO = 9f / 16f;

    public MMRatioImageView(Context context) {
        super(context);
    }

    public MMRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MMRatioImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec size is taken whatever its mode, so an UNSPECIFIED width spec with size 0 gives
        // both a width and a height of 0.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = (int) (width * RATIO);
        setMeasuredDimension(width, height);
    }
}
