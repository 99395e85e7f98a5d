/*
 * Keeps the chat contact map in step with profiles from the server. A list of names is sent as
 * action 52, and the answer replaces the whole contact map. An empty name list skips the network
 * and empties the map at once. Both success and failure are reported to HXSDKHelper's sync
 * listener, while onContactListObservable hears only successes.
 */
package com.evvinor.pedata.controller;

import com.android.common.util.CMLog;
import com.easemob.applib.controller.DemoHXSDKHelper;
import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chatuidemo.domain.User;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.info.EasemobSearchImuserListInfo;
import com.evvinor.pedata.listener.RequestResultListener;
import com.evvinor.pedata.observer.BaseObservable;
import com.evvinor.pedata.util.StringFormatUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 环信好友列表
 * <p>
 * 环信只给出好友的用户名，昵称和头像要按用户名向服务器查（getEasemobSearchImuserList，52）。
 * 查到后写入 DemoHXSDKHelper 的联系人列表，告诉环信好友已同步，并通知
 * onContactListObservable（"TAG_ON_CONTACT_LIST_SUCCESS"）。
 */
public class ContactListControler implements RequestResultListener {

    private static final String TAG = "ContactListControler";

    public static final String TAG_ON_CONTACT_LIST_SUCCESS = "TAG_ON_CONTACT_LIST_SUCCESS";

    public static BaseObservable onContactListObservable = new BaseObservable();

    private static ContactListControler mControler;

    /**
     * Lazily creates one shared instance under synchronization; the private constructor leaves
     * this as the only way to get one.
     */
    public static synchronized ContactListControler getInstance() {
        if (mControler == null) {
            mControler = new ContactListControler();
        }
        return mControler;
    }

    private ContactListControler() {
    }

    /**
     * 取这些环信用户的资料，作为全部好友。没有好友时不用请求，好友列表直接清空。
     *
     * @param usernames 环信用户名
     */
    public void getEasemobUserList(List<String> usernames) {
        // null and an empty list are treated alike, and the emptied map still counts as a
        // successful sync that notifies observers.
        if (usernames == null || usernames.size() < 1) {
            saveContacts(new HashMap<String, User>());
            return;
        }
        DaoControler.getInstance(this).getEasemobSearchImuserList(usernames);
    }

    /**
     * 清空好友列表（退出登录时）
     */
    public void clearContacts() {
        // Clears the map without telling the sync listener or the observers, unlike saveContacts.
        getContactList().clear();
    }

    private Map<String, User> getContactList() {
        // The cast throws ClassCastException if HXSDKHelper's instance is of another type.
        return ((DemoHXSDKHelper) HXSDKHelper.getInstance()).getContactList();
    }

    private void saveContacts(Map<String, User> users) {
        Map<String, User> contactList = getContactList();
        // The map is cleared before putAll, so contacts missing from the new result are dropped
        // rather than kept.
        contactList.clear();
        contactList.putAll(users);
        // The sync listener is told first, and then the observers.
        HXSDKHelper.getInstance().notifyContactsSyncListener(true);
        onContactListObservable.notifyObservers(TAG_ON_CONTACT_LIST_SUCCESS);
    }

    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int requestResultCode, int otherFlag) {
        // Only action 52 is handled, and other results that reach this listener are ignored.
        if (actionId != 52) {
            return;
        }
        // 失败时列表为空或第一项 error 不是 -1，好友列表不变
        if (requestResultCode == 1 && resultInfoList != null && resultInfoList.size() > 0
                && resultInfoList.get(0).error == -1) {
            Map<String, User> users = new HashMap<String, User>();
            for (BaseInfo resultBase : resultInfoList) {
                // Every item is cast, so each entry of a 52 response must be an
                // EasemobSearchImuserListInfo.
                EasemobSearchImuserListInfo info = (EasemobSearchImuserListInfo) resultBase;
                User user = StringFormatUtil.setUserHead(info.easemobUserId);
                user.setUsername(info.easemobUserId);
                // Users are keyed by easemobUserId, so if the server repeats an id the later entry
                // replaces the earlier one.
                users.put(info.easemobUserId, user);
            }
            saveContacts(users);
        } else {
            CMLog.i(TAG, "getEasemobUserList failed resultCode=" + requestResultCode);
            // Observers of onContactListObservable hear nothing on failure; only the sync listener
            // is told false.
            HXSDKHelper.getInstance().notifyContactsSyncListener(false);
        }
    }
}
