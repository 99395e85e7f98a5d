/*
 * Keeps ReportListPayAdapter's binding and supplies only a different row layout.
 */
package com.evvinor.pedata.ui.adapter;

import com.evvinor.pedata.R;

/**
 * 描述:清科研究报告列表适配器，一行与 ReportListPayAdapter 相同：名称、报告系列、页数、简介、发布日期
 */
public class ResearchQKAdapter extends ReportListPayAdapter {

    public ResearchQKAdapter() {
        super(R.layout.adapter_research_qk);
    }
}
