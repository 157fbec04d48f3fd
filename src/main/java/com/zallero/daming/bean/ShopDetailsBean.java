package com.zallero.daming.bean;

public class ShopDetailsBean {

    private String name;
    private String logo;
    private String service_phone;
    private String address;

    public String getName() {
        return name;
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
