/*
 * Fills meeting rows from MettingListInfo items with the meeting name, the organizer and a date
 * range built from the start and end dates. Rows come from item_home_meetting, and their TextViews
 * are cached in a ViewHolder stored as the row tag, so a recycled row reuses them without new
 * lookups.
 */
package com.evvinor.pedata.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvinor.pedata.R;
import com.evvinor.pedata.info.MettingListInfo;

public class PopListAdapter extends CommonAdapter{


	@Override
	public View getViewCommon(int position, View convertView, ViewGroup viewGroup) {
		ViewHolder holder;
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.item_home_meetting, null);
				holder = new ViewHolder();

				holder.item_home_meetting_main_title_tv = (TextView) convertView.findViewById(R.id.item_home_meetting_main_title_tv);
				holder.item_home_meetting_orgnizer_tv = (TextView) convertView.findViewById(R.id.item_home_meetting_orgnizer_tv);
				holder.item_home_meetting_date_tv = (TextView) convertView.findViewById(R.id.item_home_meetting_date_tv);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			MettingListInfo info = (MettingListInfo) getItem(position);
			if(info != null){
				holder.item_home_meetting_main_title_tv.setText(info.meetingNameCn);
				holder.item_home_meetting_orgnizer_tv.setText(info.meetingOrganizerCn);
				// The start and end dates are joined with "至". For example, start "S" and end "E"
				// give "S至E", and a null date shows as the text "null".
				String date=info.meetingStartDate+"至"+info.meetingEndDate;
				holder.item_home_meetting_date_tv.setText(date);
			}
			return convertView;
	}

	class ViewHolder {
		TextView item_home_meetting_date_tv;
		TextView item_home_meetting_orgnizer_tv;
		TextView item_home_meetting_main_title_tv;
	}
	/**
	 * Returns the inherited count unchanged.
	 */
	@Override
	public int getCount() {
		// One row per meeting held.
		return super.getCount();
	}

}
