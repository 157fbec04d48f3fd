/*
 * Groups three lists (homeFunc, homeSlider and homeGrid), each typed to its own element bean. The
 * setters keep the given list reference, so a caller that later changes that list also changes
 * what the getters return.
 */
package com.zallero.daming.bean;

import java.util.List;

public class MainHomeBean {

    private List<HomeFuncBean> homeFunc;
    private List<HomeSliderBean> homeSlider;
    private List<GridComBean> homeGrid;

    public List<HomeFuncBean> getHomeFunc() {
        return homeFunc;
    }

    public void setHomeFunc(List<HomeFuncBean> homeFunc) {
        this.homeFunc = homeFunc;
    }

    public List<HomeSliderBean> getHomeSlider() {
        return homeSlider;
    }

    public void setHomeSlider(List<HomeSliderBean> homeSlider) {
        this.homeSlider = homeSlider;
    }

    public List<GridComBean> getHomeGrid() {
        return homeGrid;
    }

    public void setHomeGrid(List<GridComBean> homeGrid) {
        this.homeGrid = homeGrid;
    }
}
