package com.zallero.daming.bean;

/**
 * One region (province, city or district) as the region lists return it.
 */
public class ProvinceCityBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
