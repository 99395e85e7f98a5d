/*
 * Binds financing-demand search results into rows showing company name, round, minimum amount,
 * district, industry, use of funds and publisher name. getViewCommon inflates a row and caches its
 * child views once, then fills them from the item on every call. It sets no click listeners and no
 * position tags.
 */
package com.evvinor.pedata.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvinor.pedata.R;
import com.evvinor.pedata.info.InvestFinancingInfo;

/**搜索融资需求*/
public class InvestFinancingSearchAdapter  extends CommonAdapter {
	@Override
	public View getViewCommon(int position, View convertView, ViewGroup viewGroup) {
		ViewHolder holder = null;
		// A null convertView means a fresh row: inflate it and cache its children in a holder kept
		// as the row's tag.
		if (convertView == null) {
			convertView = mInflater.inflate( R.layout.item_invest_financing_search,null);
			holder = new ViewHolder();
			holder.invest_financing_title = (TextView) convertView.findViewById(R.id.invest_financing_title);
			holder.invest_financing_round = (TextView) convertView.findViewById(R.id.invest_financing_round);
			holder.invest_financing_money_value = (TextView) convertView.findViewById(R.id.invest_financing_money_value);
			holder.invest_financing_address = (TextView) convertView.findViewById(R.id.invest_financing_address);
			holder.invest_financing_industry = (TextView) convertView.findViewById(R.id.invest_financing_industry);
			holder.invest_financing_content = (TextView) convertView.findViewById(R.id.invest_financing_content);
			holder.invest_financing_release = (TextView) convertView.findViewById(R.id.invest_financing_release);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		InvestFinancingInfo info = (InvestFinancingInfo) getItem(position);
		if (info != null) {
			// The title here shows the company name rather than the project name.
			holder.invest_financing_title.setText(info.epNeedCompanyName);
			// Round text is written only when a round entry exists.
			if (null != info.epNeedRound) {
				holder.invest_financing_round.setText(info.epNeedRound.dicNameCn);
			}
			// The amount is shown as stored, with no formatting or currency.
			holder.invest_financing_money_value.setText(info.epNeedMoneyMin);
			holder.invest_financing_address.setText(info.epNeedCompanyDistrict.dicNameCn);
			holder.invest_financing_industry.setText(info.epNeedIndustry.dicNameCn);
			holder.invest_financing_content.setText(info.epNeedUseFunds);
			// The publisher's username is shown only when a publisher entry exists.
			if (null != info.epNeedPublisher) {
				holder.invest_financing_release.setText(info.epNeedPublisher.username);
			}
		}
		return convertView;
	}
	/**
	 * Caches the child views of one inflated row.
	 */
	class ViewHolder {
		TextView invest_financing_title;
		TextView invest_financing_round;
		TextView invest_financing_money_value;
		TextView invest_financing_address;
		TextView invest_financing_industry;
		TextView invest_financing_content;
		TextView invest_financing_release;
	}
}
