/*
 * Shows a fixed three-section filter menu: sections 0, 1 and 2 are industry, stage and founding
 * time. Each section lists its options in a NoScrollGridView driven by FilterInnerItemAdapter.
 * Every section reads the same FilterOrgListInfo, the adapter's first item, into
 * mFilterOrgListInfo during binding. Tapping an option toggles single selection within that
 * section's list and writes the list back into mFilterOrgListInfo. The listener then receives a
 * one-element list holding the whole FilterOrgListInfo.
 */
package com.evvinor.pedata.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.info.FilterListInfo;
import com.evvinor.pedata.info.FilterOrgListInfo;
import com.evvinor.pedata.ui.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 机构顾问菜单筛选适配器
 */
public class FilterOrgAdapter extends CommonAdapter {

    OnItemChangedListener mOnItemChangedListener;
    FilterOrgListInfo mFilterOrgListInfo;

    public static interface OnItemChangedListener {
        public void onItemChanged(List<BaseInfo> resultList);
    }

    public void setOnItemChangedListener(OnItemChangedListener onItemChangedListener) {
        this.mOnItemChangedListener = onItemChangedListener;
    }

    /**
     * This needs mFilterOrgListInfo to have been set by an earlier getViewCommon, because
     * getItemListInfo reads it. Every section is deselected, and the listener fires only once,
     * from the last pass (i == 2).
     */
    public void clearAllSelectedItems(){
    	for (int i = 0; i < getCount(); i++) {
    		List<BaseInfo> infoList = getItemListInfo(i);
            if(infoList != null){
                setSelectedIndex(infoList,-1);
            }
            if(i == (getCount()-1)){
	            setSelectedItem(i,infoList);
            }
		}
    }
    
    @Override
    public int getCount() {
    	return 3;
    }
    
    @Override
    public View getViewCommon(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_filter_list, null);
            holder = new ViewHolder();
            holder.tv_item_title = (TextView) convertView.findViewById(R.id.tv_item_title);
            holder.gv_items = (NoScrollGridView) convertView.findViewById(R.id.gv_items);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every position binds from item 0, so the adapter's data must start with a
        // FilterOrgListInfo.
        mFilterOrgListInfo = (FilterOrgListInfo)getItem(0);
        if(mFilterOrgListInfo != null){
            holder.tv_item_title.setText(getItemTitle(position));
            final List<BaseInfo> infoList = getItemListInfo(position);
            FilterInnerItemAdapter adapter = new FilterInnerItemAdapter();
            adapter.refreshAll(infoList);
            holder.gv_items.setAdapter(adapter);
            holder.gv_items.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int selectedIndexNew, long id) {
                    int hasSelectedIndex = getSelectedIndex(infoList);
                    List<BaseInfo> list;
                    // Tapping the option that is already selected clears the section. Tapping
                    // another, for example option 1 while option 2 is selected, leaves only option
                    // 1 selected.
                    if(hasSelectedIndex == selectedIndexNew){
                        list = setSelectedIndex(infoList,-1);
                    }else{
                        list = setSelectedIndex(infoList,selectedIndexNew);
                    }
                    setSelectedItem(position, list);
                }
            });
        }
        return convertView;
    }
    class ViewHolder {
        TextView tv_item_title;
        NoScrollGridView gv_items;
    }

    /**
     * Positions outside 0 to 2 give null.
     */
    private List<BaseInfo> getItemListInfo(int index) {
        List<BaseInfo> list = null;
        switch (index) {
            case 0://行业
                list = mFilterOrgListInfo.tagFilterList;
                break;
            case 1://阶段
                list = mFilterOrgListInfo.stageFilterList;
                break;
            case 2://成立时间
                list = mFilterOrgListInfo.setupFilterList;
                break;
            default:
                break;
        }
        return list;
    }
    private String getItemTitle(int index) {
        String title = "";
        switch (index) {
            case 0:
                title = "行业";
                break;
            case 1:
                title = "阶段";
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
     * Returns the first index whose isSelected is true, or -1 when none is; items must be
     * FilterListInfo.
     */
    private int getSelectedIndex(List<BaseInfo> list){
        int result = -1;
        for (int i = 0; i < list.size(); i++) {
            FilterListInfo info = (FilterListInfo)list.get(i);
            if(info != null && info.isSelected){
                result = i;
                break;
            }
        }
        return result;
    }
    /**
     * Marks only the item at index as selected, so an index of -1 clears them all. The remove and
     * re-add at the same index keeps order and size, but the list must support both calls or it
     * throws UnsupportedOperationException.
     */
    private List<BaseInfo> setSelectedIndex(List<BaseInfo> list,int index){
        for (int i = 0; i < list.size(); i++) {
            FilterListInfo info = (FilterListInfo)list.get(i);
            if(i != index){
                info.isSelected = false;
            }else{
                info.isSelected = true;
            }
            list.remove(i);
            list.add(i,info);
        }
        return list;
    }

    /**
     * Stores the list for section 0, 1 or 2. For any other position nothing is stored, but the
     * listener is still called if one is set.
     */
    private void setSelectedItem(int position, List<BaseInfo> list) {
        if(position == 0){
            mFilterOrgListInfo.tagFilterList = list;
        }else if(position == 1){
            mFilterOrgListInfo.stageFilterList = list;
        }else if(position == 2){
            mFilterOrgListInfo.setupFilterList = list;
        }
        List<BaseInfo> backList = new ArrayList<BaseInfo>();
        backList.add(mFilterOrgListInfo);

        if (mOnItemChangedListener != null) {
            mOnItemChangedListener.onItemChanged(backList);
        }
    }

}
