/*
 * Draws report rows from FooReportListInfo items: title, publish date, a series label and a badge
 * for the report type. Row views are inflated from item_qk_report once, and their six views are
 * cached in a ViewHolder stored as the row tag.
 */
package com.evvinor.pedata.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.common.util.CMTextUtils;
import com.evvinor.pedata.R;
import com.evvinor.pedata.info.FooReportListInfo;

public class QkReportListAdapter extends CommonAdapter{

	@Override
	public View getViewCommon(int position, View convertView, ViewGroup viewGroup) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_qk_report , null);
			holder = new ViewHolder();
			holder.tv_new_report_title = (TextView) convertView.findViewById(R.id.tv_new_report_title);
			holder.tv_new_report_kind = (TextView) convertView.findViewById(R.id.tv_new_report_kind);
			holder.tv_new_report_pagecount = (TextView) convertView.findViewById(R.id.tv_new_report_pagecount);
			holder.tv_report_content = (TextView) convertView.findViewById(R.id.tv_report_content);
			holder.tv_new_report_data = (TextView) convertView.findViewById(R.id.tv_new_report_data);
			holder.iv_report_type = (ImageView) convertView.findViewById(R.id.iv_report_type);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		FooReportListInfo info = (FooReportListInfo) getItem(position);
		if(info != null){
			holder.tv_new_report_title.setText(info.nameCn);
			holder.tv_new_report_data.setText(info.publishDate);
			// The series text is three leading spaces, the "报告系列：" label, then classType. A null
			// classType prints as "null".
			holder.tv_new_report_kind.setText("   " + "报告系列：" + info.classType);
			String type = info.reportType;
			// A reportType of "1" shows the free badge and "2" shows the paid badge. Any other
			// non-empty value makes the badge INVISIBLE, which keeps its space so the layout does
			// not shift.
			if(CMTextUtils.isNotEmpty(type)) {
				if(type.equals("1")){
					holder.iv_report_type.setVisibility(View.VISIBLE);
					holder.iv_report_type.setImageResource(R.drawable.report_reco_free);
				} else if(type.equals("2")){
					holder.iv_report_type.setVisibility(View.VISIBLE);
					holder.iv_report_type.setImageResource(R.drawable.report_reco_pay);
				} else {
					holder.iv_report_type.setVisibility(View.INVISIBLE);
				}
			}
		}
		return convertView;
	}
	
	class ViewHolder {
		TextView tv_new_report_title,tv_new_report_kind ,
		tv_new_report_pagecount,tv_report_content,tv_new_report_data;
		ImageView iv_report_type;
	}

}
