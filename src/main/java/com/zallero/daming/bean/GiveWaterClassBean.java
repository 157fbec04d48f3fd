package com.zallero.daming.bean;

/**
 * A category of water, dry-cleaning or housekeeping items, with its banner image.
 */
public class GiveWaterClassBean {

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
