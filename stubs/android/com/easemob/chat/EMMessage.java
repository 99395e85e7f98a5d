// Stand-in for the Easemob chat SDK: a chat message (text only) kept in memory.
package com.easemob.chat;

public class EMMessage {

    /**
     * This stub has only TXT; the SDK's Type also has IMAGE, VIDEO, LOCATION, VOICE, FILE and CMD.
     */
    public enum Type {
        TXT
    }

    public enum ChatType {
        Chat,
        GroupChat,
        ChatRoom
    }

    private final Type type;
    private final boolean received;
    private boolean unread;
    private ChatType chatType = ChatType.Chat;
    private String from;
    private String to;
    private String msgId;
    private TextMessageBody body;
    private final long msgTime = System.currentTimeMillis();

    private EMMessage(Type type, boolean received) {
        this.type = type;
        this.received = received;
        this.unread = received;
    }

    /**
     * A message received by the current user; it counts as unread until its conversation is
     * read.
     */
    public static EMMessage createReceiveMessage(Type type) {
        return new EMMessage(type, true);
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    /**
     * This stub accepts only a text body; the SDK's addBody takes any MessageBody.
     */
    public void addBody(TextMessageBody body) {
        this.body = body;
    }

    public TextMessageBody getBody() {
        return body;
    }

    public long getMsgTime() {
        return msgTime;
    }

    boolean isReceived() {
        return received;
    }

    boolean isUnread() {
        return unread;
    }

    void setUnread(boolean unread) {
        this.unread = unread;
    }

    @Override
    public String toString() {
        return "EMMessage{type=" + type + ", chatType=" + chatType + ", from=" + from + ", to=" + to
                + ", msgId=" + msgId + ", body=" + (body != null ? body.getMessage() : null) + "}";
    }
}
