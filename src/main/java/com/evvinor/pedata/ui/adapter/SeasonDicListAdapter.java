/*
 * Binds each MonthReportOptionListInfo to a single-text pop-list row showing its year field. Rows
 * are inflated once and then reused through the ViewHolder kept in the view's tag.
 */
package com.evvinor.pedata.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvinor.pedata.R;
import com.evvinor.pedata.info.MonthReportOptionListInfo;

public class SeasonDicListAdapter extends CommonAdapter{

	@Override
	public View getViewCommon(int position, View convertView, ViewGroup parent) {
		ViewHolder mHolder;
        if (convertView == null)
        {
            convertView = this.mInflater.inflate(R.layout.item_pop_list, null);
            mHolder = new ViewHolder();
            mHolder.tv_item_pop_list = (TextView)convertView.findViewById(R.id.tv_item_pop_list);
            
            convertView.setTag(mHolder);
        }
        else
        {
            mHolder = (ViewHolder) convertView.getTag();
        }
        
        MonthReportOptionListInfo info = (MonthReportOptionListInfo)getItem(position);
        if (info != null)
        {
            // Only the year is displayed; a null item leaves the recycled row's previous text in
            // place.
            mHolder.tv_item_pop_list.setText(info.year);
        }
		
		return convertView;
	}

	class ViewHolder {
        public TextView tv_item_pop_list;
    }
}
