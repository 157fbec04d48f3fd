/*
 * Carries one service offered in a store's category, read through getters only. The price stays a
 * string as received, while the id and sold_count are ints.
 */
package com.zallero.daming.bean;

/**
 * A service of a service store's category.
 */
public class ServiceRightBean {

    private int id;
    private String name;
    private String price;
    private String logo;
    private int sold_count;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getLogo() {
        return logo;
    }

    public int getSold_count() {
        return sold_count;
    }
}
