/*
 * Sends a web page link to WeChat as a share message, either to a friend chat or to the timeline.
 * A single lazily created instance registers with the WeChat API in its constructor, so every send
 * goes through that one registered IWXAPI. sendUrlToSessionOrTimeLine optionally turns a drawable
 * resource into a 150x150 thumbnail and compresses it to PNG bytes through bmpToByteArray. It then
 * wraps the URL, title and description in a media message and hands the request to the API, only
 * logging whether it was accepted.
 */
package com.android.common.share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.android.common.CMApplication;
import com.android.common.info.ShareContentInfo;
import com.android.common.util.CMLog;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * 文件名 : WeixinShareTool.java
 * 描 述 : 微信 分享消息的工具类
 */
public class WeixinShareTool {
    private static final String TAG = "WeixinShareTool";
    /**
     * Created on the first getInstance call, and that first call also performs the WeChat
     * registration.
     */
    private static WeixinShareTool mWeixinShareTool = null;
    /**
     * Edge length in pixels; the resource is scaled to exactly 150x150, so images that are not
     * square are stretched.
     */
    private static final int THUMB_SIZE = 150;
    private IWXAPI mIWXAPI; // Weichat api

    public static WeixinShareTool getInstance() { // 获取实例
        if (mWeixinShareTool == null) {
            mWeixinShareTool = new WeixinShareTool();
        }
        return mWeixinShareTool;
    }

    private WeixinShareTool() {
        regToWx();
    }

    /**
     * 根据分享平台发送到微信好友会话或朋友圈
     */
    public void sendUrlToSessionOrTimeLine(ShareContentInfo shareContentInfo) {
        Bitmap bitmap = null;
        // picRe is used as a drawable resource id; values below 1 skip the thumbnail and the
        // message goes out without thumbData.
        if (shareContentInfo.picRe >= 1) {
            Bitmap PicbitmapBmp = BitmapFactory.decodeResource(CMApplication
                    .getApplicationContext().getResources(),
                    shareContentInfo.picRe);
            bitmap = Bitmap.createScaledBitmap(PicbitmapBmp, THUMB_SIZE,
                    THUMB_SIZE, true);
            // createScaledBitmap can hand back the source itself when it already has the target
            // size, so recycling only a different source keeps the thumbnail usable.
            if (bitmap != PicbitmapBmp) {
                PicbitmapBmp.recycle();// 都释放了吧
            }
        }

        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = shareContentInfo.actionUrl;
        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = shareContentInfo.title;
        msg.description = shareContentInfo.description;
        if (bitmap != null) {
            // Passing true recycles the thumbnail after compression, so bitmap must not be touched
            // after this line.
            msg.thumbData = bmpToByteArray(bitmap, true);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction id that tells requests apart.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // Scene 0 targets a friend chat and 1 the timeline; every platform other than
        // WEICHAT_FRIEND_SESSION goes to the timeline.
        req.scene = shareContentInfo.platform == ShareContentInfo.SharePlatform.WEICHAT_FRIEND_SESSION ? 0
                : 1;
        boolean isOK = mIWXAPI.sendReq(req);
        CMLog.d(TAG, "send() isOK=" + isOK);
    }

    /**
     * Creates the API object and registers the app id with WeChat; the constructor runs this
     * before any sendReq can be made.
     */
    private void regToWx() {
        mIWXAPI = WXAPIFactory.createWXAPI(
                CMApplication.getApplicationContext(),
                "YOUR_WEIXIN_APP_ID", true);
        boolean regisOK = mIWXAPI.registerApp("YOUR_WEIXIN_APP_ID");
        CMLog.d(TAG, "regToWx() regisOK=" + regisOK);
    }

    /**
     * @param bmp          获取的bitmap数据
     * @param needRecycler 是否需要回收图片
     * @return 将bitmap转化为字节数组
     */
    public static byte[] bmpToByteArray(final Bitmap bmp,
                                        final boolean needRecycler) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect on the bytes.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycler) {
            bmp.recycle();
        }

        // The bytes are taken after compress has finished, so recycling the bitmap above does not
        // affect them.
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
