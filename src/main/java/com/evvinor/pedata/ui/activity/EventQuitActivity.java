/*
 * Gives BaseEventTypeActivity the title, the type key "exit" and a new EventQuitActivityFragment.
 * Nothing else is overridden.
 */
package com.evvinor.pedata.ui.activity;

import android.support.v4.app.Fragment;

import com.evvinor.pedata.ui.activity.invest.EventQuitActivityFragment;

/**
 * 退出事件页面：首页菜单和全部频道打开，只显示退出事件一种列表
 * （EventQuitActivityFragment：筛选、分页、点击进详情）
 */
public class EventQuitActivity extends BaseEventTypeActivity {

    public EventQuitActivity() {
        super("退出事件", "exit");
    }

    @Override
    protected Fragment newEventFragment() {
        return new EventQuitActivityFragment();
    }
}
