/*
 * Holds one user profile row flattened into strings: ids, name, company, duty and portrait, a
 * dynTotal count, one work-history entry in the *Employs fields, and two independent groups
 * suffixed RealName and Investment, each with its own status and verify time.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

/**
 * 环信用户资料 (每条工作经历一项)
 */
public class EasemobImUserInfo extends BaseInfo {

    public String dynTotal;
    /**
     * The only boolean here; it tells whether this row carries a work-history entry in the
     * *Employs strings that follow.
     */
    public boolean hasEmploys;
    public String contentEmploys;
    public String dutyNameEmploys;
    public String endTimeEmploys;
    public String startTimeEmploys;
    public String subjectEmploys;
    public String easemobUserId;
    public String userId;
    public String companyname;
    public String dutyname;
    public String username;
    public String portrait;
    public String companyNameRealName;
    public String dutyNameRealName;
    public String statusRealName;
    public String userNameRealName;
    public String verifyTimeRealName;
    public String certTypeInvestment;
    public String dutyNameInvestment;
    public String introductionInvestment;
    public String orgNameInvestment;
    public String statusInvestment;
    public String userNameInvestment;
    public String verifyTimeInvestment;

}
