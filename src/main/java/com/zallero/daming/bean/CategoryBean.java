package com.zallero.daming.bean;

/** A goods category (of a store, or of the points mall). */
public class CategoryBean {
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
