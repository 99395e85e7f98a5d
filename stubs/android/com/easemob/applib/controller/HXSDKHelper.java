// Stand-in for the Easemob demo app helper: one instance holding the chat account, the sync flags, logout and the fetches from the (in-memory) chat service.
package com.easemob.applib.controller;

import java.util.List;

import com.easemob.EMCallBack;
import com.easemob.EMValueCallBack;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.exceptions.EaseMobException;

/**
 * The last helper created is the one getInstance returns. The "async" fetches answer at once, on
 * the caller's thread, from the in-memory state; when nobody is logged in they answer onError.
 */
public class HXSDKHelper {

    private static final int ERROR_NOT_LOGGED_IN = -1;

    private static HXSDKHelper instance;

    private String hxId;
    private String password;
    private boolean contactsSynced;
    private boolean groupsSynced;
    private boolean blackListSynced;
    private boolean receivingEvents;
    private final HXNotifier notifier = new HXNotifier();

    protected HXSDKHelper() {
        instance = this;
    }

    public static synchronized HXSDKHelper getInstance() {
        if (instance == null) {
            new DemoHXSDKHelper();
        }
        return instance;
    }

    public void setHXId(String hxId) {
        this.hxId = hxId;
    }

    public String getHXId() {
        return hxId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Logs out of the chat service and forgets the sync state; the callback (may be null) gets
     * onSuccess. unbindDeviceToken has no meaning here: no push token is bound.
     */
    public void logout(boolean unbindDeviceToken, EMCallBack callback) {
        EMChatManager.getInstance().logout();
        contactsSynced = false;
        groupsSynced = false;
        blackListSynced = false;
        receivingEvents = false;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void asyncFetchContactsFromServer(EMValueCallBack<List<String>> callback) {
        try {
            List<String> names = EMContactManager.getInstance().getContactUserNames();
            callback.onSuccess(names);
        } catch (EaseMobException e) {
            callback.onError(ERROR_NOT_LOGGED_IN, e.getMessage());
        }
    }

    public void asyncFetchBlackListFromServer(EMValueCallBack<List<String>> callback) {
        if (!EMChat.getInstance().isLoggedIn()) {
            callback.onError(ERROR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        callback.onSuccess(EMContactManager.getInstance().getBlackListUsernames());
    }

    public void asyncFetchGroupsFromServer(EMCallBack callback) {
        if (!EMChat.getInstance().isLoggedIn()) {
            callback.onError(ERROR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        // No groups are loaded here, so EMGroupManager stays empty; the demo helper's group fetch
        // loads the joined groups from the server.
        callback.onSuccess();
    }

    public void notifyContactsSyncListener(boolean success) {
        contactsSynced = success;
    }

    public void noitifyGroupSyncListeners(boolean success) {
        groupsSynced = success;
    }

    public void notifyBlackListSyncListener(boolean success) {
        blackListSynced = success;
    }

    public boolean isContactsSyncedWithServer() {
        return contactsSynced;
    }

    public boolean isGroupsSyncedWithServer() {
        return groupsSynced;
    }

    public boolean isBlackListSyncedWithServer() {
        return blackListSynced;
    }

    /**
     * The app says it is ready for chat events. The in-memory service delivers events as they
     * happen anyway, so only the flag is kept.
     */
    public void notifyForRecevingEvents() {
        receivingEvents = true;
    }

    public HXNotifier getNotifier() {
        return notifier;
    }
}
