// Stand-in for the Easemob chat demo UI: the contact-user table; here the in-memory contact list of DemoHXSDKHelper.
package com.easemob.chatuidemo.db;

import android.content.Context;

import com.easemob.applib.controller.DemoHXSDKHelper;
import com.easemob.applib.controller.HXSDKHelper;

public class UserDao {

    public UserDao(Context context) {
    }

    /**
     * Edits the in-memory contact list, not a database.
     */
    public void deleteContact(String username) {
        ((DemoHXSDKHelper) HXSDKHelper.getInstance()).getContactList().remove(username);
    }
}
