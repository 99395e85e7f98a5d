/*
 * Holds one comment with its support counts, myGrade and nested author and reply-to users; the int
 * counts are 0 until set.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

/**
 * 评论列表
 */
public class CommentListInfo extends BaseInfo {

    public String eventId;
    public String eventType;
    public String udContent;
    public String udCreatetime;
    public String udId;
    public String udState;
    public int supports;
    public int unSupports;
    public int myGrade;

    /**
     * udUser and replyUser exist from construction; the parser fills them only when the response
     * has the object.
     */
    public UdUser udUser = new UdUser();
    public ReplyUser replyUser = new ReplyUser();

    /**
     * UdUser and ReplyUser are inner, non-static classes. ReplyUser has no easemobUserId, so that
     * field can only be read through udUser.
     */
    public class UdUser {
        public String username;
        public String userid;
        public String easemobUserId;
        public String portrait;
    }

    public class ReplyUser {
        public String username;
        public String userid;
        public String portrait;
    }

}
