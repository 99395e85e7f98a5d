/*
 * Binds collected financing-demand items into rows from the collect layout, showing title, round,
 * formatted amount with currency, district, industry, highlight, release date and contact.
 * getViewCommon inflates and caches child views once per row and hooks the collect area to the
 * adapter at that time. It re-tags that area with the current position on every bind. A tap on it
 * resolves the item by that tag and sends its id, with a category label, to
 * DaoControler.addCollect, with this adapter as the request listener.
 */
package com.evvinor.pedata.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.controller.DaoControler;
import com.evvinor.pedata.info.InvestFinancingInfo;
import com.evvinor.pedata.listener.RequestResultListener;
import com.evvinor.pedata.util.StringFormatUtil;

import java.util.List;

/**融资需求*/
public class InvestFinancingCollectAdapter  extends CommonAdapter implements RequestResultListener {
	 
	@Override
	public View getViewCommon(int position, View convertView, ViewGroup viewGroup) {
		ViewHolder holder = null;
		// Without a recycled row the layout is inflated and its children looked up once; a reused
		// row supplies its holder through getTag.
		if (convertView == null) {
			convertView = mInflater.inflate( R.layout.item_invest_financing_collect,null);
			holder = new ViewHolder();
			holder.invest_financing_title = (TextView) convertView.findViewById(R.id.invest_financing_title);
			holder.invest_financing_round = (TextView) convertView.findViewById(R.id.invest_financing_round);
			holder.invest_financing_money_value
			    =(TextView) convertView.findViewById(R.id.invest_financing_money_value);
			holder.invest_financing_address = (TextView) convertView.findViewById(R.id.invest_financing_address);
			holder.invest_financing_industry = (TextView) convertView.findViewById(R.id.invest_financing_industry);
			holder.invest_financing_content = (TextView) convertView.findViewById(R.id.invest_financing_content);
			holder.invest_financing_release = (TextView) convertView.findViewById(R.id.invest_financing_release);
			holder.invest_financing_collect = (LinearLayout) convertView.findViewById(R.id.invest_financing_collect);
			holder.invest_release_date = (TextView) convertView.findViewById(R.id.invest_release_date);
			// One adapter handles clicks for every row, so the listener is set once per inflated
			// row.
			holder.invest_financing_collect.setOnClickListener(this);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// 复用的视图也要更新位置
		holder.invest_financing_collect.setTag(position);
		
		// When the item is null, no view is touched and the row keeps its earlier content.
		InvestFinancingInfo info = (InvestFinancingInfo) getItem(position);
		if (info != null) {
			holder.invest_financing_title.setText(info.epNeedProjectName);
			if (null != info.epNeedRound) {
				holder.invest_financing_round.setText(info.epNeedRound.dicNameCn);
			}
			// The Chinese currency name, when present, is appended with no separator to the amount
			// formatted by getMoneyFormatForInvest.
			if (CMTextUtils.isEmpty(info.epNeedCurrency.dicNameCn)) {
				holder.invest_financing_money_value
			    .setText(StringFormatUtil.getMoneyFormatForInvest(info.epNeedMoneyMin));
			} else {
				holder.invest_financing_money_value
			    .setText(StringFormatUtil.getMoneyFormatForInvest(info.epNeedMoneyMin)+info.epNeedCurrency.dicNameCn);
			}
			
			holder.invest_financing_address.setText(info.epNeedCompanyDistrict.dicNameCn);
			holder.invest_financing_industry.setText(info.epNeedIndustry.dicNameCn);
			// Empty highlight text is replaced by the placeholder 无.
			if (CMTextUtils.isEmpty(info.epNeedLightSpot)) {
				holder.invest_financing_content.setText("无");
			} else {
				holder.invest_financing_content.setText(info.epNeedLightSpot);
			}
			holder.invest_release_date.setText(info.epNeedDate);
			// The contact text is shown only when a publisher entry is present.
			if (null != info.epNeedPublisher) {
				holder.invest_financing_release.setText(info.epNeedContact);
			}
		}
		return convertView;
	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList,int actionId, int requestResultCode,int otherFlag) {
		
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.invest_financing_collect:
			// The position comes from the tag written on the latest bind, so recycled rows still
			// point at their current item.
			int pos = (Integer)v.getTag();
			InvestFinancingInfo mInfo = (InvestFinancingInfo) getItem(pos);
			if(mInfo!=null){
				String eId = mInfo.epNeedId;
				// The adapter registers itself with DaoControler and asks it to add this item id
				// to collections under the label 融资需求.
				DaoControler.getInstance(this).addCollect(eId,"融资需求");
				
				CMLog.i("----:"+eId+"..."+pos);
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Holds the child views looked up once per inflated row.
	 */
	class ViewHolder {
		TextView invest_financing_title;
		TextView invest_financing_round;
		TextView invest_financing_money_value;
		TextView invest_financing_address;
		TextView invest_financing_industry;
		TextView invest_financing_content;
		TextView invest_financing_release;
		LinearLayout invest_financing_collect;
		TextView invest_release_date;
	}

}
