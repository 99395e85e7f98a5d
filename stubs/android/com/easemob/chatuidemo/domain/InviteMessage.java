// Stand-in for the Easemob chat demo UI: a friend invitation or group application kept by InviteMessgeDao.
package com.easemob.chatuidemo.domain;

public class InviteMessage {

    /**
     * Only three of the demo's statuses; its agreed and refused ones are not here.
     */
    public enum InviteMesageStatus {
        /** 被邀请 */
        BEINVITEED,
        /** 对方同意了好友请求 */
        BEAGREED,
        /** 申请加入群 */
        BEAPPLYED
    }

    private String from;
    private long time;
    private String reason;
    private InviteMesageStatus status;
    private String groupId;
    private String groupName;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setStatus(InviteMesageStatus status) {
        this.status = status;
    }

    /**
     * Null for a friend invitation; the group id for a group application.
     */
    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
