// Stand-in for the Easemob demo app helper: the new-message notifier returned by HXSDKHelper.getNotifier().
package com.easemob.applib.controller;

import com.easemob.chat.EMMessage;

public class HXNotifier {

    /**
     * Called for each new message. This stand-in shows no system notification (the app itself
     * already vibrates or sounds through NotifyUtil).
     */
    public void onNewMsg(EMMessage message) {
    }
}
