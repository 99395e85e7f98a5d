// Stand-in for the LianLian pay SDK: an order whose fields are signed with BaseHelper.sortParam and Md5Algorithm.
package com.zenbevio.pay.utils;

import java.util.Map;
import java.util.TreeMap;

public class PayOrder {

    private String busi_partner;
    private String no_order;
    private String dt_order;
    private String name_goods;
    private String notify_url;
    private String sign_type;
    private String valid_order;
    private String flag_modify;
    private String risk_item;
    private String oid_partner;
    private String sign;

    public void setBusi_partner(String busi_partner) {
        this.busi_partner = busi_partner;
    }

    public void setNo_order(String no_order) {
        this.no_order = no_order;
    }

    public void setDt_order(String dt_order) {
        this.dt_order = dt_order;
    }

    public void setName_goods(String name_goods) {
        this.name_goods = name_goods;
    }

    public void setNotify_url(String notify_url) {
        this.notify_url = notify_url;
    }

    public void setSign_type(String sign_type) {
        this.sign_type = sign_type;
    }

    public void setValid_order(String valid_order) {
        this.valid_order = valid_order;
    }

    public void setFlag_modify(String flag_modify) {
        this.flag_modify = flag_modify;
    }

    public void setRisk_item(String risk_item) {
        this.risk_item = risk_item;
    }

    public void setOid_partner(String oid_partner) {
        this.oid_partner = oid_partner;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * The fields to be signed (all but sign), by name, sorted.
     */
    Map<String, String> paramsToSign() {
        // Only these ten fields are signed; the SDK's order has more, such as money_order, which
        // would enter the sign when set.
        Map<String, String> params = new TreeMap<String, String>();
        params.put("busi_partner", busi_partner);
        params.put("no_order", no_order);
        params.put("dt_order", dt_order);
        params.put("name_goods", name_goods);
        params.put("notify_url", notify_url);
        params.put("sign_type", sign_type);
        params.put("valid_order", valid_order);
        params.put("flag_modify", flag_modify);
        params.put("risk_item", risk_item);
        params.put("oid_partner", oid_partner);
        return params;
    }
}
