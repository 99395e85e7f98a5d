/*
 * Sets up BaseFundListActivity for the plain fund list. It supplies the layout and list ids, the
 * title, action id 26, the action name and the detail page title. It also supplies the adapter, a
 * request with every filter left at zero or empty, and how to read a fund id from a FundListInfo
 * row.
 */
package com.evvinor.pedata.ui.activity;

import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.controller.DaoControler;
import com.evvinor.pedata.info.FundListInfo;
import com.evvinor.pedata.ui.adapter.CommonAdapter;
import com.evvinor.pedata.ui.adapter.FindFundAdapter;

/**
 * 基金页面：首页菜单和全部频道打开。基金列表接口不分页，下拉刷新重新请求，点击进入基金详情。
 */
public class FindFundActivity extends BaseFundListActivity {

    public FindFundActivity() {
        super(R.layout.activity_find_fund, R.id.lv_find_fund, "基金", 26,
                "ACTION_NAME_TYPE_FUND", "基金详情");
    }

    @Override
    protected CommonAdapter newAdapter() {
        return new FindFundAdapter();
    }

    @Override
    protected void requestList() {
        // 不筛选地区、轮次、出资单位和规模，不限收藏
        DaoControler.getInstance(this).getFundList(0, 0, "", 0, 0, "");
    }

    @Override
    protected String getFundId(BaseInfo info) {
        return ((FundListInfo) info).fundId;
    }
}
