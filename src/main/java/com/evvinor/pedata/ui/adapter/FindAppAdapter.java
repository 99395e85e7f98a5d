/*
 * Binds each AppListInfo item into a recycled item_find_app row, writing its appName, mix,
 * appVersion and epName into four text views that carry organisation-style ids.
 */
package com.evvinor.pedata.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvinor.pedata.R;
import com.evvinor.pedata.info.AppListInfo;

/**
 * FindAppAdapter
 */
public class FindAppAdapter extends CommonAdapter {

	@Override
	public View getViewCommon(int position, View convertView, ViewGroup parent) {
		ViewHolder mHolder = null;
		// The holder caches the looked-up views on the row's tag, so recycled rows skip
		// findViewById.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_find_app, null);
			mHolder = new ViewHolder();
			mHolder.tv_org_type = (TextView) convertView.findViewById(R.id.tv_org_type);
			mHolder.tv_fund_num = (TextView) convertView.findViewById(R.id.tv_fund_num);
			mHolder.tv_money_type = (TextView) convertView.findViewById(R.id.tv_money_type);
			mHolder.tv_invest_num = (TextView) convertView.findViewById(R.id.tv_invest_num);
			mHolder.tv_org_address = (TextView) convertView.findViewById(R.id.tv_org_address);
			mHolder.tv_sum_of_invest = (TextView) convertView.findViewById(R.id.tv_sum_of_invest);
			convertView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}
		
		// If the item is null, the recycled row keeps the text it showed before, because nothing
		// is reset outside this block.
		AppListInfo info = (AppListInfo) getItem(position);
		if(info != null){
			mHolder.tv_org_type.setText(info.appName);
			mHolder.tv_fund_num.setText(info.mix);
			mHolder.tv_org_address.setText(info.appVersion);
			mHolder.tv_money_type.setText(info.epName);
		}
		
		return convertView;
	}
	
	class ViewHolder{
		TextView tv_org_type;
		TextView tv_fund_num;
		TextView tv_money_type;
		TextView tv_invest_num;
		TextView tv_org_address;
		TextView tv_sum_of_invest;
	}
}
