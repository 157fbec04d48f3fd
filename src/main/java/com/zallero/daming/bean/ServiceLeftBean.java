package com.zallero.daming.bean;

/**
 * A service category of a service store.
 */
public class ServiceLeftBean {

    private int id;
    private String name;
    private String image;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
