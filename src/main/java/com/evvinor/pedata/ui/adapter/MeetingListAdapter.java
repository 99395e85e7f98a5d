/*
 * Binds each meeting to a row that shows its name, organizer, a date text and a logo, with the
 * logo URL passed to the application's displayWebImage.
 */
package com.evvinor.pedata.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseApplication;
import com.evvinor.pedata.info.MettingListInfo;

public class MeetingListAdapter extends CommonAdapter {

	@Override
	public View getViewCommon(final int position, View convertView, ViewGroup viewGroup) {
		ViewHolder holder = null;
		if(convertView == null){
			convertView = mInflater.inflate(R.layout.item_home_meetting, null);
			holder = new ViewHolder();
			holder.item_home_meetting_main_title_tv = (TextView)convertView.findViewById(R.id.item_home_meetting_main_title_tv);
			holder.item_home_meetting_orgnizer_tv = (TextView)convertView.findViewById(R.id.item_home_meetting_orgnizer_tv);
			holder.item_home_meetting_date_tv = (TextView)convertView.findViewById(R.id.item_home_meetting_date_tv);
			holder.iv_meetting_item=(ImageView) convertView.findViewById(R.id.iv_meetting_item);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		MettingListInfo info = (MettingListInfo) getItem(position);
		// A null item leaves every view, including the logo, as the recycled row had it.
		if(info!=null){
		holder.item_home_meetting_main_title_tv.setText(info.meetingNameCn);
		holder.item_home_meetting_orgnizer_tv.setText(info.meetingOrganizerCn);
		// One date is shown when start and end are equal; otherwise both are joined by 至, so start
		// S and end E give "S至E". meetingStartDate must not be null because equals is called on
		// it.
		String date;
		if (info.meetingStartDate.equals(info.meetingEndDate))
			date = info.meetingStartDate;
		else
			date = info.meetingStartDate + "至" + info.meetingEndDate;
		holder.item_home_meetting_date_tv.setText(date);
		BaseApplication.getInstance().displayWebImage(info.meetingLogoUrl, holder.iv_meetting_item);
		}
		
		return convertView;
	}
	
	class ViewHolder{
		TextView item_home_meetting_main_title_tv;
		TextView item_home_meetting_orgnizer_tv;
		TextView item_home_meetting_date_tv;
		ImageView iv_meetting_item;
	}
}
