/*
 * Holds one post in a dynamic list: its text, optional video and inner link, the author's ids,
 * name, portrait and duty, the publish time and status, and its counters.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

import java.util.List;

/**
 * 动态列表
 */
public class DynamicDynListInfo extends BaseInfo {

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
    /**
     * The *_count fields and is_pra are kept as received strings, so parse them before doing
     * arithmetic or a true/false test.
     */
    public String dis_count;
    public String pra_count;
    public String tran_count;
    public String is_pra;

    /**
     * Image lists stay null when the response has no images.
     */
    public List<BaseInfo> dyn_img_list;
    public List<BaseInfo> dyn_mini_img_list;

}
