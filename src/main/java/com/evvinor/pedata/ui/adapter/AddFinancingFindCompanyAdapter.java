/*
 * Fills the company search results for the financing form, showing the company title, province and
 * operator name in each row. A chosen company is sent to that activity's observable, and then the
 * activity is closed.
 */
package com.evvinor.pedata.ui.adapter;

import com.evvinor.pedata.R;
import com.evvinor.pedata.info.AddFinancingFindCPListInfo;
import com.evvinor.pedata.ui.activity.AddFinancingFindCompanyActivity;

/**
 * 发布融资 查找公司 结果列表适配器：公司名、proviceName、operName；选中一家公司时通知
 * onFindCompanyObservable，再关闭查找公司页面
 */
public class AddFinancingFindCompanyAdapter extends BaseAddFinancingFindAdapter {

    public AddFinancingFindCompanyAdapter() {
        // The three ids are the TextViews for the title, getFirst and getSecond in the company row
        // layout.
        super(R.layout.adapter_add_financing_find_company, R.id.tv_item_company_title,
                R.id.tv_company_address, R.id.tv_item_company_corporation,
                AddFinancingFindCompanyActivity.onFindCompanyObservable, AddFinancingFindCompanyActivity.class);
    }

    @Override
    protected String getFirst(AddFinancingFindCPListInfo.Data data) {
        return data.proviceName;
    }

    @Override
    protected String getSecond(AddFinancingFindCPListInfo.Data data) {
        return data.operName;
    }
}
