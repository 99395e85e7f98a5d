/*
 * Carries the order text in data. toString prints it in full, so logging this object logs the
 * whole order string.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

/**
 * 支付宝订单
 */
public class AliPayOrderInfo extends BaseInfo {

    public String data;

    @Override
    public String toString() {
        return "AliPayOrderInfo [data=" + data + "]";
    }

}
