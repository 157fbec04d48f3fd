/*
 * Holds three shop-wide settings, ponits_to_amount, sign_in_get_points and closed_time, all as
 * unparsed Strings. Callers must convert them to numbers or durations before use, and nothing here
 * checks that they parse.
 */
package com.zallero.daming.bean;

public class ShopUnifiedSpecsBean {
    private  String ponits_to_amount;//积分转换
    private  String sign_in_get_points;//签到获得积分
    private  String closed_time;//超过多久订单自动取消

    public String getPonits_to_amount() {
        return ponits_to_amount;
    }

    public void setPonits_to_amount(String ponits_to_amount) {
        this.ponits_to_amount = ponits_to_amount;
    }

    public String getSign_in_get_points() {
        return sign_in_get_points;
    }

    public void setSign_in_get_points(String sign_in_get_points) {
        this.sign_in_get_points = sign_in_get_points;
    }

    public String getClosed_time() {
        return closed_time;
    }

    public void setClosed_time(String closed_time) {
        this.closed_time = closed_time;
    }
}
