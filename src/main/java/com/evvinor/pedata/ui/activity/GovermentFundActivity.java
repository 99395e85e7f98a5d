/*
 * Fills in the generic fund-list screen of BaseFundListActivity for one list. The constructor
 * passes the fixed layout, list view, title, number and action-name values to the superclass, and
 * the overrides supply the row adapter, an unfiltered list request and the way a row's fund id is
 * read.
 */
package com.evvinor.pedata.ui.activity;

import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.controller.DaoControler;
import com.evvinor.pedata.info.FundGovermentListInfo;
import com.evvinor.pedata.ui.adapter.CommonAdapter;
import com.evvinor.pedata.ui.adapter.FundGovermentAdapter;

/**
 * 政府引导金页面：首页菜单和全部频道打开。政府引导基金列表接口不分页，下拉刷新重新请求，
 * 点击进入政府引导基金详情。
 */
public class GovermentFundActivity extends BaseFundListActivity {

    public GovermentFundActivity() {
        super(R.layout.activity_goverment_fund, R.id.lv_goverment_fund, "政府引导金", 173,
                "ACTION_NAME_TYPE_FUND_GOVERMENT", "政府引导金详情");
    }

    @Override
    protected CommonAdapter newAdapter() {
        return new FundGovermentAdapter();
    }

    @Override
    protected void requestList() {
        // 不筛选地区、轮次、出资单位和规模，不限收藏
        DaoControler.getInstance(this).getFundGovermentList(0, 0, "", 0, 0, "");
    }

    @Override
    protected String getFundId(BaseInfo info) {
        // Throws ClassCastException if the base class passes any other BaseInfo subtype; a null
        // fundId is returned as it is.
        return ((FundGovermentListInfo) info).fundId;
    }
}
