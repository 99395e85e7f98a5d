/*
 * Holds the posted comment returned by the server along with the commenting and replied-to users,
 * and inherits the result fields of BaseInfo.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

/**
 * 发表评论结果
 */
public class AddCommentInfo extends BaseInfo {

    public String eventId;
    public String eventType;
    public String udContent;
    public String udCreatetime;
    public String udId;
    public String udState;

    /**
     * replyUser and udUser exist from construction; the parser fills them only when the response
     * has the object.
     */
    public User replyUser = new User();
    public User udUser = new User();

    /**
     * User is an inner, non-static class, so it can only be created through an AddCommentInfo
     * instance, as the two field initializers do.
     */
    public class User {
        public String clientcontactid;
        public String username;
    }

}
