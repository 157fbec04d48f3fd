/*
 * Request body for a property bill payment, filled only through setters: the bills paid, the
 * amount, the points offset, the pay type, the WeChat app id and, for balance payment, the
 * password. It implements Serializable, so an instance can go through Java serialization. Every
 * field is a String or a list of String, so the caller formats all numbers before setting them.
 */
package com.zallero.daming.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 物业缴费 (app/v2/billpaidNew) 的请求: 所缴账单、金额、抵扣积分、支付方式 (alipay / wechat / balance)
 */
public class BillPaidNewParam implements Serializable {
    private String amount;
    private ArrayList<String> bill;
    private String token;
    private String propertyId;
    private String point;
    private String payType;
    private String wechatAppId;
    /** 余额支付时的支付密码 (MD5) */
    private String paymentPwd;

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBill(ArrayList<String> bill) {
        this.bill = bill;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setPropertyId(String propertyId) {
        this.propertyId = propertyId;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setWechatAppId(String wechatAppId) {
        this.wechatAppId = wechatAppId;
    }

    public void setPaymentPwd(String paymentPwd) {
        this.paymentPwd = paymentPwd;
    }
}
