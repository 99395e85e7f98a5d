/*
 * Plain data for one share: the caller fills in the title, description, link and thumbnail, and
 * CMShareDialog sets platform from the user's choice before sending.
 */
package com.android.common.info;

/**
 * 分享的内容
 */
public class ShareContentInfo {

    /**
     * 分享到的平台
     */
    public enum SharePlatform {
        WEICHAT_FRIEND_SESSION, WEICHAT_FRIEND_TIMELINE
    }

    public String title;
    public String description;
    public String actionUrl;
    /**
     * 缩略图的资源 id，小于 1 时不带缩略图
     */
    public int picRe;
    public SharePlatform platform;
}
