/*
 * Static helpers that convert dp to pixels, parse "dp" or "dip" strings, and find a view's offset
 * within the content frame by summing positions up its parent chain.
 */
package com.evvinor.pedata.ui.view.mcheckbox;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

public class Utils
{

	public static int dpToPx(float dp, Resources resource)
	{
		float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resource.getDisplayMetrics());
		// Truncates toward zero: 1.5 dp at density 1.5 is 2.25 px and returns 2.
		return (int) px;
	}

	public static float dipOrDpToFloat(String value)
	{
		// "12dp" has "dp" stripped and gives 12.0; otherwise "dip" is stripped, so "12dip" gives
		// 12.0; other text throws NumberFormatException.
		if (value.indexOf("dp") != -1)
		{
			return Float.parseFloat(value.replace("dp", ""));
		}
		return Float.parseFloat(value.replace("dip", ""));
	}

	/**
	 * gets the top of view
	 */
	public static int getRelativeTop(View myView)
	{
		// The view must sit inside the android.R.id.content frame; each ancestor's top is added,
		// including that frame's own.
		if (myView.getId() == android.R.id.content)
			return myView.getTop();
		else
			return myView.getTop() + getRelativeTop((View) myView.getParent());
	}

	/**
	 * gets the left of view
	 */
	public static int getRelativeLeft(View myView)
	{
		// Same walk as getRelativeTop, adding left offsets instead.
		if (myView.getId() == android.R.id.content)
			return myView.getLeft();
		else
			return myView.getLeft() + getRelativeLeft((View) myView.getParent());
	}
}
