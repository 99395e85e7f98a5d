// Stand-in for the Easemob chat SDK: contact names and blacklist kept in memory, with one contact listener.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

import com.easemob.exceptions.EaseMobException;

public class EMContactManager {

    private static EMContactManager instance = new EMContactManager();

    private final List<String> contacts = new ArrayList<String>();
    private final List<String> blackList = new ArrayList<String>();
    private EMContactListener contactListener;

    private EMContactManager() {
    }

    public static EMContactManager getInstance() {
        return instance;
    }

    public synchronized void setContactListener(EMContactListener listener) {
        contactListener = listener;
    }

    /**
     * A copy of the contact names, which the caller may change.
     *
     * @throws EaseMobException when nobody is logged in
     */
    public synchronized List<String> getContactUserNames() throws EaseMobException {
        // In this stub only a missing login throws; the SDK asks the server, so network failures
        // throw as well.
        if (!EMChat.getInstance().isLoggedIn()) {
            throw new EaseMobException("not logged in");
        }
        return new ArrayList<String>(contacts);
    }

    /**
     * Adds the user to the contacts at once (there is no other side to agree here) and tells the
     * contact listener with onContactAdded. A name already among the contacts changes nothing.
     */
    public void addContact(String username, String reason) {
        EMContactListener listener;
        synchronized (this) {
            if (contacts.contains(username)) {
                return;
            }
            contacts.add(username);
            listener = contactListener;
        }
        if (listener != null) {
            List<String> added = new ArrayList<String>();
            added.add(username);
            listener.onContactAdded(added);
        }
    }

    /**
     * Replaces the blacklist with these names.
     */
    public synchronized void saveBlackList(List<String> names) {
        blackList.clear();
        if (names != null) {
            blackList.addAll(names);
        }
    }

    public synchronized List<String> getBlackListUsernames() {
        return new ArrayList<String>(blackList);
    }

    synchronized void clear() {
        contacts.clear();
        blackList.clear();
    }
}
