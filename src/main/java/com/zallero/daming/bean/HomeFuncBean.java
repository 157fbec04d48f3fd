package com.zallero.daming.bean;

/**
 * A function tile of a grid: its icon, name and the code that picks the screen it opens.
 */
public class HomeFuncBean {

    private String icon;
    private String name;
    private String code;

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
