/*
 * Holds the outcome of a follow or unfollow request as a success flag, plus two free-form business
 * parameters.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

public class ObserveInfo extends BaseInfo{
	public boolean isSuccess;//关注、取消关注成功标志
	public String obj1;//业务参数1
	public String obj2;//业务参数2

}
