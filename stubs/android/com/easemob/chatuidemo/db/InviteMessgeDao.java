// Stand-in for the Easemob chat demo UI: the invitation table, kept in memory for the whole process.
package com.easemob.chatuidemo.db;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import android.content.Context;

import com.easemob.chatuidemo.domain.InviteMessage;

public class InviteMessgeDao {

    // newest first, shared by every dao like one database table
    private static final List<InviteMessage> messages = new ArrayList<InviteMessage>();

    /**
     * The context is not used and nothing is written to a database, so the invitations are lost
     * when the process ends.
     */
    public InviteMessgeDao(Context context) {
    }

    public void saveMessage(InviteMessage message) {
        synchronized (messages) {
            messages.add(0, message);
        }
    }

    /**
     * A copy, newest first, so the caller may delete while going through it.
     */
    public List<InviteMessage> getMessagesList() {
        synchronized (messages) {
            return new ArrayList<InviteMessage>(messages);
        }
    }

    /**
     * Deletes every message from this user.
     */
    public void deleteMessage(String from) {
        synchronized (messages) {
            Iterator<InviteMessage> it = messages.iterator();
            while (it.hasNext()) {
                InviteMessage message = it.next();
                if (from != null && from.equals(message.getFrom())) {
                    it.remove();
                }
            }
        }
    }
}
