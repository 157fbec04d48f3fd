/*
 * Read-only holder for a city: its name, its code, and a list of JsonRootList areas that each
 * carry only a name.
 */
package com.zallero.daming.bean;

import java.util.List;

/**
 * 城市及其下属区域
 */
public class HotCityBean {

    private String name;
    /** 城市编码, 选城市时用它查站点 */
    private String code;
    private List<JsonRootList> list;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public List<JsonRootList> getList() {
        return list;
    }
}
