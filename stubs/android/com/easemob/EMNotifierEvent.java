// Stand-in for the Easemob chat SDK: one chat event (its kind and its data) passed to EMEventListener.onEvent.
package com.easemob;

public class EMNotifierEvent {

    /**
     * Only three event kinds exist in this stub; the SDK's Event enum also has EventNewCMDMessage,
     * EventReadAck and others.
     */
    public enum Event {
        EventNewMessage,
        EventOfflineMessage,
        EventConversationListChanged
    }

    private final Event event;
    private final Object data;

    public EMNotifierEvent(Event event, Object data) {
        this.event = event;
        this.data = data;
    }

    public Event getEvent() {
        return event;
    }

    /**
     * The message for message events; for a conversation-list change, what changed (never null).
     */
    public Object getData() {
        return data;
    }
}
