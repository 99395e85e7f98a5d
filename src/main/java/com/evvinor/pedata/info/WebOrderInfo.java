/*
 * Holds one product ordered from a web page, with its toolbar label and its price as text.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

/**
 * 网页下单的商品信息
 */
public class WebOrderInfo extends BaseInfo {

    public String toolbarLabel;
    public String productName;
    public String productId;
    public String productDesc;
    public String price;

}
