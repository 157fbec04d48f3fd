/*
 * Holds one store's details, read through getters only: an int id, name, category, logo, service
 * phone and address. Compared with the store list entry, it adds the service phone.
 */
package com.zallero.daming.bean;

public class ShopDetailsBean {

    private int id;
    private String name;
    private String category;
    private String logo;
    private String service_phone;
    private String address;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCategory() {
        return category;
    }

    public String getLogo() {
        return logo;
    }

    public String getService_phone() {
        return service_phone;
    }

    public String getAddress() {
        return address;
    }
}
