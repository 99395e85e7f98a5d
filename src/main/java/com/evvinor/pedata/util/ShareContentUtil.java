/*
 * Fills a ShareContentInfo with title, link, description, thumbnail resource id and target
 * platform for the share dialog. All three methods end in getShareContentInfo. The investment
 * variant forwards its arguments unchanged, and the web-page variant maps a ShareInfo's title,
 * linkUrl and content with no thumbnail and no preset platform. imageUrl is accepted but never
 * stored.
 */
package com.evvinor.pedata.util;

import com.android.common.info.ShareContentInfo;
import com.evvinor.pedata.info.ShareInfo;

/**
 * 生成分享内容（交给 CMShareDialog）的工具类
 */
public class ShareContentUtil {

    /**
     * @param title       标题
     * @param actionUrl   分享的网页地址
     * @param description 描述
     * @param imageUrl    网络图片地址；ShareContentInfo 只带资源图片，所以不使用
     * @param picRe       缩略图的资源 id，小于 1 时不带缩略图
     * @param platform    分享到的平台；为 null 时由分享框的选择决定
     */
    public static ShareContentInfo getShareContentInfo(String title, String actionUrl, String description,
                                                       String imageUrl, int picRe,
                                                       ShareContentInfo.SharePlatform platform) {
        // A new object is made on every call, so callers can change it without affecting other
        // shares.
        ShareContentInfo info = new ShareContentInfo();
        info.title = title;
        info.actionUrl = actionUrl;
        info.description = description;
        info.picRe = picRe;
        info.platform = platform;
        return info;
    }

    /**
     * 分享应用（投资）的内容，参数同 getShareContentInfo
     */
    public static ShareContentInfo getInvestShareContentInfo(String title, String actionUrl,
                                                             String description, String imageUrl, int picRe,
                                                             ShareContentInfo.SharePlatform platform) {
        // Gives exactly the same result as getShareContentInfo for the same arguments.
        return getShareContentInfo(title, actionUrl, description, imageUrl, picRe, platform);
    }

    /**
     * 由网页（JS）传来的分享信息生成分享内容：标题、链接和正文，不带缩略图
     */
    public static ShareContentInfo getShareContentFromJSShareInfo(ShareInfo shareInfo) {
        // picRe 0 is below 1, so no thumbnail is attached, and the null platform leaves the choice
        // to the dialog; shareInfo must not be null.
        return getShareContentInfo(shareInfo.title, shareInfo.linkUrl, shareInfo.content, null, 0, null);
    }
}
