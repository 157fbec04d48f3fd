/*
 * Wraps one string, actInfo, read through its only getter.
 */
package com.zallero.daming.bean;

/**
 * 活动详情
 */
public class MoveAboutDetailsBean {

    private String actInfo;

    public String getActInfo() {
        return actInfo;
    }
}
