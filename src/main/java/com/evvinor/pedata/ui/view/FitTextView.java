/*
 * Keeps text on one line by shrinking the font one pixel at a time until it fits the view's width
 * minus padding. The size has a lower bound of 8sp and an upper bound of the size the view had
 * when it was constructed. It refits whenever the text changes or the width changes, measuring
 * with a separate Paint copy so the view's own paint is set only once per fit.
 */
package com.evvinor.pedata.ui.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * 单行文字放不下时缩小字号直到放下（不小于最小字号）；字号上限是布局里设置的字号。
 */
public class FitTextView extends TextView {

    private static final float MIN_TEXT_SIZE_SP = 8;

    private float mMaxTextSize;
    private float mMinTextSize;
    private Paint mTestPaint;

    public FitTextView(Context context) {
        super(context);
        init();
    }

    public FitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Captured once, after XML attributes are applied; the setTextSize calls made by refitText
        // do not raise this cap later.
        mMaxTextSize = getTextSize();
        mMinTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_TEXT_SIZE_SP,
                getResources().getDisplayMetrics());
        mTestPaint = new Paint();
        mTestPaint.set(getPaint());
        setSingleLine();
    }

    private void refitText(String text, int viewWidth) {
        // onTextChanged can run inside the TextView constructor before init creates mTestPaint,
        // and the width is 0 before layout; both cases are skipped.
        if (mTestPaint == null || viewWidth <= 0) {
            return;
        }
        int availableWidth = viewWidth - getPaddingLeft() - getPaddingRight();
        float size = mMaxTextSize;
        mTestPaint.setTextSize(size);
        // For example, with a maximum of 42 px the loop tries 42, 41 and so on, and stops at the
        // first size whose measured width fits, or at the minimum even if the text still
        // overflows.
        while (size > mMinTextSize && mTestPaint.measureText(text) > availableWidth) {
            size -= 1;
            mTestPaint.setTextSize(size);
        }
        // Steps of 1 can go just below a fractional minimum, so the result is clamped back up to
        // mMinTextSize.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.max(size, mMinTextSize));
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        refitText(text.toString(), getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            refitText(getText().toString(), w);
        }
    }
}
