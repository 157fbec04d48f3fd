/*
 * Wraps a single url string with a getter and no setter.
 */
package com.zallero.daming.bean;

/**
 * 访客邀请结果: 访客通行链接
 */
public class VisitorInviteBean {

    private String url;

    public String getUrl() {
        return url;
    }
}
