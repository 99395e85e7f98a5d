/*
 * Shows recommended report rows from ReportHotListInfo items with the name, the date and a badge
 * image chosen by report type. Views are inflated from item_fragment_reco_report_foo once per row
 * and cached in a ViewHolder kept as the row tag.
 */
package com.evvinor.pedata.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.common.util.CMTextUtils;
import com.evvinor.pedata.R;
import com.evvinor.pedata.info.ReportHotListInfo;

public class RecoReportFooListAdapter extends CommonAdapter{

	@Override
	public View getViewCommon(int position, View convertView, ViewGroup viewGroup) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_fragment_reco_report_foo , null);
			holder = new ViewHolder();
			holder.tv_recommend_report = (TextView) convertView.findViewById(R.id.tv_recommend_report);
			holder.iv_recommend_report = (ImageView) convertView.findViewById(R.id.iv_recommend_report);
			holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ReportHotListInfo info = (ReportHotListInfo) getItem(position);
		if(info != null){
			holder.tv_date.setText(info.reportDate);
			holder.tv_recommend_report.setText(info.reportName);
			// A reportType of "1" selects the free badge and "2" the paid badge. Other values
			// leave the image view as it was, and its visibility is never changed here.
			if(CMTextUtils.isNotEmpty(info.reportType)){
				if(info.reportType.equals("1")){
					holder.iv_recommend_report.setImageResource(R.drawable.report_reco_free);
				} else if(info.reportType.equals("2")){
					holder.iv_recommend_report.setImageResource(R.drawable.report_reco_pay);
				}
			}
		}
		return convertView;
	}
	
	class ViewHolder {
    	TextView tv_recommend_report,tv_date;
    	ImageView iv_recommend_report;
    }

}
