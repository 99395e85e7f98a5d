/*
 * Holds the updated support and unsupport counts and myGrade, all ints that are 0 until set.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

/**
 * 评论点赞/踩
 */
public class CommentSupportInfo extends BaseInfo {

    public int supports;
    public int unSupports;
    public int myGrade;

}
