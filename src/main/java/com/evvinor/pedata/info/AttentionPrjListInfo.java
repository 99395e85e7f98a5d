/*
 * Holds one followed project tag entry. Every field, including status, sn and nums, is text, so
 * numeric use needs parsing.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

/**
 * 关注的项目列表
 */
public class AttentionPrjListInfo extends BaseInfo {

    public String tagId;
    public String tagName;
    public String title;
    public String titleDesc;
    public String status;
    public String sn;
    public String nums;

}
