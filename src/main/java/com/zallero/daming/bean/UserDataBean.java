/*
 * Holds the user's profile fields, all as strings, including balance, points, coupon count and
 * card. MainFragment sets each straight into a TextView.
 */
package com.zallero.daming.bean;

/**
 * 用户数据 (api/user/page, api/user)
 */
public class UserDataBean {

    private String name;
    private String avatar;
    /**
     * MainFragment shows this value and passes its shown text on to the shopping card screen.
     */
    private String card;
    /** 我的页: 余额、积分和可用优惠券张数 (api/user/page) */
    private String balance;
    private String point;
    private String coupon;

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCard() {
        return card;
    }

    public String getBalance() {
        return balance;
    }

    public String getPoint() {
        return point;
    }

    public String getCoupon() {
        return coupon;
    }
}
