/*
 * Holds the easemobUserId, portrait, publishname and projectname linked to one project.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

/**
 * 项目对应的环信用户
 */
public class EaseMobInfo extends BaseInfo {

    public String easemobUserId;
    public String portrait;
    public String publishname;
    public String projectname;

}
