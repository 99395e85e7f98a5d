/*
 * Lists company search results (AddFinancingFindCPListInfo) in item_search_org rows with title,
 * province and operator name. Each empty field shows "未查到" instead. Tapping a row's choice button
 * publishes the chosen item through FindSearchOrgActivity's static onFindOrgObservable. After that
 * it finishes the activity if BaseApplication still returns it, so observers are notified before
 * the screen is closed.
 */
package com.evvinor.pedata.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.android.common.util.CMTextUtils;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseApplication;
import com.evvinor.pedata.info.AddFinancingFindCPListInfo;
import com.evvinor.pedata.ui.activity.FindSearchOrgActivity;

public class FindOrgSearchAdapter extends CommonAdapter {

	private boolean mCanClick = true;

	@Override
	public View getViewCommon(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_search_org, null);
			viewHolder = new ViewHolder();
			viewHolder.tv_item_company_title = (TextView) convertView
					.findViewById(R.id.tv_item_company_title);
			viewHolder.tv_company_address = (TextView) convertView
					.findViewById(R.id.tv_company_address);
			viewHolder.tv_item_company_corporation = (TextView) convertView
					.findViewById(R.id.tv_item_company_corporation);
			viewHolder.tv_choice = (TextView) convertView
					.findViewById(R.id.tv_choice);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		AddFinancingFindCPListInfo item = (AddFinancingFindCPListInfo) getItem(position);
		if (item != null) {

			// The choice button holds its position as its plain tag and gets this adapter as
			// listener only when the item is non-null. onClick unboxes this Integer to look the
			// item up again.
			viewHolder.tv_choice.setTag(Integer.valueOf(position));
			viewHolder.tv_choice.setOnClickListener(this);

			if (!CMTextUtils.isEmpty(item.title)) {
				viewHolder.tv_item_company_title.setText(item.title);
			} else {
				viewHolder.tv_item_company_title.setText("未查到");
			}
			// item.data is dereferenced directly, so every non-null item must carry a non-null
			// data object.
			if (!CMTextUtils.isEmpty(item.data.proviceName)) {
				viewHolder.tv_company_address.setText(item.data.proviceName);
			} else {
				viewHolder.tv_company_address.setText("未查到");
			}
			if (!CMTextUtils.isEmpty(item.data.operName)) {
				viewHolder.tv_item_company_corporation
						.setText(item.data.operName);
			} else {
				viewHolder.tv_item_company_corporation.setText("未查到");
			}
		}

		return convertView;
	}

	class ViewHolder {
		TextView tv_item_company_title;
		TextView tv_company_address;
		TextView tv_item_company_corporation;
		TextView tv_choice;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_choice:
				// The Integer tag written during binding gives the row's current position.
				int position = (Integer) v.getTag();
				AddFinancingFindCPListInfo findCPListInfo = (AddFinancingFindCPListInfo) getItem(position);
				if (findCPListInfo != null) {
					FindSearchOrgActivity.onFindOrgObservable
							.notifyObservers(findCPListInfo);
					// The activity is looked up by its simple class name. When it is not found,
					// the observers are still notified and nothing is closed.
					FindSearchOrgActivity act = (FindSearchOrgActivity) BaseApplication
							.getInstance()
							.getActivityByName(
									FindSearchOrgActivity.class.getSimpleName());
					if (act != null) {
						act.finish();
					}
				}
				break;
			default:
				break;
		}
	}

	private AdapterView.OnItemClickListener mOnItemClickListener;

}
