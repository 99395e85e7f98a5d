/*
 * Binds each news item to a row: its title goes into the content view and its publish date into
 * the date view. Its image URL is passed with the image view to BaseApplication.displayWebImage.
 */
package com.evvinor.pedata.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseApplication;
import com.evvinor.pedata.info.NewsListInfo;

/**
 * 新闻资讯adapter
 */
public class NewsListAdapter extends CommonAdapter {

	@Override
	public View getViewCommon(final int position, View convertView, ViewGroup viewGroup) {
		ViewHolder holder = null;
		// A new row gets a ViewHolder stored as its tag, and a recycled row reads that holder back
		// instead of searching the layout again.
		if(convertView == null){
			convertView = mInflater.inflate(R.layout.item_news_list, null);
			holder = new ViewHolder();
			// tv_item_news_list_title is looked up and cached but never set by getViewCommon.
			holder.tv_item_news_list_title = (TextView)convertView.findViewById(R.id.tv_item_news_list_title);
			holder.tv_item_news_list_content = (TextView)convertView.findViewById(R.id.tv_item_news_list_content);
			holder.tv_item_news_list_date = (TextView)convertView.findViewById(R.id.tv_item_news_list_date);
			holder.iv_item_news_list_content_image = (ImageView)convertView.findViewById(R.id.iv_item_news_list_content_image);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		NewsListInfo info = (NewsListInfo) getItem(position);
		// A null item leaves all views as a recycled row had them.
		if(info!=null){
		    holder.tv_item_news_list_content.setText(info.title);
			holder.tv_item_news_list_date.setText(info.publishDate);
			BaseApplication.getInstance().displayWebImage(info.image, holder.iv_item_news_list_content_image);
		}
		
		return convertView;
	}
	
	class ViewHolder{
		
		TextView tv_item_news_list_title;//标题
		TextView tv_item_news_list_content;//正文
		TextView tv_item_news_list_date;//新闻时间
		ImageView iv_item_news_list_content_image;//新闻配图
	}

}
