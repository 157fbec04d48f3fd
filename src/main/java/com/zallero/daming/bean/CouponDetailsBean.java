package com.zallero.daming.bean;

/** A coupon's details: its rules as HTML. */
public class CouponDetailsBean {
    private String rule;

    public String getRule() {
        return rule;
    }
}
