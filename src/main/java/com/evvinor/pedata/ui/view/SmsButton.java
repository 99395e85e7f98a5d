/*
 * Turns a state code into a countdown on a Button. setState starts or stops a CountDownTimer that
 * rewrites the text each second. The original text is saved first, and it is restored when the
 * timer is cancelled or finishes.
 */
package com.evvinor.pedata.ui.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * 获取短信验证码的按钮。{@link #setState(int)} 传入 3 时开始 60 秒倒计时：
 * 按钮不可点并显示剩余秒数，倒计时结束后恢复原文字并可再次点击。
 */
public class SmsButton extends Button {

    /** 验证码已请求，倒计时中 */
    private static final int STATE_COUNT_DOWN = 3;

    private static final long COUNT_DOWN_MILLIS = 60 * 1000;

    /**
     * Text saved when a countdown starts; stopCountDown writes it back only if a timer was
     * running.
     */
    private CharSequence mNormalText;
    private CountDownTimer mTimer;

    public SmsButton(Context context) {
        super(context);
    }

    public SmsButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmsButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * @param state 3 开始倒计时；其他值停止倒计时，按钮恢复可点
     */
    public void setState(int state) {
        if (state == STATE_COUNT_DOWN) {
            startCountDown();
        } else {
            stopCountDown();
        }
    }

    private void startCountDown() {
        // A second start request while a timer runs is ignored, so the saved text is never
        // overwritten by a countdown label.
        if (mTimer != null) {
            return;
        }
        mNormalText = getText();
        setEnabled(false);
        setText(COUNT_DOWN_MILLIS / 1000 + "秒");
        mTimer = new CountDownTimer(COUNT_DOWN_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 四舍五入到整秒，避免计时误差显示少一秒
                setText((millisUntilFinished + 500) / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                stopCountDown();
            }
        };
        mTimer.start();
    }

    private void stopCountDown() {
        if (mTimer != null) {
            mTimer.cancel();
            // Clearing the reference lets the next setState(3) start a fresh timer.
            mTimer = null;
            setText(mNormalText);
        }
        // This runs even when no timer exists, so any state other than 3 re-enables the button
        // without touching its text.
        setEnabled(true);
    }
}
