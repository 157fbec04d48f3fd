/*
 * One product found by a search, with the id and name of its store. Price is text, and sales count
 * and ids are ints that read 0 when never assigned.
 */
package com.zallero.daming.bean;

/** A product found by a search, with its store. */
public class SearchBean {
    private int id;
    private String name;
    private String image;
    private String price;
    private int sold_count;
    /**
     * Kept separate from store_name so the caller can use the store by id without a lookup.
     */
    private int store_id;
    private String store_name;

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

    public int getStore_id() {
        return store_id;
    }

    public String getStore_name() {
        return store_name;
    }
}
