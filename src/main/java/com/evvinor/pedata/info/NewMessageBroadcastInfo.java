/*
 * Carries a new-message broadcast: a user name and a message id.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

/**  
 * 新消息广播
 */
public class NewMessageBroadcastInfo extends BaseInfo {

	public String username;
	public String msgId;
}
