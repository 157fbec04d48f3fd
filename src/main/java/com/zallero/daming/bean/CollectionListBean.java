/*
 * Read-only holder for one favourite, which can be a product or a store sharing this one class. id
 * and name apply to both kinds. Product entries use image, price and sold_count, and store entries
 * use logo, category and address. The fields a kind does not use stay null or 0.
 */
package com.zallero.daming.bean;

/** A favourite: a product (name, image, price, sold_count) or a store (name, logo, category, address). */
public class CollectionListBean {
    private int id;
    private String name;
    private String image;
    private String price;
    private int sold_count;
    private String logo;
    private String category;
    private String address;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public int getSold_count() {
        return sold_count;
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
