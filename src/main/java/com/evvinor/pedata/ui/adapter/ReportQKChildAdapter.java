/*
 * Gives BaseSelectGridAdapter the type grid's cell layout and text view id, and labels each cell
 * with the dicNameCn of its TypeInfo item.
 */
package com.evvinor.pedata.ui.adapter;

import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.info.TypeInfo;

/**
 * 描述:清科报告“排序”（所选种类下的类型）筛选格子适配器，选中的格子高亮
 */
public class ReportQKChildAdapter extends BaseSelectGridAdapter {

    public ReportQKChildAdapter() {
        super(R.layout.adapter_report_qk_child, R.id.tv_report_qk_type);
    }

    @Override
    protected String getLabel(BaseInfo info) {
        return ((TypeInfo) info).dicNameCn;
    }
}
