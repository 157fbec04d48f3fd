/*
 * One flash-sale product in a time slot. It carries both the normal price and the sale price as
 * text, along with the stock and sold counts. Ints read 0 when never assigned.
 */
package com.zallero.daming.bean;

/** A flash-sale product of a time slot. */
public class SeckillProductListBean {
    private int id;
    private int seckill_id;
    private int type;
    private String name;
    private String logo_image;
    private String price;
    /**
     * The sale price, kept beside the normal price. Both are strings, so showing a discount means
     * parsing them first.
     */
    private String sec_price;
    /**
     * Stock and sold_count are plain ints with no bounds. Nothing in this class keeps sold_count
     * at or below stock.
     */
    private int stock;
    private int sold_count;

    public int getId() {
        return id;
    }

    public int getSeckill_id() {
        return seckill_id;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getLogo_image() {
        return logo_image;
    }

    public String getPrice() {
        return price;
    }

    public String getSec_price() {
        return sec_price;
    }

    public int getStock() {
        return stock;
    }

    public int getSold_count() {
        return sold_count;
    }
}
