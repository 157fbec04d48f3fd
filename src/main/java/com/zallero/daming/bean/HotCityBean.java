package com.zallero.daming.bean;

import java.util.List;

/**
 * 城市及其下属区域
 */
public class HotCityBean {

    private String name;
    private List<JsonRootList> list;

    public String getName() {
        return name;
    }

    public List<JsonRootList> getList() {
        return list;
    }
}
