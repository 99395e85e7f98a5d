/*
 * Fills a list of comments with the poster's portrait, name and text. The row's position is stored
 * under a layout-keyed tag each time it is bound. A row click passes that position to an
 * AdapterView.OnItemClickListener.
 */
package com.evvinor.pedata.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseApplication;
import com.evvinor.pedata.info.CommentListInfo;

/**
 * 描述:弹幕（评论）列表适配器，一行一条评论：头像、用户名、内容
 */
public class DanmakuAdapter extends CommonAdapter {

    /**
     * setItemClickListener here takes an AdapterView.OnItemClickListener and overloads the base
     * method, so clicks never reach the base mItemClickListener.
     */
    private AdapterView.OnItemClickListener mOnItemClickListener;

    /**
     * 行点击时回调 onItemClick(null, 行, position, position)
     */
    public void setItemClickListener(AdapterView.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public View getViewCommon(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_danmaku, null);
            holder = new ViewHolder();
            holder.iv_danmaku_portrait = (ImageView) convertView.findViewById(R.id.iv_danmaku_portrait);
            holder.tv_danmaku_name = (TextView) convertView.findViewById(R.id.tv_danmaku_name);
            holder.tv_danmaku_content = (TextView) convertView.findViewById(R.id.tv_danmaku_content);
            convertView.setOnClickListener(this);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The position is refreshed on every bind, so a recycled row reports the comment it shows
        // now.
        convertView.setTag(R.layout.adapter_danmaku, position);

        CommentListInfo info = (CommentListInfo) getItem(position);
        if (info != null) {
            // The portrait is loaded from its web address into the ImageView by the application's
            // image helper.
            BaseApplication.getInstance().displayWebImage(info.udUser.portrait, holder.iv_danmaku_portrait);
            holder.tv_danmaku_name.setText(info.udUser.username);
            holder.tv_danmaku_content.setText(info.udContent);
        }
        return convertView;
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The position is passed both as the position argument and as the id argument; parent
            // is null.
            int position = (Integer) v.getTag(R.layout.adapter_danmaku);
            mOnItemClickListener.onItemClick(null, v, position, position);
        }
    }

    class ViewHolder {
        ImageView iv_danmaku_portrait;
        TextView tv_danmaku_name;
        TextView tv_danmaku_content;
    }
}
