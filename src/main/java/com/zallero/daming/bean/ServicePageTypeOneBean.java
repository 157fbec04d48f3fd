/*
 * Holds one store entry from the store list: an int id plus name, logo, category and address
 * strings. Each is read through a getter, and there are no setters.
 */
package com.zallero.daming.bean;

/** A store in a list of stores (api/stores). */
public class ServicePageTypeOneBean {
    private int id;
    private String name;
    private String logo;
    private String category;
    private String address;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getCategory() {
        return category;
    }

    public String getAddress() {
        return address;
    }
}
