/*
 * Holds one invoice profile as text: name, address, phone, taxpayer number, bank details, bill
 * type, and the approval file id with its URL.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

/**
 * 发票信息
 */
public class BillListInfo extends BaseInfo {

    public String BId;
    public String billName;
    public String billAddress;
    public String billTel;
    public String taxpayerIndentltyNumber;
    public String bankName;
    public String bankAccount;
    public String billType;
    public String taxpayerApprovalFile;
    public String taxpayerApprovalFileUrl;

}
