/*
 * Gives BaseSelectGridAdapter the kind grid's cell layout and text view id, and labels each cell
 * with the dicNameCn of its ReportFilterListInfo item.
 */
package com.evvinor.pedata.ui.adapter;

import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.info.ReportFilterListInfo;

/**
 * 描述:清科报告“种类”筛选格子适配器，选中的格子高亮
 */
public class ReportQKAdapter extends BaseSelectGridAdapter {

    public ReportQKAdapter() {
        super(R.layout.adapter_report_qk, R.id.tv_report_qk_kind);
    }

    @Override
    protected String getLabel(BaseInfo info) {
        return ((ReportFilterListInfo) info).dicNameCn;
    }
}
