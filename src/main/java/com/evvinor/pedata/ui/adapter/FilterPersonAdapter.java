/*
 * Shows a two-row filter panel backed by one FilterPersonListInfo read from item 0 of the
 * adapter's data. Each row titles one of its two option lists and shows it in a grid. A tap
 * toggles single selection within that list, stores the list back on the info object and hands the
 * whole object to the OnItemChangedListener. clearAllSelectedItems uses the info object captured
 * by the latest bind, so a row must be bound before it runs.
 */
package com.evvinor.pedata.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.info.FilterListInfo;
import com.evvinor.pedata.info.FilterPersonListInfo;
import com.evvinor.pedata.ui.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * FilterPersonAdapter
 */
public class FilterPersonAdapter extends CommonAdapter {

	/**
	 * Holds the single filter object; set during binding and used afterwards by the click handlers
	 * and clearAllSelectedItems.
	 */
	FilterPersonListInfo mFilterPersonListInfo;
	
	@Override
	public int getCount() {
		// Exactly two rows, one for each list handled in getItemListInfo.
		return 2;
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
		
		// Both rows bind from item 0; the position only chooses which list and title to use.
		mFilterPersonListInfo = (FilterPersonListInfo) getItem(0);
		if(mFilterPersonListInfo != null){
			mHolder.tv_item_title.setText(getItemTitle(position));
			
			final List<BaseInfo> infoList = getItemListInfo(position);
			FilterInnerItemAdapter adapter = new FilterInnerItemAdapter();
			// The grid receives its adapter before any data, so a row whose list is null still
			// gets an empty adapter rather than one left over from recycling.
			mHolder.gv_items.setAdapter(adapter);
			
			mHolder.gv_items.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int selectedIndexNew, long id) {
					List<BaseInfo> list;
					// With option 0 selected, tapping cell 0 matches and clears the list, while
					// tapping cell 1 moves the selection to 1.
					int hasSelectedIndex = getSelectedIndex(infoList);
					if(hasSelectedIndex == selectedIndexNew){
						list = setSelectedIndex(infoList, -1);
					}else{
						list = setSelectedIndex(infoList, selectedIndexNew);
					}
					setSelectedItem(position, list);
				}
			});
			
			if(infoList != null){
				adapter.refreshAll(infoList);
			}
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
		// Clears both lists and sends one notification, when i reaches the last row, after both
		// resets are done.
		int count = 2;
		for (int i = 0; i < count; i++) {
			final List<BaseInfo> infoList = getItemListInfo(i);
			// A null list is skipped but still passed to setSelectedItem on the last row, which
			// stores it unchanged.
			if(infoList != null){
				setSelectedIndex(infoList, -1);
			}
			if(i == 1){
				setSelectedItem(i, infoList);
			}
		}
	}
	
	/**设置*/
	public void setOnItemChangedListener(OnItemChangedListener listener){
		mOnItemChangedListener = listener;
	}
	
	/**
	 * Row 0 is the has-exit list and row 1 the tag list; other positions return null.
	 */
	private List<BaseInfo> getItemListInfo(int position){
		List<BaseInfo> list = null;
		switch (position) {
		case 0:
			list = mFilterPersonListInfo.hasExitFilterList;
			break;
		case 1:
			list = mFilterPersonListInfo.tagFilterList;
			break;
		default:
			break;
		}
		return list;
	}
	
	/**
	 * Titles are in the same order as the lists; any other position gives an empty string.
	 */
	private String getItemTitle(int position){
		String title = "";
		switch (position) {
		case 0:
			title = "是否有退出案例";
			break;
		case 1:
			title = "获投企业行业";
			break;
		default:
			break;
		}
		return title;
	}

	/**
	 * Scans for the first option marked selected and returns its index, or -1 if none; null
	 * entries are passed over.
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
	 * Marks only the option at selectedIndex as selected; an index of -1 or beyond the end
	 * deselects every option.
	 */
	private List<BaseInfo> setSelectedIndex(List<BaseInfo> list,int selectedIndex){
		for (int i = 0; i < list.size(); i++) {
			FilterListInfo info = (FilterListInfo) list.get(i);
			if(i != selectedIndex){
				info.isSelected = false;
			}else{
				info.isSelected = true;
			}
			// Replacing the entry in place keeps the list length unchanged while it is being
			// iterated.
			list.remove(i);
			list.add(i, info);
		}
		return list;
	}
	
	/**
	 * Writes the list back to the matching field, then reports the whole filter object, wrapped in
	 * a one-element list, if a listener is registered.
	 */
	private void setSelectedItem(int position,List<BaseInfo> list){
		if(position == 0){
			mFilterPersonListInfo.hasExitFilterList = list;
		}else if(position == 1){
			mFilterPersonListInfo.tagFilterList = list;
		}
		List<BaseInfo> backList = new ArrayList<BaseInfo>();
		backList.add(mFilterPersonListInfo);
		if(mOnItemChangedListener != null){
			mOnItemChangedListener.onItemChanged(backList);
		}
	}
	
	class ViewHolder{
		TextView tv_item_title;
		NoScrollGridView gv_items;
	}
}
