/*
 * Renders FooReportListInfo reports in item_foo_report rows with title, publish date, a series
 * line and a badge chosen from the report type. Rows are reused through a ViewHolder kept as the
 * row tag. The badge's visibility is therefore set again in every branch of each bind.
 */
package com.evvinor.pedata.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.common.util.CMTextUtils;
import com.evvinor.pedata.R;
import com.evvinor.pedata.info.FooReportListInfo;

public class FooReportListAdapter extends CommonAdapter{
	
	@Override
	public View getViewCommon(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_foo_report,null);
			viewHolder = new ViewHolder();
			viewHolder.tv_new_report_title = (TextView) convertView
					.findViewById(R.id.tv_new_report_title);
			viewHolder.tv_new_report_kind = (TextView) convertView
					.findViewById(R.id.tv_new_report_kind);
			viewHolder.tv_new_report_pagecount = (TextView) convertView
					.findViewById(R.id.tv_new_report_pagecount);
			viewHolder.tv_report_content = (TextView) convertView
					.findViewById(R.id.tv_report_content);
			viewHolder.tv_new_report_data = (TextView) convertView
					.findViewById(R.id.tv_new_report_data);
			viewHolder.iv_report_type = (ImageView) convertView
					.findViewById(R.id.iv_report_type);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		// A null item leaves everything from the recycled row in place, badge included.
		FooReportListInfo item = (FooReportListInfo) getItem(position);
		if (item != null) {
			viewHolder.tv_new_report_title.setText(item.nameCn);
			viewHolder.tv_new_report_data.setText(item.publishDate);
			viewHolder.tv_new_report_kind
					.setText("   报告系列：" + item.classType);
			String type = item.reportType;
			// With an empty reportType the badge is hidden, so a recycled row does not keep
			// its previous badge.
			if (CMTextUtils.isNotEmpty(type)) {
				// Type "1" shows report_reco_free and "2" shows report_reco_pay. Any other
				// non-empty value hides the badge. INVISIBLE, unlike GONE, keeps the badge's space
				// in the layout.
				if (type.equals("1")) {
					viewHolder.iv_report_type.setVisibility(View.VISIBLE);
					viewHolder.iv_report_type
							.setImageResource(R.drawable.report_reco_free);
				} else if (type.equals("2")) {
					viewHolder.iv_report_type.setVisibility(View.VISIBLE);
					viewHolder.iv_report_type
							.setImageResource(R.drawable.report_reco_pay);
				} else {
					viewHolder.iv_report_type.setVisibility(View.INVISIBLE);
				}
			} else {
				viewHolder.iv_report_type.setVisibility(View.INVISIBLE);
			}
		}
		return convertView;
	}
	
	class ViewHolder{
		TextView tv_new_report_title;
		TextView tv_new_report_kind;
		TextView tv_new_report_pagecount;
		TextView tv_report_content;
		TextView tv_new_report_data;
		ImageView iv_report_type;
	}
}
