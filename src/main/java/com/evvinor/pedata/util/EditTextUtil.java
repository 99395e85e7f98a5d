/*
 * Attaches a TextWatcher that trims an EditText's text to at most two digits after the first
 * decimal point each time the text changes.
 */
package com.evvinor.pedata.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 输入框工具类
 */
public class EditTextUtil {

    /**
     * 金额输入框：小数点后最多两位，多输入的位数被删掉
     */
    public static void setPricePointLimit2(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Deleting inside afterTextChanged fires this watcher again, and the second pass
                // finds two decimals and stops. For "12.345" the point is at 2 and 6 - 2 - 1 = 3 >
                // 2, so the characters from index 5 are cut, giving "12.34". Text without a point
                // is left alone.
                int point = s.toString().indexOf('.');
                if (point >= 0 && s.length() - point - 1 > 2) {
                    s.delete(point + 3, s.length());
                }
            }
        });
    }
}
