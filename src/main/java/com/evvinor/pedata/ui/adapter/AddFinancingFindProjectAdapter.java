/*
 * Fills the project search results for the financing form, showing the project title, base and
 * industry in each row. A chosen project is sent to that activity's observable, and then the
 * activity is closed.
 */
package com.evvinor.pedata.ui.adapter;

import com.evvinor.pedata.R;
import com.evvinor.pedata.info.AddFinancingFindCPListInfo;
import com.evvinor.pedata.ui.activity.AddFinancingFindProjectActivity;

/**
 * 发布融资 查找项目 结果列表适配器：项目名、base、industry；选中一个项目时通知
 * onFindProjectObservable，再关闭查找项目页面
 */
public class AddFinancingFindProjectAdapter extends BaseAddFinancingFindAdapter {

    public AddFinancingFindProjectAdapter() {
        // The three ids are the TextViews for the title, getFirst and getSecond in this project
        // row layout.
        super(R.layout.adapter_add_financing_find_project, R.id.tv_item_project_title,
                R.id.tv_project_base, R.id.tv_project_industry,
                AddFinancingFindProjectActivity.onFindProjectObservable, AddFinancingFindProjectActivity.class);
    }

    @Override
    protected String getFirst(AddFinancingFindCPListInfo.Data data) {
        return data.base;
    }

    @Override
    protected String getSecond(AddFinancingFindCPListInfo.Data data) {
        return data.industry;
    }
}
