/*
 * Binds FindSecondOrgInfo entries into item_find_second_orgnization rows as a display-only list;
 * no click listeners are set here. Views are looked up once per inflated row and kept in a
 * ViewHolder on the row tag, so a recycled row only has its texts replaced. All seven text views
 * take item fields as given, with no formatting or empty-value fallback.
 */
package com.evvinor.pedata.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvinor.pedata.R;
import com.evvinor.pedata.info.FindSecondOrgInfo;

public class FindSecondAdapter extends CommonAdapter {
	
	@Override
	public View getViewCommon(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_find_second_orgnization,null);
			viewHolder = new ViewHolder();
			viewHolder.new_report_title = (TextView) convertView
					.findViewById(R.id.new_report_title);
			viewHolder.tv_org_type = (TextView) convertView
					.findViewById(R.id.tv_org_type);
			viewHolder.tv_fund_num = (TextView) convertView
					.findViewById(R.id.tv_fund_num);
			viewHolder.tv_money_type = (TextView) convertView
					.findViewById(R.id.tv_money_type);
			viewHolder.tv_invest_num = (TextView) convertView
					.findViewById(R.id.tv_invest_num);
			viewHolder.tv_org_address = (TextView) convertView
					.findViewById(R.id.tv_org_address);
			viewHolder.tv_sum_of_invest = (TextView) convertView
					.findViewById(R.id.tv_sum_of_invest);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		// When getItem returns null, the row is returned untouched, so a recycled view keeps the
		// texts of the item it showed before.
		FindSecondOrgInfo item = (FindSecondOrgInfo) getItem(position);
		if (item != null) {
			viewHolder.new_report_title.setText(item.orgNameCn);
			viewHolder.tv_org_type.setText(item.orgType);
			viewHolder.tv_fund_num.setText(item.manageFundCount);
			viewHolder.tv_money_type.setText(item.orgCapitalType); 
			viewHolder.tv_invest_num.setText(item.investTotalCouont);
			viewHolder.tv_org_address.setText(item.orgHeadquartersPlace);
			// The last column shows investTotalMoney unformatted. FindSearchOrgAdapter instead
			// formats orgManageCapital and adds its currency.
			viewHolder.tv_sum_of_invest.setText(item.investTotalMoney);
		}
		return convertView;
	}
	
	class ViewHolder {
		TextView new_report_title;
		TextView tv_org_type;
		TextView tv_fund_num;
		TextView tv_money_type;
		TextView tv_invest_num;
		TextView tv_org_address;
		TextView tv_sum_of_invest; 
	}
}
