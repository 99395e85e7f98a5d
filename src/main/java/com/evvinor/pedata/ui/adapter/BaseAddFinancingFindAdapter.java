/*
 * Holds the row binding and selection handling shared by the company and project search lists.
 * Subclasses supply the layout, the TextView ids, the observable and the search activity class to
 * the constructor, and provide the two detail strings through getFirst and getSecond.
 * getViewCommon fills each row and stores its position on the choice button. onClick reads that
 * position back, sends the item to the observable and closes the search activity.
 */
package com.evvinor.pedata.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.common.util.CMTextUtils;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseApplication;
import com.evvinor.pedata.info.AddFinancingFindCPListInfo;
import com.evvinor.pedata.observer.BaseObservable;

/**
 * 发布融资 查找公司/项目 结果列表适配器的共同部分：一行是标题和两项资料，没有的显示“未查到”；
 * 点“选择”把这一行通知发布融资页面，再关闭查找页面
 */
public abstract class BaseAddFinancingFindAdapter extends CommonAdapter {

    /**
     * The layout and the three TextView ids are resolved only when a row is first inflated;
     * recycled rows reuse the holder.
     */
    private final int mLayoutId;
    private final int mTitleId;
    private final int mFirstId;
    private final int mSecondId;
    /**
     * 通知选中的 AddFinancingFindCPListInfo
     */
    private final BaseObservable mChoiceObservable;
    /**
     * 选中后关闭的查找页面
     */
    private final Class<? extends Activity> mFindActivityClass;

    /**
     * @param layoutId 行布局，其中选择按钮为 tv_choice
     * @param titleId  标题的 TextView
     * @param firstId  getFirst 的 TextView
     * @param secondId getSecond 的 TextView
     */
    protected BaseAddFinancingFindAdapter(int layoutId, int titleId, int firstId, int secondId,
                                          BaseObservable choiceObservable,
                                          Class<? extends Activity> findActivityClass) {
        mLayoutId = layoutId;
        mTitleId = titleId;
        mFirstId = firstId;
        mSecondId = secondId;
        mChoiceObservable = choiceObservable;
        mFindActivityClass = findActivityClass;
    }

    /**
     * May return null or an empty string; either one is shown as "未查到".
     */
    protected abstract String getFirst(AddFinancingFindCPListInfo.Data data);

    protected abstract String getSecond(AddFinancingFindCPListInfo.Data data);

    @Override
    public View getViewCommon(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(mLayoutId, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_title = (TextView) convertView.findViewById(mTitleId);
            viewHolder.tv_first = (TextView) convertView.findViewById(mFirstId);
            viewHolder.tv_second = (TextView) convertView.findViewById(mSecondId);
            viewHolder.tv_choice = (TextView) convertView
                    .findViewById(R.id.tv_choice);
            // The adapter itself handles the choice button, and the listener is set only once when
            // the row is inflated; the position tag tells rows apart.
            viewHolder.tv_choice.setOnClickListener(this);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // 复用的行要带上当前的位置
        viewHolder.tv_choice.setTag(Integer.valueOf(position));

        // If getItem returns null because the position is out of range, the recycled row keeps its
        // previous text.
        AddFinancingFindCPListInfo item = (AddFinancingFindCPListInfo) getItem(position);
        if (item != null) {
            if (!CMTextUtils.isEmpty(item.title)) {
                viewHolder.tv_title.setText(item.title);
            } else {
                viewHolder.tv_title.setText("未查到");
            }
            // The subclass picks the field out of item.data, for example proviceName for a company
            // or base for a project.
            String first = getFirst(item.data);
            if (!CMTextUtils.isEmpty(first)) {
                viewHolder.tv_first.setText(first);
            } else {
                viewHolder.tv_first.setText("未查到");
            }
            String second = getSecond(item.data);
            if (!CMTextUtils.isEmpty(second)) {
                viewHolder.tv_second.setText(second);
            } else {
                viewHolder.tv_second.setText("未查到");
            }
        }
        return convertView;
    }

    class ViewHolder {
        TextView tv_title;
        TextView tv_first;
        TextView tv_second;
        TextView tv_choice;
    }

    /**
     * 选中一行：通知发布融资页面，再关闭查找页面
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_choice:
                // The Integer stored on the button in getViewCommon; it is always present because
                // the listener is attached only to bound rows.
                int position = (Integer) v.getTag();
                AddFinancingFindCPListInfo info = (AddFinancingFindCPListInfo) getItem(position);
                if (info != null) {
                    // Observers are notified before the search screen closes, so the financing
                    // form already has the choice when it returns to the front.
                    mChoiceObservable.notifyObservers(info);
                    // The running activity is found by simple class name; if none is found,
                    // observers are still notified and nothing is closed.
                    Activity act = BaseApplication.getInstance()
                            .getActivityByName(mFindActivityClass.getSimpleName());
                    if (act != null) {
                        act.finish();
                    }
                }
                break;
            default:
                break;
        }
    }
}
