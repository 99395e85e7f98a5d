/*
 * Holds one certified person entry as text: ids, company, duty, name, portrait and easemobUserId.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

/**
 * 认证人员列表
 */
public class CertificationPeopleListInfo extends BaseInfo {

    public String userId;
    public String companyName;
    public String dutyName;
    public String userName;
    public String portrait;
    public String easemobUserId;

}
