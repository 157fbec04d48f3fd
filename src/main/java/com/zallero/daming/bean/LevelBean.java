/*
 * Read-only holder of a member level's name and image strings.
 */
package com.zallero.daming.bean;

/**
 * 会员等级 (api/user/member/levels): 等级名称和图标
 */
public class LevelBean {

    private String name;
    private String image;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
