/*
 * Shows one line of text at a time and, when there is more than one, flips to the next every 3
 * seconds, sliding the old line up and out while the new one slides in over half a second.
 * ViewFlipper wraps from the last line back to the first. startWithList rebuilds the children from
 * a list, and each line reports its list index to the OnItemClickListener when tapped.
 */
package com.evvinor.pedata.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * 竖直滚动的公告栏：每行一条文字，每 3 秒向上翻到下一条，循环。点击某条回调 {@link OnItemClickListener}。
 */
public class MarqueeView extends ViewFlipper {

    private static final int FLIP_INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;

    private OnItemClickListener mOnItemClickListener;

    public MarqueeView(Context context) {
        super(context);
        init();
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setFlipInterval(FLIP_INTERVAL);

        // The new line enters from one full height below, moving y from 1 to 0 of its own height.
        Animation in = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(ANIM_DURATION);
        setInAnimation(in);

        // The old line leaves by moving up one full height, so the old and new lines travel
        // together.
        Animation out = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1f);
        out.setDuration(ANIM_DURATION);
        setOutAnimation(out);
    }

    /**
     * 用这组文字替换当前内容并开始滚动；只有一条时不滚动。
     */
    public void startWithList(List<String> notices) {
        // Stopping and clearing first lets this be called repeatedly without keeping old lines.
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < notices.size(); i++) {
            addView(createTextView(notices.get(i), i));
        }
        // A single line stays still, and an empty list leaves the flipper blank.
        if (notices.size() > 1) {
            startFlipping();
        }
    }

    /**
     * The position is captured in the click listener, so the callback gets the index into the list
     * passed to startWithList.
     */
    private TextView createTextView(String text, final int position) {
        final TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        tv.setSingleLine(true);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setText(text);
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after startWithList still
                // receives clicks.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, tv);
                }
            }
        });
        return tv;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * @param position 被点击文字在 startWithList 列表中的下标
         */
        void onItemClick(int position, TextView textView);
    }
}
