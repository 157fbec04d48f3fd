/*
 * One recommended store on the home page: a numeric id, name, address and logo. An id that is
 * never assigned reads 0.
 */
package com.zallero.daming.bean;

/**
 * 首页推荐商家 (api/recommend/stores)
 */
public class RecommendStoreBean {

    private int id;
    private String name;
    private String address;
    private String logo;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getLogo() {
        return logo;
    }
}
