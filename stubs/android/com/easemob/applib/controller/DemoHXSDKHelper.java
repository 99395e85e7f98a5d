// Stand-in for the Easemob demo app helper: the app's HXSDKHelper with its in-memory contact users and user profile.
package com.easemob.applib.controller;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.easemob.EMCallBack;
import com.easemob.chatuidemo.domain.User;

public class DemoHXSDKHelper extends HXSDKHelper {

    private final Map<String, User> contactList = new ConcurrentHashMap<String, User>();
    private final UserProfileManager userProfileManager = new UserProfileManager();

    public DemoHXSDKHelper() {
        super();
    }

    /**
     * The contact users by user name; callers change this map directly.
     */
    public Map<String, User> getContactList() {
        return contactList;
    }

    public UserProfileManager getUserProfileManager() {
        return userProfileManager;
    }

    @Override
    public void logout(boolean unbindDeviceToken, EMCallBack callback) {
        contactList.clear();
        super.logout(unbindDeviceToken, callback);
    }
}
