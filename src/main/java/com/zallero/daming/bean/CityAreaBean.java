/*
 * Pairs two lists, areas of CityBean and hot of HotCityBean, stored and returned by reference, so
 * a change to a returned list shows in the bean.
 */
package com.zallero.daming.bean;

import java.util.List;

public class CityAreaBean {

    private List<CityBean> areas;
    private List<HotCityBean> hot;

    public List<HotCityBean> getHot() {
        return hot;
    }

    public void setHot(List<HotCityBean> hot) {
        this.hot = hot;
    }

    public List<CityBean> getAreas() {
        return areas;
    }

    public void setAreas(List<CityBean> areas) {
        this.areas = areas;
    }
}
