/*
 * Binds each experience entry to a row: subject, dutyName and content fill the company, position
 * and introduction views, and the date view shows startTime and endTime joined by 至.
 */
package com.evvinor.pedata.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvinor.pedata.R;
import com.evvinor.pedata.info.UpdateGetExperienceInfo;

public class MyExperienceAdapter extends CommonAdapter{
	@Override
	public View getViewCommon(final int position, View convertView, ViewGroup viewGroup) {
		ViewHolder holder = null;
        // The four text views are looked up once per inflated row and kept in a ViewHolder tag for
        // reuse.
        if (convertView == null) {
        	convertView = mInflater.inflate(R.layout.item_my_experience, null);
            holder = new ViewHolder();
            holder.tv_experience_company = (TextView) convertView.findViewById(R.id.tv_experience_company);
            holder.tv_experience_position = (TextView) convertView.findViewById(R.id.tv_experience_position);
            holder.tv_experience_introduce = (TextView) convertView.findViewById(R.id.tv_experience_introduce);
            holder.tv_experience_date = (TextView) convertView.findViewById(R.id.tv_experience_date);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        UpdateGetExperienceInfo info = (UpdateGetExperienceInfo)getItem(position);
        if (info != null)
        {
            holder.tv_experience_company.setText(info.subject);
            holder.tv_experience_position.setText(info.dutyName);
            holder.tv_experience_introduce.setText(info.content);
            // The range is built by plain concatenation, so a null time appears as "null";
            // startTime T1 with a null endTime gives "T1至null".
            holder.tv_experience_date.setText(info.startTime+"至"+info.endTime);
        }
        return convertView;
	}

	/**
	 * Clicks that reach the adapter are ignored, since this override has an empty body.
	 */
	@Override
	public void onClick(View v) {
	}
	
	class  ViewHolder{
		TextView tv_experience_company;
        TextView tv_experience_position;
        TextView tv_experience_introduce;
        TextView tv_experience_date;
	}
}
