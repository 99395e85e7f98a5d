/*
 * Binds FundGovermentListInfo funds into item_find_fund_goverment rows, reused through a
 * ViewHolder on the row tag. The title prefers the short fund name, falls back to the full name,
 * and is cut to ten characters plus "...". Fund type and sponsor fall back to "未披露" when empty;
 * manager name and setup date are shown as given. The goal amount goes through StringFormatUtil:
 * string0ToNoCompany when empty, getMoneyFormatForMillion otherwise.
 */
package com.evvinor.pedata.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.common.util.CMTextUtils;
import com.evvinor.pedata.R;
import com.evvinor.pedata.info.FundGovermentListInfo;
import com.evvinor.pedata.ui.view.FitTextView;
import com.evvinor.pedata.util.StringFormatUtil;

public class FundGovermentAdapter extends CommonAdapter {

	@Override
	public View getViewCommon(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_find_fund_goverment,
                    null);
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
			// The address is held as a FitTextView, so the layout's tv_org_address must be of that
			// class or the cast throws ClassCastException.
			viewHolder.tv_org_address = (FitTextView) convertView
					.findViewById(R.id.tv_org_address);
			viewHolder.tv_sum_of_invest = (TextView) convertView
					.findViewById(R.id.tv_sum_of_invest);
			viewHolder.tv_time = (TextView) convertView
					.findViewById(R.id.tv_time);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		FundGovermentListInfo item = (FundGovermentListInfo) getItem(position);
		if (item != null) {
			// Starting from "" means an item with neither name gets a blank title rather than
			// keeping the recycled row's old one.
			String title = "";
			if (CMTextUtils.isNotEmpty(item.fundShortnameCn)) {
				title = item.fundShortnameCn;
			} else if (CMTextUtils.isNotEmpty(item.fundNameCn)) {
				title = item.fundNameCn;
			}
			if (CMTextUtils.isNotEmpty(title)) {
				int ORG_NAME_LENTH = 10;
				// Example: a 12-character name keeps its first 10 characters plus "...", 13 in
				// all. A name of exactly 10 characters is left whole.
				if (title.length() > ORG_NAME_LENTH) {
					title = title.substring(0, ORG_NAME_LENTH) + "...";
				}
			}
			viewHolder.new_report_title.setText(title);
			viewHolder.tv_org_type
					.setText(CMTextUtils.isNotEmpty(item.fundType) ? item.fundType
							: "未披露");
			viewHolder.tv_org_address
					.setText(CMTextUtils.isNotEmpty(item.fundSponsorNameCn) ? item.fundSponsorNameCn
							: "未披露");
			viewHolder.tv_fund_num.setText(item.manageName);
			viewHolder.tv_time.setText(item.fundSetupDate);
			// An empty goalMoney skips the million formatting and shows whatever
			// string0ToNoCompany returns for it.
			if (CMTextUtils.isEmpty(item.goalMoney)) {
				viewHolder.tv_sum_of_invest.setText(StringFormatUtil
						.string0ToNoCompany(item.goalMoney));
			} else {
				String money = StringFormatUtil
						.getMoneyFormatForMillion(item.goalMoney);
				if (money.equals("未披露")) {
					viewHolder.tv_sum_of_invest.setText(money);
				} else {
					viewHolder.tv_sum_of_invest.setText(money);
				}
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
        FitTextView tv_org_address;
		TextView tv_sum_of_invest;
		TextView tv_time;
	}
}
