package com.zallero.daming.bean;

/**
 * A store of a store list: its name, category name, address and logo.
 */
public class ServicePageTypeOneBean {

    private int id;
    private String name;
    private String category;
    private String address;
    private String logo;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCategory() {
        return category;
    }

    public String getAddress() {
        return address;
    }

    public String getLogo() {
        return logo;
    }
}
