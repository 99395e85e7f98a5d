/*
 * Shows organisation search results (FindSecondOrgInfo) in item_find_search_orgnization rows and
 * lets the user pick one. Binding fills name, type, fund count, capital type, investment count,
 * headquarters and a managed-capital amount. The choice button gets this adapter as listener once,
 * at inflation, and a fresh position tag on each bind. A choice click publishes the item through
 * FindSearchOrgActivity.onFindOrgObservable, then finishes that activity when BaseApplication can
 * still find it.
 */
package com.evvinor.pedata.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.common.util.CMTextUtils;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseApplication;
import com.evvinor.pedata.info.FindSecondOrgInfo;
import com.evvinor.pedata.ui.activity.FindSearchOrgActivity;
import com.evvinor.pedata.util.StringFormatUtil;

public class FindSearchOrgAdapter extends CommonAdapter{
	@Override
	public View getViewCommon(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_find_search_orgnization,null);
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
			viewHolder.tv_choice = (TextView)convertView.findViewById(R.id.tv_choice);
			// The listener does not depend on the position, so it is attached only when the row is
			// created. Only the tag changes per bind.
			viewHolder.tv_choice.setOnClickListener(this);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// recycled rows must carry the position they currently show
		viewHolder.tv_choice.setTag(position);
		
		FindSecondOrgInfo item = (FindSecondOrgInfo) getItem(position);
		if (item != null) {
			viewHolder.new_report_title.setText(item.orgNameCn);
			viewHolder.tv_org_type.setText(item.orgType);
			viewHolder.tv_fund_num.setText(item.manageFundCount);
			viewHolder.tv_money_type.setText(item.orgCapitalType);
			viewHolder.tv_invest_num.setText(item.investTotalCouont);
			viewHolder.tv_org_address.setText(item.orgHeadquartersPlace);
			// An empty capital is passed to string0ToNoCompany and its result is shown. Otherwise
			// getMoneyFormatForMillion formats the value and orgManageCapitalCurrency is appended
			// with no separator.
			if(CMTextUtils.isEmpty(item.orgManageCapital)){
				viewHolder.tv_sum_of_invest.setText(StringFormatUtil
						.string0ToNoCompany(item.orgManageCapital));
			}else{
				viewHolder.tv_sum_of_invest
						.setText(StringFormatUtil.getMoneyFormatForMillion(item.orgManageCapital)
									+ item.orgManageCapitalCurrency);
			}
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
		TextView tv_choice;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_choice:
			// Reads the Integer position written into the tag by getViewCommon for this row.
			int position = (Integer) v.getTag();
			FindSecondOrgInfo findSecondOrgInfo = (FindSecondOrgInfo) getItem(position);
			if (findSecondOrgInfo != null) {
				FindSearchOrgActivity.onFindOrgObservable.notifyObservers(findSecondOrgInfo);
				// The activity is found by its simple class name. A null result means the
				// observers are notified but nothing is finished.
				FindSearchOrgActivity act = (FindSearchOrgActivity)BaseApplication.getInstance().getActivityByName(FindSearchOrgActivity.class.getSimpleName());
				if (act != null) {
					act.finish();
				}
			}	
			break;
		default:
			break;
		}
	}
}
