/*
 * Holds one entry of a post's like list: the d_p_id and the liking user's ids, name, portrait URL
 * and duty name.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

/**
 * 动态点赞列表
 */
public class DynamicPraListInfo extends BaseInfo {

    public String d_p_id;
    public String user_id;
    public String easemobUserId;
    public String user_name;
    public String portrait_url;
    public String duty_name;

}
