// Stand-in for the Easemob chat SDK: login state, conversations and messages kept in memory, with connection and event listeners.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;

/**
 * There is no chat server here: login succeeds for any non-empty user name and every
 * listener is called back on the caller's thread when the in-memory state changes.
 */
public class EMChatManager {

    private static EMChatManager instance = new EMChatManager();

    private String currentUser;
    // key: the other user's name for a single chat, the group id for a group or chat room
    private final Map<String, EMConversation> conversations = new LinkedHashMap<String, EMConversation>();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<EMConnectionListener>();
    private final Map<EMEventListener, List<EMNotifierEvent.Event>> eventListeners = new LinkedHashMap<EMEventListener, List<EMNotifierEvent.Event>>();

    private EMChatManager() {
    }

    public static EMChatManager getInstance() {
        return instance;
    }

    /**
     * Logs in to the in-memory chat service (for the background chat login). An empty user name
     * is answered with onError; otherwise the user becomes the current one, the callback gets
     * onSuccess and the connection listeners get onConnected.
     */
    public void login(String username, String password, EMCallBack callback) {
        // The password is never checked in this stub, unlike the SDK, where the server verifies
        // it.
        if (username == null || username.length() == 0) {
            if (callback != null) {
                callback.onError(-1, "user name is empty");
            }
            return;
        }
        synchronized (this) {
            currentUser = username;
        }
        if (callback != null) {
            callback.onSuccess();
        }
        for (EMConnectionListener listener : connectionListeners) {
            listener.onConnected();
        }
    }

    /**
     * Ends the session: the user, its conversations, contacts, blacklist and groups are dropped.
     */
    public void logout() {
        synchronized (this) {
            currentUser = null;
            conversations.clear();
        }
        EMContactManager.getInstance().clear();
        EMGroupManager.getInstance().clear();
    }

    public synchronized String getCurrentUser() {
        return currentUser;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (listener != null && !connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    /**
     * Registers the listener for the given events; registering it again replaces its events.
     */
    public synchronized void registerEventListener(EMEventListener listener, EMNotifierEvent.Event[] events) {
        eventListeners.put(listener, new ArrayList<EMNotifierEvent.Event>(Arrays.asList(events)));
    }

    public synchronized void unregisterEventListener(EMEventListener listener) {
        eventListeners.remove(listener);
    }

    /**
     * The app tells the SDK it came to the foreground. This stand-in posts no notifications, so
     * there is nothing to change.
     */
    public void activityResumed() {
    }

    /**
     * Stores the message in its conversation (created when missing) and tells the event
     * listeners that the conversation list changed, with the message as event data.
     */
    public void saveMessage(EMMessage message) {
        synchronized (this) {
            String key = keyOf(message);
            EMConversation conversation = conversations.get(key);
            if (conversation == null) {
                conversation = new EMConversation(key, typeOf(message.getChatType()));
                conversations.put(key, conversation);
            }
            conversation.addMessage(message);
        }
        fireEvent(EMNotifierEvent.Event.EventConversationListChanged, message);
    }

    /**
     * The conversation with this user or group, or null when none is kept.
     */
    public synchronized EMConversation getConversation(String username) {
        return conversations.get(username);
    }

    /**
     * A copy of all conversations by user name or group id.
     */
    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<String, EMConversation>(conversations);
    }

    public synchronized int getUnreadMsgsCount() {
        int count = 0;
        for (EMConversation conversation : conversations.values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    /**
     * Drops every conversation; the event data is the list of the dropped ones.
     */
    public boolean deleteAllConversation() {
        List<EMConversation> removed;
        synchronized (this) {
            removed = new ArrayList<EMConversation>(conversations.values());
            conversations.clear();
        }
        fireEvent(EMNotifierEvent.Event.EventConversationListChanged, removed);
        return true;
    }

    private void fireEvent(EMNotifierEvent.Event event, Object data) {
        List<EMEventListener> targets = new ArrayList<EMEventListener>();
        synchronized (this) {
            for (Map.Entry<EMEventListener, List<EMNotifierEvent.Event>> entry : eventListeners.entrySet()) {
                if (entry.getValue().contains(event)) {
                    targets.add(entry.getKey());
                }
            }
        }
        for (EMEventListener listener : targets) {
            listener.onEvent(new EMNotifierEvent(event, data));
        }
    }

    private String keyOf(EMMessage message) {
        if (message.getChatType() != EMMessage.ChatType.Chat) {
            return message.getTo();
        }
        return message.isReceived() ? message.getFrom() : message.getTo();
    }

    private static EMConversation.EMConversationType typeOf(EMMessage.ChatType chatType) {
        switch (chatType) {
        case GroupChat:
            return EMConversation.EMConversationType.GroupChat;
        case ChatRoom:
            return EMConversation.EMConversationType.ChatRoom;
        default:
            return EMConversation.EMConversationType.Chat;
        }
    }
}
