/*
 * Holds one entry of a post's comment list: the comment id, text and time, plus the commenting
 * user's ids, name, portrait URL and duty name.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

/**
 * 动态评论列表
 */
public class DynamicDiscussListInfo extends BaseInfo {

    public String d_dis_id;
    public String dis_content;
    public String dis_time;
    public String user_id;
    public String easemobUserId;
    public String user_name;
    public String portrait_url;
    public String duty_name;

}
