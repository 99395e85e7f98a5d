package com.evvinor.pedata.ui.wheelview;

/**
 * Adapter interface for wheel views.
 */
public interface WheelAdapter
{
	String getCurrentId(int position);

	/**
	 * Gets items count
	 *
	 * @return the count of wheel items
	 */
	int getItemsCount();

	/**
	 * Gets a wheel item by index.
	 *
	 * @param index
	 *            the item index
	 * @return the wheel item text
	 */
	String getItem(int index);

	int getMaximumLength();
}
