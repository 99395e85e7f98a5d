/*
 * Binds each NewReportListInfo to a single-line row showing its repName, with the one TextView
 * cached in a ViewHolder on the row tag.
 */
package com.evvinor.pedata.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvinor.pedata.R;
import com.evvinor.pedata.info.NewReportListInfo;

public class RecommendReportListAdapter extends CommonAdapter{
	
	@Override
	public View getViewCommon(int position, View convertView, ViewGroup viewGroup) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_fragment_recommend_report, null);
			holder = new ViewHolder();
			holder.tv_recommend_report = (TextView) convertView.findViewById(R.id.tv_recommend_report);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		NewReportListInfo info = (NewReportListInfo) getItem(position);
		if(info != null){
			holder.tv_recommend_report.setText(info.repName);
		}
		return convertView;
	}
	
	class ViewHolder {
    	TextView tv_recommend_report;
    }

}
