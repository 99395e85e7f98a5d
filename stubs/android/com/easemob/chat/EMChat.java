// Stand-in for the Easemob chat SDK: entry point that tells whether a user is logged in to the (in-memory) chat service.
package com.easemob.chat;

public class EMChat {

    private static EMChat instance = new EMChat();

    private EMChat() {
    }

    public static EMChat getInstance() {
        return instance;
    }

    /**
     * True between EMChatManager.login and the next logout.
     */
    public boolean isLoggedIn() {
        return EMChatManager.getInstance().getCurrentUser() != null;
    }
}
