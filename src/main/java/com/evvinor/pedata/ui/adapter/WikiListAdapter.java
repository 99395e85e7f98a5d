/*
 * Fills wiki list rows from NewsListInfo items, putting the title, publish date and author into
 * text views. The optional image is handed to the application-wide web image loader when present
 * and hidden otherwise. Row views are inflated once, cached in a ViewHolder set as the view's tag,
 * and rebound when the list recycles them.
 */
package com.evvinor.pedata.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.common.util.CMTextUtils;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseApplication;
import com.evvinor.pedata.info.NewsListInfo;

public class WikiListAdapter extends CommonAdapter
{
    @Override
    public View getViewCommon(int position, View convertView, ViewGroup parent)
    {
        ViewHolder mHolder;
        if (convertView == null)
        {
            convertView = this.mInflater.inflate(R.layout.item_wiki_list, null);
            mHolder = new ViewHolder();
            mHolder.tv_item_news_list_title = (TextView)convertView.findViewById(R.id.tv_item_news_list_title);
            mHolder.tv_item_news_list_content = (TextView)convertView.findViewById(R.id.tv_item_news_list_content);
            mHolder.tv_item_news_list_date = (TextView)convertView.findViewById(R.id.tv_item_news_list_date);
            mHolder.tv_item_news_list_author = (TextView)convertView.findViewById(R.id.tv_item_news_list_author);
            mHolder.iv_item_news_list_content_image = (ImageView)convertView.findViewById(R.id.iv_item_news_list_content_image);
            convertView.setTag(mHolder);
        }
        else
        {
            mHolder = (ViewHolder) convertView.getTag();
        }

        NewsListInfo info = (NewsListInfo)getItem(position);
        if (info != null)
        {
            // The item title goes into the content text view, not into the view named for the
            // title.
            mHolder.tv_item_news_list_content.setText(info.title);
            mHolder.tv_item_news_list_date.setText(info.publishDate);
            mHolder.tv_item_news_list_author.setText(info.author);
            
            // Visibility is set in both branches because a recycled row may come from an item with
            // the opposite case; GONE also removes the image's space from the layout.
            if (CMTextUtils.isEmpty(info.image))
            {
                mHolder.iv_item_news_list_content_image.setVisibility(View.GONE);
            }
            else
            {
                mHolder.iv_item_news_list_content_image.setVisibility(View.VISIBLE);
                // Passes the image string and the target view to BaseApplication's
                // displayWebImage, so the loading is done outside this adapter.
                BaseApplication.getInstance().displayWebImage(info.image, mHolder.iv_item_news_list_content_image);
            }
        }

        return convertView;
    }
    
    /**
     * Keeps a row's looked-up views so that a rebind only sets text and images.
     */
    class ViewHolder
    {
        public TextView tv_item_news_list_title;
        public TextView tv_item_news_list_content;
        public TextView tv_item_news_list_date;
        public TextView tv_item_news_list_author;
        public ImageView iv_item_news_list_content_image;
    }
}
