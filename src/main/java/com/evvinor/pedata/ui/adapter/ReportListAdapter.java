/*
 * Renders investment event rows from FacadeListInfo items: investor, company short name, amount,
 * currency, round and event date. Each row's six TextViews are looked up once and cached in a
 * ViewHolder stored as the row tag.
 */
package com.evvinor.pedata.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvinor.pedata.R;
import com.evvinor.pedata.info.FacadeListInfo;

public class ReportListAdapter extends CommonAdapter{

	@Override
	public View getViewCommon(int position, View convertView, ViewGroup viewGroup) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_new_report , null);
			holder = new ViewHolder();
			holder.new_report_title = (TextView) convertView.findViewById(R.id.new_report_title);
			holder.new_report_title2 = (TextView) convertView.findViewById(R.id.new_report_title2);
			holder.new_report_title_money = (TextView) convertView.findViewById(R.id.new_report_title_money);
			holder.new_report_title_money_format = (TextView) convertView.findViewById(R.id.new_report_title_money_format);
			holder.new_report_roundNameCn = (TextView) convertView.findViewById(R.id.new_report_roundNameCn);
			holder.new_report_date = (TextView) convertView.findViewById(R.id.new_report_date);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		FacadeListInfo info = (FacadeListInfo) getItem(position);
		if(info != null){
			// The two title lines hold the investor and the company short name. The amount and
			// currency fill separate views, and all values are shown as given, with no formatting.
			holder.new_report_title.setText(info.investor);
			holder.new_report_title2.setText(info.epSname);
			holder.new_report_title_money.setText(info.money);
			holder.new_report_title_money_format.setText(info.currencyNameEn);
			holder.new_report_roundNameCn.setText(info.roundNameCn);
			holder.new_report_date.setText(info.eventDate);
		}
		return convertView;
	}
	
	class ViewHolder {
		TextView new_report_title,new_report_title2 ,
		new_report_title_money_format,
		new_report_title_money,new_report_roundNameCn,new_report_date;
        
	}

}
