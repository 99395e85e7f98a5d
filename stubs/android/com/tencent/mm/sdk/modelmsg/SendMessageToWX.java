// Stand-in for the WeChat SDK: the share request sent with IWXAPI.sendReq.
package com.tencent.mm.sdk.modelmsg;

public final class SendMessageToWX {

    private SendMessageToWX() {
    }

    /**
     * Not a BaseReq here, unlike the SDK's Req.
     */
    public static class Req {

        /** Send to a chat. */
        public static final int WXSceneSession = 0;
        /** Post to the moments timeline. */
        public static final int WXSceneTimeline = 1;

        public String transaction;
        public WXMediaMessage message;
        public int scene;
    }
}
