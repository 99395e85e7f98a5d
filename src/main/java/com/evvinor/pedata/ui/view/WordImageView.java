/*
 * Paints the contentDescription text centered over the image after normal ImageView drawing, using
 * a 12sp anti-aliased dark paint. Because the word is drawn in onDraw, it follows the view's
 * visibility and size.
 */
package com.evvinor.pedata.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

/**
 * 图标只是色块的按钮：在图标上写出它的 contentDescription。代码照常把它当作 ImageView 设图、
 * 显示和隐藏，字词随按钮一起显示和隐藏（旁边另放一个字词做不到这一点）。
 */
public class WordImageView extends ImageView {

    private final Paint mWordPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WordImageView(Context context) {
        this(context, null);
    }

    public WordImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mWordPaint.setColor(Color.parseColor("#333333"));
        mWordPaint.setTextAlign(Paint.Align.CENTER);
        mWordPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CharSequence word = getContentDescription();
        if (word != null && word.length() > 0) {
            Paint.FontMetrics metrics = mWordPaint.getFontMetrics();
            // Ascent is negative, so this puts the middle of the glyphs at half the height; with
            // height 48, ascent -11 and descent 3, the baseline is (48+11-3)/2 = 28.
            float baseline = (getHeight() - metrics.ascent - metrics.descent) / 2f;
            canvas.drawText(word.toString(), getWidth() / 2f, baseline, mWordPaint);
        }
    }
}
