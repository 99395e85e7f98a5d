/*
 * Describes one allowed payment channel with its name, info, type and count.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

/**  
 * 获取允许支付渠道
 */
public class GetAllowPayChannelInfo extends BaseInfo {

	public String channelName;
	public String info;
	public String channelType;
	public int count;
	/**
	 * Every item starts unchecked, and the selection state is kept on the item itself.
	 */
	public boolean checked = false;
	
	

}
