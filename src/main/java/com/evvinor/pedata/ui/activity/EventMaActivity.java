/*
 * Gives BaseEventTypeActivity the title, the type key "ma" and a new EventMaActivityFragment.
 * Nothing else is overridden.
 */
package com.evvinor.pedata.ui.activity;

import android.support.v4.app.Fragment;

import com.evvinor.pedata.ui.activity.invest.EventMaActivityFragment;

/**
 * 并购事件页面：首页菜单和全部频道打开，只显示并购事件一种列表
 * （EventMaActivityFragment：筛选、分页、点击进详情）
 */
public class EventMaActivity extends BaseEventTypeActivity {

    public EventMaActivity() {
        super("并购事件", "ma");
    }

    @Override
    protected Fragment newEventFragment() {
        return new EventMaActivityFragment();
    }
}
