/*
 * Renders a three-row filter panel for a FilterProjectListInfo taken from item 0 of the adapter's
 * data. Each row pairs a title with a grid built from one of its option lists. A grid tap toggles
 * single selection in that list, writes the list back to the same field and notifies
 * OnItemChangedListener with the whole info object. clearAllSelectedItems works on the info object
 * stored by the last bind, so it depends on getViewCommon having run at least once.
 */
package com.evvinor.pedata.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.info.FilterListInfo;
import com.evvinor.pedata.info.FilterProjectListInfo;
import com.evvinor.pedata.ui.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * FilterProjectAdapter
 */
public class FilterProjectAdapter extends CommonAdapter {

	/**
	 * The shared project filter state under this field name; reloaded on every bind and used by
	 * all selection helpers.
	 */
	FilterProjectListInfo mFilterOrgListInfo;
	
	@Override
	public int getCount() {
		// Three fixed rows matching the three list fields handled in getItemListInfo.
		return 3;
	}

	@Override
	public View getViewCommon(final int position, View convertView, ViewGroup parent) {
		ViewHolder mHolder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_filter_list, null);
			mHolder = new ViewHolder();
			mHolder.tv_item_title = (TextView) convertView.findViewById(R.id.tv_item_title);
			mHolder.gv_items = (NoScrollGridView) convertView.findViewById(R.id.gv_items);
			convertView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}
		
		// All rows cast and read the same item 0; only the position chooses which list and title
		// are shown.
		mFilterOrgListInfo = (FilterProjectListInfo) getItem(0);
		if(mFilterOrgListInfo != null){
			mHolder.tv_item_title.setText(getItemTitle(position));
			
			final List<BaseInfo> infoList = getItemListInfo(position);
			// Each bind creates a new inner adapter loaded with this row's list, so a recycled
			// grid never shows another row's options.
			FilterInnerItemAdapter adapter = new FilterInnerItemAdapter();
			adapter.refreshAll(infoList);
			mHolder.gv_items.setAdapter(adapter);
			
			mHolder.gv_items.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int selectedIndexNew, long id) {
					List<BaseInfo> list;
					// Tapping the already selected cell, say 1 when 1 is selected, clears the
					// whole list; tapping any other cell makes it the only selected one.
					int hasSelectedIndex = getSelectedIndex(infoList);
					if(hasSelectedIndex == selectedIndexNew){
						list = setSelectedIndex(infoList, -1);
					}else{
						list = setSelectedIndex(infoList, selectedIndexNew);
					}
					setSelectedItem(position, list);
				}
			});
		}
		
		return convertView;
	}
	
	public interface OnItemChangedListener{
		public void onItemChanged(List<BaseInfo> list);
	}
	
	/**保存选取的item */
	OnItemChangedListener mOnItemChangedListener;
	
	/**清楚所有选项*/
	public void clearAllSelectedItems(){
		// Resets every non-null list, then sends a single notification when the loop reaches the
		// last row.
		int count = 3;
		for (int i = 0; i < count; i++) {
			final List<BaseInfo> infoList = getItemListInfo(i);
			if(infoList != null){
				setSelectedIndex(infoList, -1);
			}
			if(i == 2){
				setSelectedItem(i, infoList);
			}
		}
	}
	
	/**设置*/
	public void setOnItemChangedListener(OnItemChangedListener listener){
		mOnItemChangedListener = listener;
	}
	
	/**
	 * Rows 0, 1 and 2 map to the need, tag and setup lists; other positions return null.
	 */
	private List<BaseInfo> getItemListInfo(int position){
		List<BaseInfo> list = null;
		switch (position) {
		case 0:
			list = mFilterOrgListInfo.needFilterList;
			break;
		case 1:
			list = mFilterOrgListInfo.tagFilterList;
			break;
		case 2:
			list = mFilterOrgListInfo.setupFilterList;
			break;
		default:
			break;
		}
		return list;
	}
	
	/**
	 * Returns row titles in the same order as getItemListInfo, with an empty string for an unknown
	 * position.
	 */
	private String getItemTitle(int position){
		String title = "";
		switch (position) {
		case 0:
			title = "融资需求";
			break;
		case 1:
			title = "行业";
			break;
		case 2:
			title = "成立时间";
			break;
		default:
			break;
		}
		return title;
	}

	/**
	 * Gives the index of the first selected option, or -1 when none is selected; null entries do
	 * not count.
	 */
	private int getSelectedIndex(List<BaseInfo> list){
		int result = -1;
		for (int i = 0; i < list.size(); i++) {
			FilterListInfo info = (FilterListInfo) list.get(i);
			if(info != null && info.isSelected){
				result = i;
				break;
			}
		}
		return result;
	}
	
	/**
	 * After this call at most one option, the one at selectedIndex, is selected; -1 clears them
	 * all. The returned list is the same object passed in.
	 */
	private List<BaseInfo> setSelectedIndex(List<BaseInfo> list,int selectedIndex){
		for (int i = 0; i < list.size(); i++) {
			FilterListInfo info = (FilterListInfo) list.get(i);
			if(i != selectedIndex){
				info.isSelected = false;
			}else{
				info.isSelected = true;
			}
			// Removing and re-adding at the same index leaves size and order unchanged, so the
			// loop bound stays correct.
			list.remove(i);
			list.add(i, info);
		}
		return list;
	}
	
	/**
	 * Stores the updated list on the field for the row and, when a listener is registered, reports
	 * the whole filter object inside a new one-element list.
	 */
	private void setSelectedItem(int position,List<BaseInfo> list){
		if(position == 0){
			mFilterOrgListInfo.needFilterList = list;
		}else if(position == 1){
			mFilterOrgListInfo.tagFilterList = list;
		}else if(position == 2){
			mFilterOrgListInfo.setupFilterList = list;
		}
		List<BaseInfo> backList = new ArrayList<BaseInfo>();
		backList.add(mFilterOrgListInfo);
		if(mOnItemChangedListener != null){
			mOnItemChangedListener.onItemChanged(backList);
		}
	}
	
	class ViewHolder{
		TextView tv_item_title;
		NoScrollGridView gv_items;
	}
}
