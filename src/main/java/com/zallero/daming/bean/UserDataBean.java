package com.zallero.daming.bean;

/**
 * 用户数据 (api/user/page, api/user)
 */
public class UserDataBean {

    private String name;
    private String avatar;
    private String card;

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCard() {
        return card;
    }
}
