package com.evvinor.pedata.ui.wheelview;

/**
 * Wheel scrolled listener interface.
 * <p>
 * onScrollingStarted is called when wheel view scrolling starts.
 * <p>
 * onScrollingFinished is called when wheel view scrolling is finished.
 */
public interface OnWheelScrollListener
{
	/**
	 * Callback method to be invoked when scrolling started.
	 * 
	 * @param wheel
	 *            the wheel view whose state has changed.
	 */
	void onScrollingStarted(WheelView wheel);

	/**
	 * Callback method to be invoked when scrolling ended.
	 * 
	 * @param wheel
	 *            the wheel view whose state has changed.
	 */
	void onScrollingFinished(WheelView wheel);
}
