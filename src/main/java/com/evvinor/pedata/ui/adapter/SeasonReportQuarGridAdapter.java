/*
 * Supplies BaseSelectGridAdapter with the quarter-cell layout, the id of its text view and, for
 * each item, the label text to show.
 */
package com.evvinor.pedata.ui.adapter;

import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.info.QuarInfo;

/**
 * 描述:季报的季度格子适配器，选中的格子高亮
 */
public class SeasonReportQuarGridAdapter extends BaseSelectGridAdapter {

    public SeasonReportQuarGridAdapter() {
        super(R.layout.adapter_season_report_quar_grid, R.id.tv_season_quar);
    }

    @Override
    protected String getLabel(BaseInfo info) {
        // The cast assumes every item in this adapter is a QuarInfo; any other BaseInfo throws
        // ClassCastException.
        return ((QuarInfo) info).quarLabel;
    }
}
