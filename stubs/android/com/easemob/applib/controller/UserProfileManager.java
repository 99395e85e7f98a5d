// Stand-in for the Easemob demo app helper: the current chat user's profile (avatar) returned by DemoHXSDKHelper.getUserProfileManager().
package com.easemob.applib.controller;

public class UserProfileManager {

    private String currentUserAvatar;

    public synchronized void setCurrentUserAvatar(String avatar) {
        currentUserAvatar = avatar;
    }

    public synchronized String getCurrentUserAvatar() {
        return currentUserAvatar;
    }

    /**
     * Would load the current user's nick and avatar from the profile server. There is none here:
     * the profile is what the app set with setCurrentUserAvatar.
     */
    public void asyncGetCurrentUserInfo() {
    }
}
