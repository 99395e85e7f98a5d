/*
 * Gives BaseSelectGridAdapter the month grid's cell layout and text view id, and labels each cell
 * with its MonthInfo item's monthLabel.
 */
package com.evvinor.pedata.ui.adapter;

import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.info.MonthInfo;

/**
 * 描述:月报的月份格子适配器，选中的格子高亮
 */
public class SeasonReportMonthGridAdapter extends BaseSelectGridAdapter {

    public SeasonReportMonthGridAdapter() {
        super(R.layout.adapter_season_report_month_grid, R.id.tv_season_month);
    }

    @Override
    protected String getLabel(BaseInfo info) {
        return ((MonthInfo) info).monthLabel;
    }
}
