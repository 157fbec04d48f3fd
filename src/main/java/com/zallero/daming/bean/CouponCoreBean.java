package com.zallero.daming.bean;

/**
 * One coupon. type "折扣券" takes rebate (on a scale of ten), other types take value off;
 * pivot_id is the user's own copy of the coupon.
 */
public class CouponCoreBean {
    private int id;
    private int pivot_id;
    private String name;
    private String type;
    private String value;
    private String rebate;
    private String min_amount;
    private String end_at;
    private int time_type;
    private int day;
    private String day_time;
    private int max;

    public int getId() {
        return id;
    }

    public int getPivot_id() {
        return pivot_id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public String getRebate() {
        return rebate;
    }

    public String getMin_amount() {
        return min_amount;
    }

    public String getEnd_at() {
        return end_at;
    }

    public int getTime_type() {
        return time_type;
    }

    public int getDay() {
        return day;
    }

    public String getDay_time() {
        return day_time;
    }

    public int getMax() {
        return max;
    }
}
