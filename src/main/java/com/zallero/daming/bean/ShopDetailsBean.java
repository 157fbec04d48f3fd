package com.zallero.daming.bean;

public class ShopDetailsBean {

    private String name;

    public String getName() {
        return name;
    }
}
