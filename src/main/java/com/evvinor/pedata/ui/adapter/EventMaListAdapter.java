/*
 * Binds each row of the acquisition-event list, taken from EventMaListInfo items, into a recycled
 * item_event_ma_new view. The view holds a logo, a name, a date, four labelled detail lines and a
 * FlowLayout of tags. Views are looked up once and kept in a ViewHolder set as the view's tag.
 * Each bind clears and rebuilds the tag chips through refreshFlowLayoutKeys and loads the logo
 * through BaseApplication. Each detail line is built as a Chinese label followed by the value, or
 * by "未披露" when the field is empty.
 */
package com.evvinor.pedata.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.common.CMApplication;
import com.android.common.util.CMTextUtils;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseApplication;
import com.evvinor.pedata.info.EventMaListInfo;
import com.evvinor.pedata.ui.view.FlowLayout;
import com.evvinor.pedata.util.StringFormatUtil;

import java.util.List;

/**
 * 描述:并购事件列表适配器
 */
public class EventMaListAdapter extends CommonAdapter {

	@Override
	public View getViewCommon(int position, View convertView, ViewGroup viewGroup) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_event_ma_new, null);
			holder = new ViewHolder();
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
			holder.tv_desp = (TextView) convertView.findViewById(R.id.tv_desp);
			holder.tv_investor = (TextView) convertView.findViewById(R.id.tv_investor);
			holder.tv_desp1 = (TextView) convertView.findViewById(R.id.tv_desp1);
			holder.tv_investor1 = (TextView) convertView.findViewById(R.id.tv_investor1);
			holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			holder.flow_layout_tags = (FlowLayout) convertView.findViewById(R.id.flow_layout_tags);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Items must be EventMaListInfo, or this cast throws ClassCastException.
		EventMaListInfo info = (EventMaListInfo) getItem(position);
		if (info != null) {
			// The tags are rebuilt on every bind. A null or empty list leaves the layout empty.
			refreshFlowLayoutKeys(holder, info.tags);
			BaseApplication.getInstance().displayWebImage(info.epLogo, holder.iv_icon);
			holder.tv_name.setText(info.epSname);
			holder.tv_time.setText(info.eventDate);
			
			// For a non-empty maMoney the line is the label, then the getMoneyFormatForMillion
			// result, then maMoneyCurrencyNameEn. An empty or null maMoney gives "并购金额：未披露".
			String str1 = "并购金额：" + (
	                (CMTextUtils.isNotEmpty(info.maMoney)) ? StringFormatUtil.getMoneyFormatForMillion(info.maMoney)+info.maMoneyCurrencyNameEn : "未披露");
			
			// The raw stake gets a "%" suffix, so a maStake of "30" shows as "收购股权：30%".
			String str2 = "收购股权：" + (CMTextUtils.isNotEmpty(info.maStake)?info.maStake+"%":"未披露");
			
			
			String str3 = "并购方：" + (CMTextUtils.isNotEmpty(info.buyer) ? info.buyer : "未披露");
			
			// Valuation follows the same rule as the amount, using epValuation and its own
			// currency name.
			String str4 = "最新估值：" + (CMTextUtils.isNotEmpty(info.epValuation) ? 
					StringFormatUtil.getMoneyFormatForMillion(info.epValuation)+info.epValuationCurrencyNameEn : "未披露");

			holder.tv_desp.setText(str1);
			holder.tv_investor.setText(str2);
			holder.tv_desp1.setText(str3);
			holder.tv_investor1.setText(str4);

		}

		return convertView;
	}

	class ViewHolder {
		TextView tv_name;
		ImageView iv_icon;
		TextView tv_desp;
		TextView tv_investor;
		TextView tv_desp1;
		TextView tv_investor1;
		TextView tv_time;
		FlowLayout flow_layout_tags;

	}

	private void refreshFlowLayoutKeys(ViewHolder holder, List<String> infoList) {
		// The layout is cleared first because the holder, and so this layout, is reused across
		// rows. Without this, chips from earlier rows would pile up.
		holder.flow_layout_tags.removeAllViews();
		if (infoList != null && infoList.size() >= 1) {
			List<String> resultInfoList = infoList;
			for (String tmpInfo : resultInfoList) {
				final String info = tmpInfo;
				TextView tv = new TextView(CMApplication.getApplicationContext());
				tv.setText(info);
				// The size is in scaled pixels, since one-argument setTextSize uses SP, while the
				// margins and padding below are raw pixels.
				tv.setTextSize(11);
				tv.setBackgroundResource(R.drawable.rect_shape_bg_orange);
				tv.setTextColor(Color.parseColor("#f99210"));
				LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				p.setMargins(0, 8, 40, 8);
				tv.setPadding(30, 8, 30, 8);
				tv.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
					}
				});
				holder.flow_layout_tags.addView(tv, p);
			}
		}
	}
}
