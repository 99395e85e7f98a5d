/*
 * Gives BaseEventTypeActivity the title, the type key "ipo" and a new EventIpoActivityFragment.
 * Nothing else is overridden.
 */
package com.evvinor.pedata.ui.activity;

import android.support.v4.app.Fragment;

import com.evvinor.pedata.ui.activity.invest.EventIpoActivityFragment;

/**
 * 上市事件页面：首页菜单和全部频道打开，只显示上市事件一种列表
 * （EventIpoActivityFragment：筛选、分页、点击进详情）
 */
public class EventIpoActivity extends BaseEventTypeActivity {

    public EventIpoActivity() {
        super("上市事件", "ipo");
    }

    @Override
    protected Fragment newEventFragment() {
        return new EventIpoActivityFragment();
    }
}
