/*
 * Reuses ReportListPayAdapter's row binding unchanged and only supplies the research-report row
 * layout.
 */
package com.evvinor.pedata.ui.adapter;

import com.evvinor.pedata.R;

/**
 * 描述:研究报告（收费）列表适配器，一行与 ReportListPayAdapter 相同：名称、报告系列、页数、简介、发布日期
 */
public class ReportResearchListPayAdapter extends ReportListPayAdapter {

    public ReportResearchListPayAdapter() {
        super(R.layout.adapter_report_research_list_pay);
    }
}
