/*
 * Lists search results from EasemobSearchImuserListInfo items, showing each user's name and a
 * web-loaded avatar. The adapter itself is the click listener for the avatar, name and add button
 * of every row. onClick reads the row position stored in the clicked view's tag and forwards the
 * matching item and that view to the AddClick callback.
 */
package com.evvinor.pedata.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseApplication;
import com.evvinor.pedata.info.EasemobSearchImuserListInfo;

/**
 * FindNewFriendListAdapter
 */
public class FindNewFriendListAdapter extends CommonAdapter implements
		View.OnClickListener {

	public interface AddClick {
		public void click(EasemobSearchImuserListInfo info, View view);
	}

	/**
	 * Receives clicks for every row; it gets the clicked view too, so it can tell the avatar, name
	 * and button apart.
	 */
	AddClick mClick;

	@Override
	public View getViewCommon(final int position, View convertView,
			ViewGroup parent) {
		ViewHolder mHolder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_activity_add_contact,
					null);
			mHolder = new ViewHolder();
			mHolder.avatar = (ImageView) convertView.findViewById(R.id.avatar);
			mHolder.name = (TextView) convertView.findViewById(R.id.name);
			mHolder.indicator = (Button) convertView
					.findViewById(R.id.indicator);
			convertView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}

		EasemobSearchImuserListInfo info = (EasemobSearchImuserListInfo) getItem(position);
		if (info != null) {
			mHolder.name.setText(info.username);
			// The avatar URL is a fixed prefix followed by the item's portrait value.
			BaseApplication.getInstance().displayWebImage(
					"https://pic.images.example/app/" + info.portrait,
					mHolder.avatar);

			// Listeners and tags are set again on every bind because a recycled row may have held
			// a different position.
			mHolder.avatar.setOnClickListener(this);
			mHolder.name.setOnClickListener(this);
			mHolder.indicator.setOnClickListener(this);
			// the position tag is read back in onClick
			mHolder.avatar.setTag(position);
			mHolder.name.setTag(position);
			mHolder.indicator.setTag(position);
		}

		return convertView;
	}

	@Override
	public void onClick(View v) {
		// The tag holds the boxed row position set during binding; a click is ignored when no
		// callback is set or the item at that position is null.
		int pos = (Integer) v.getTag();
		EasemobSearchImuserListInfo info = (EasemobSearchImuserListInfo) getItem(pos);
		if (mClick != null && info != null) {
			mClick.click(info, v);
		}
	}

	public void setClickListener(AddClick listener) {
		mClick = listener;
	}

	class ViewHolder {
		Button indicator;
		TextView name;
		ImageView avatar;
	}
}
