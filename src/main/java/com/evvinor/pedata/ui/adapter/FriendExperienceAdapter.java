/*
 * Lists EasemobImUserInfo entries in item_my_experience rows with company, position, description
 * and a date range. Views are cached in a ViewHolder on the row tag. onClick has an empty body, so
 * clicks routed to this adapter have no effect.
 */
package com.evvinor.pedata.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvinor.pedata.R;
import com.evvinor.pedata.info.EasemobImUserInfo;

public class FriendExperienceAdapter extends CommonAdapter{

	@Override
	public View getViewCommon(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_my_experience,null);
			viewHolder = new ViewHolder();
			viewHolder.tv_experience_company = (TextView) convertView
					.findViewById(R.id.tv_experience_company);
			viewHolder.tv_experience_position = (TextView) convertView
					.findViewById(R.id.tv_experience_position);
			viewHolder.tv_experience_introduce = (TextView) convertView
					.findViewById(R.id.tv_experience_introduce);
			viewHolder.tv_experience_date = (TextView) convertView
					.findViewById(R.id.tv_experience_date);
			
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		EasemobImUserInfo item = (EasemobImUserInfo) getItem(position);
		if (item != null) {
			// Concatenating with "" turns a null subjectEmploys into the text "null" instead of
			// passing null to setText.
			viewHolder.tv_experience_company.setText(""+item.subjectEmploys);
			viewHolder.tv_experience_position.setText(item.dutyNameEmploys); 
			viewHolder.tv_experience_introduce.setText(item.contentEmploys);
			// Start and end are joined by "至": start S and end E give "S至E". A null on either side
			// appears as "null".
			viewHolder.tv_experience_date.setText(item.startTimeEmploys+"至"+item.endTimeEmploys);
		}
		return convertView;
	}
	
	class ViewHolder {
		TextView tv_experience_company;
		TextView tv_experience_position;
		TextView tv_experience_introduce;
		TextView tv_experience_date;
	}

	@Override
	public void onClick(View v) {
		
	}

}
