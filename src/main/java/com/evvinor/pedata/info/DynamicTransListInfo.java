/*
 * Holds one post in a post's forward list, with the same text, media, author, status and counter
 * fields as the dynamic list but no image lists and no is_pra.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

/**
 * 动态转发列表
 */
public class DynamicTransListInfo extends BaseInfo {

    public String d_id;
    public String d_content;
    public String video_web_url;
    public String inner_url;
    public String inner_title;
    public String user_id;
    public String easemobUserId;
    public String user_name;
    public String portrait_url;
    public String duty_name;
    public String d_publish_time;
    public String d_status;
    public String dis_count;
    public String pra_count;
    public String tran_count;

}
