/*
 * Read-only group in the city list: a letter title with the HotCityBean entries filed under it.
 */
package com.zallero.daming.bean;

import java.util.List;

/**
 * 城市列表的一组: 字母标题和该字母下的城市
 */
public class CityBean {

    private String title;
    private List<HotCityBean> data;

    public String getTitle() {
        return title;
    }

    public List<HotCityBean> getData() {
        return data;
    }
}
