/*
 * Holds the coupon count and credits, both kept as text.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

/**
 * 优惠券
 */
public class CouponInfo extends BaseInfo {

    public String couponCount;
    public String credits;

}
