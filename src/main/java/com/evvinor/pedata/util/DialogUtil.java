/*
 * Shows a modal dialog with four image buttons. The main image and the left button both open
 * DetailActivity on the product/userRightlist H5 page. The right button runs the caller's
 * callback, and cancel only closes. Every button dismisses the dialog after its action.
 */
package com.evvinor.pedata.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evvinor.pedata.R;
import com.evvinor.pedata.ui.activity.DetailActivity;

public class DialogUtil
{

	/**
	 * The dialog is shown only when context is an Activity that is not finishing; for any other
	 * context it is built but never displayed.
	 */
	public static void showVipDialog(final Context context,final  OnActionCallback onActionCallbackListnerRight)
	{

		final Dialog mDialogFoo = new Dialog(context, R.style.MMTheme_DataSheet);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.layout_vip_pay_tip, null);
		ImageView iv_main = (ImageView) layout.findViewById(R.id.iv_main);
		iv_main.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The extras tell DetailActivity what to load: a fixed type constant, the page URL
				// under ACTION_NAME_EVENT_ID, a fixed title, and unOpenUrl set to 1.
				final String url = UrlUtil.getUrlofH5("product/userRightlist");
				String title = "我的权益";
				Intent intent = new Intent();
				intent.setClass(context, DetailActivity.class);
				intent.putExtra("ACTION_NAME_TYPE", "ACTION_NAME_TYPE_SHOW_JUST");
				intent.putExtra("ACTION_NAME_EVENT_ID", url);
				intent.putExtra("ACTION_NAME_TYPE_TITLE", title);
				intent.putExtra("unOpenUrl", 1);
				context.startActivity(intent);
				mDialogFoo.dismiss();
			}
		});
		ImageView tv_left = (ImageView) layout.findViewById(R.id.tv_left);
		tv_left.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				final String url = UrlUtil.getUrlofH5("product/userRightlist");
				String title = "我的权益";
				Intent intent = new Intent();
				intent.setClass(context, DetailActivity.class);
				intent.putExtra("ACTION_NAME_TYPE", "ACTION_NAME_TYPE_SHOW_JUST");
				intent.putExtra("ACTION_NAME_EVENT_ID", url);
				intent.putExtra("ACTION_NAME_TYPE_TITLE", title);
				intent.putExtra("unOpenUrl", 1);
				context.startActivity(intent);
				mDialogFoo.dismiss();
			}
		});
		ImageView tv_right = (ImageView) layout.findViewById(R.id.tv_right);
		tv_right.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The callback is optional; with null, the button only closes the dialog.
				if (onActionCallbackListnerRight != null)
				{
					onActionCallbackListnerRight.onActionCallback();
				}

				mDialogFoo.dismiss();
			}
		});
		ImageView tv_cancle = (ImageView) layout.findViewById(R.id.tv_cancel);
		tv_cancle.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				mDialogFoo.dismiss();
			}
		});
		Window w = mDialogFoo.getWindow();
		WindowManager.LayoutParams lp = w.getAttributes();
		// Centres the window; onWindowAttributesChanged applies the edited params to the dialog's
		// window.
		lp.x = 0;
		lp.gravity = Gravity.CENTER;

		mDialogFoo.onWindowAttributesChanged(lp);
		// With outside taps and back disabled, the dialog closes only through one of its four
		// buttons.
		mDialogFoo.setCanceledOnTouchOutside(false);
		mDialogFoo.setCancelable(false);

		mDialogFoo.setContentView(layout);

		if (context instanceof Activity && !((Activity) context).isFinishing())
		   mDialogFoo.show();

	}

	/**
	 * Invoked when the right button is tapped, just before the dialog is dismissed.
	 */
	public interface OnActionCallback {
		void onActionCallback();

	}
}
