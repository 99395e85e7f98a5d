/*
 * Lazily created singleton that reads the TD_CHANNEL_ID string from the app's manifest meta-data,
 * either through the application instance or a given Activity, and also resolves string resources.
 */
package com.evvinor.pedata.util;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.android.common.util.CMLog;
import com.evvinor.pedata.base.BaseApplication;

public class BaseUtils
{
	private static final String TAG = "BaseUtils";

	/**
	 * Created on the first getInstance call and reused after that.
	 */
	private static BaseUtils mBaseUtils = null;

	public static BaseUtils getInstance()
	{
		if (mBaseUtils == null)
			mBaseUtils = new BaseUtils();
		return mBaseUtils;
	}

	/**
	 * 从应用的 meta-data 中获取渠道ID
	 */
	public String getChanelId()
	{
		String chanelId = "";
		// This default is returned only if the package lookup throws NameNotFoundException; if the
		// lookup succeeds but the key is absent, Bundle.getString yields null instead.
		chanelId = "td_channel_id";
		try
		{
			ApplicationInfo appInfo = BaseApplication.getInstance().getPackageManager().getApplicationInfo(
					BaseApplication.getInstance().getPackageName(), PackageManager.GET_META_DATA);
			chanelId = appInfo.metaData.getString("TD_CHANNEL_ID");
			CMLog.d(TAG, "td_channel_id=" + chanelId);
		}
		catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}
		return chanelId;

	}

	/**
	 * Same lookup as the no-argument version, going through the given Activity's package manager.
	 */
	public String getChanelId(Activity ctx)
	{
		String chanelId = "";
		chanelId = "td_channel_id";
		try
		{
			ApplicationInfo appInfo = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(),
					PackageManager.GET_META_DATA);
			chanelId = appInfo.metaData.getString("TD_CHANNEL_ID");
			CMLog.d(TAG, "td_channel_id=" + chanelId);
		}
		catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}
		return chanelId;

	}

	/**
	 * Resolves through the application's resources, so no Activity is needed.
	 */
	public String getResourceString(int resId)
	{
		return BaseApplication.getInstance().getResources().getString(resId);
	}
}
