/*
 * Base adapter that keeps a list of BaseInfo items, answers count and item lookups from it, and
 * sends getView to the subclass's getViewCommon. The list belongs to the adapter. refreshAll,
 * addResultListAtLast, clearAll and removeAtIndex each change it and then call
 * notifyDataSetChanged. Being an OnClickListener itself lets subclasses attach this to views
 * inside a row.
 */
package com.evvinor.pedata.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.android.common.CMApplication;
import com.evvinor.pedata.base.BaseInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:列表适配器基类
 * 持有一份 BaseInfo 列表，子类只需在 getViewCommon 中把第 position 行绑定到自己的行布局。
 * 适配器本身是 View.OnClickListener，子类可把 this 设给行内的子控件，再在 onClick 中通过
 * mItemClickListener 把点击交给调用者。
 */
public abstract class CommonAdapter extends BaseAdapter implements View.OnClickListener {

    /**
     * 行内控件点击回调。适配器传入的 parent 为 null、id 为 0，调用者通过 v 的 id 区分动作，通过 position 区分行。
     */
    public interface ItemClickListener {
        void itemClick(AdapterView<?> parent, View v, int position, long id, BaseInfo info);
    }

    /**
     * Built from the application context, so rows are inflated without an activity theme.
     */
    protected LayoutInflater mInflater;

    protected ItemClickListener mItemClickListener;

    /**
     * Items are copied into this list rather than kept by reference; getResultInfoList hands out
     * the live list, and changes made through it are not announced until a notify call.
     */
    private List<BaseInfo> mResultInfoList = new ArrayList<BaseInfo>();

    public CommonAdapter() {
        mInflater = LayoutInflater.from(CMApplication.getApplicationContext());
    }

    /**
     * 生成第 position 行的视图
     */
    public abstract View getViewCommon(int position, View convertView, ViewGroup parent);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getViewCommon(position, convertView, parent);
    }

    @Override
    public int getCount() {
        return mResultInfoList.size();
    }

    /**
     * @return 第 position 行的数据，越界时为 null
     */
    @Override
    public Object getItem(int position) {
        // Returning null instead of throwing lets subclasses skip binding, and lets callers such
        // as a header offset of -1 pass safely.
        if (position >= 0 && position < mResultInfoList.size()) {
            return mResultInfoList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row index, so ids change when rows are removed.
        return position;
    }

    /**
     * 默认不处理点击，行内有可点控件的子类覆盖它
     */
    @Override
    public void onClick(View v) {
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public List<BaseInfo> getResultInfoList() {
        return mResultInfoList;
    }

    /**
     * 用 list 替换全部行（null 即清空）
     */
    public void refreshAll(List<BaseInfo> list) {
        mResultInfoList.clear();
        if (list != null) {
            mResultInfoList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * 把下一页追加到末尾
     */
    public void addResultListAtLast(List<BaseInfo> list) {
        if (list != null) {
            mResultInfoList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void clearAll() {
        mResultInfoList.clear();
        notifyDataSetChanged();
    }

    public void removeAtIndex(int index) {
        // An index outside the list is ignored and does not trigger a refresh.
        if (index >= 0 && index < mResultInfoList.size()) {
            mResultInfoList.remove(index);
            notifyDataSetChanged();
        }
    }
}
