/*
 * Fills recycled item_find_fund rows from FundListInfo items. It picks and shortens a display
 * name, shows the placeholder "未披露" for a missing type or headquarters place, and formats the
 * raise amount through StringFormatUtil. A currency suffix is added only when the formatted amount
 * is not that placeholder.
 */
package com.evvinor.pedata.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.common.util.CMTextUtils;
import com.evvinor.pedata.R;
import com.evvinor.pedata.info.FundListInfo;
import com.evvinor.pedata.ui.view.FitTextView;
import com.evvinor.pedata.util.StringFormatUtil;

/**
 * FindFundAdapter
 */
public class FindFundAdapter extends CommonAdapter {

	@Override
	public View getViewCommon(int position, View convertView, ViewGroup parent) {
		ViewHolder mHolder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_find_fund, null);
			mHolder = new ViewHolder();
			mHolder.new_report_title = (TextView) convertView.findViewById(R.id.new_report_title);
			mHolder.tv_org_type = (TextView) convertView.findViewById(R.id.tv_org_type);
			mHolder.tv_fund_num = (TextView) convertView.findViewById(R.id.tv_fund_num);
			mHolder.tv_money_type = (TextView) convertView.findViewById(R.id.tv_money_type);
			mHolder.tv_invest_num = (TextView) convertView.findViewById(R.id.tv_invest_num);
			mHolder.tv_org_address = (FitTextView) convertView.findViewById(R.id.tv_org_address);
			mHolder.tv_sum_of_invest = (TextView) convertView.findViewById(R.id.tv_sum_of_invest);
			mHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			convertView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}
		
		FundListInfo info = (FundListInfo) getItem(position);
		if(info != null){
			String formatStr = "";
			// The short name is preferred; the full name is used only when the short name is
			// empty, and the title stays empty when both are.
			if(CMTextUtils.isNotEmpty(info.fundShortnameCn)) formatStr = info.fundShortnameCn;
			else if(CMTextUtils.isNotEmpty(info.fundNameCn)) formatStr = info.fundNameCn;
			// Names longer than 10 characters are cut; a 14-character name shows its first 10
			// characters followed by "...".
			if(CMTextUtils.isNotEmpty(formatStr) && formatStr.length() > 10){
				formatStr = formatStr.substring(0, 10) + "...";
			}
			mHolder.new_report_title.setText(formatStr);
			// Empty type and headquarters values fall back to the placeholder so these cells are
			// never blank.
			mHolder.tv_org_type.setText(CMTextUtils.isNotEmpty(info.fundType) ? info.fundType : "未披露");
			mHolder.tv_org_address.setText(CMTextUtils.isNotEmpty(info.fundHeadquartersPlace) ? info.fundHeadquartersPlace : "未披露");
			mHolder.tv_fund_num.setText(info.manageOrgName);
			mHolder.tv_invest_num.setText(info.fundRaiseStatus);
			mHolder.tv_money_type.setText(info.fundCapitalType);
			mHolder.tv_time.setText(info.fundSetupDate);
			// An empty raise amount is sent to string0ToNoCompany, and a non-empty one to
			// getMoneyFormatForMillion.
			if (CMTextUtils.isEmpty(info.fundRaiseMoney)) {
				String strTemp = StringFormatUtil
						.string0ToNoCompany(info.fundRaiseMoney);
				mHolder.tv_sum_of_invest.setText(strTemp);
			} else {
				String strTemp = StringFormatUtil
						.getMoneyFormatForMillion(info.fundRaiseMoney);
				// When formatting yields the placeholder, no currency is appended, so the cell
				// does not show the placeholder joined to a currency code.
				if (strTemp.equals("未披露")) {
					mHolder.tv_sum_of_invest.setText(strTemp);
				} else {
					mHolder.tv_sum_of_invest.setText(strTemp
							+ info.fundRaiseMoneyCurrency);
				}
			}
		}
		
		return convertView;
	}
	
	class ViewHolder{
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
