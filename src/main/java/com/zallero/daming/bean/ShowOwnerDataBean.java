/*
 * Holds a registered resident's name and identity number as strings, read through getters only.
 */
package com.zallero.daming.bean;

/**
 * 已登记的住户信息
 */
public class ShowOwnerDataBean {

    private String name;
    private String identityNum;

    public String getName() {
        return name;
    }

    public String getIdentityNum() {
        return identityNum;
    }
}
