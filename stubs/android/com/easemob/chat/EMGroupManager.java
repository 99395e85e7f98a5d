// Stand-in for the Easemob chat SDK: the groups kept in memory and the group change listeners.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.easemob.EMGroupChangeListener;

public class EMGroupManager {

    private static EMGroupManager instance = new EMGroupManager();

    private final List<EMGroup> groups = new ArrayList<EMGroup>();
    private final List<EMGroupChangeListener> listeners = new CopyOnWriteArrayList<EMGroupChangeListener>();

    private EMGroupManager() {
    }

    public static EMGroupManager getInstance() {
        return instance;
    }

    /**
     * A copy of the groups the current user is in.
     */
    public synchronized List<EMGroup> getAllGroups() {
        // Nothing in this stub adds groups, so this list is always empty; the SDK returns the
        // groups loaded for the user.
        return new ArrayList<EMGroup>(groups);
    }

    public void addGroupChangeListener(EMGroupChangeListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeGroupChangeListener(EMGroupChangeListener listener) {
        listeners.remove(listener);
    }

    synchronized void clear() {
        groups.clear();
    }
}
