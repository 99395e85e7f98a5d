/*
 * Holds only the callback through which the date-time selector hands back the chosen date as a
 * string.
 */
package com.evvinor.pedata.ui.widget;

/**
 * 日期时间选择对话框的构建器。
 */
public class DateTimeSelectorDialogBuilder {

    /**
     * 点击保存时回调选中的日期。
     */
    public interface OnSaveListener {
        void onSaveSelectedDate(String selectedDate);
    }
}
