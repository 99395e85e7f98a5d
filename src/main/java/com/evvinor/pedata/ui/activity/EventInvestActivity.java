/*
 * Gives BaseEventTypeActivity the title, the type key "invest" and a new
 * EventInvestActivityFragment, which together define this page. Everything else is inherited.
 */
package com.evvinor.pedata.ui.activity;

import android.support.v4.app.Fragment;

import com.evvinor.pedata.ui.activity.invest.EventInvestActivityFragment;

/**
 * 投资事件页面：首页菜单和全部频道打开，只显示投资事件一种列表
 * （EventInvestActivityFragment：筛选、分页、点击进详情）
 */
public class EventInvestActivity extends BaseEventTypeActivity {

    public EventInvestActivity() {
        super("投资事件", "invest");
    }

    @Override
    protected Fragment newEventFragment() {
        return new EventInvestActivityFragment();
    }
}
