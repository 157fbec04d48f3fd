/*
 * Holds one product's display data: an int id, name, image, label, price and SKU name as strings,
 * and stock plus two sold counts as ints. Only getters exist, so this class offers no way to
 * change a value, and any field left unset stays null or 0.
 */
package com.zallero.daming.bean;

/** A guess-you-like product. */
public class LikeProductsBean {
    private int id;
    private String name;
    private String image;
    private String label;
    private String price;
    private String sku_name;
    private int stock;
    private int sold_count;
    private int view_sold_count;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getLabel() {
        return label;
    }

    public String getPrice() {
        return price;
    }

    public String getSku_name() {
        return sku_name;
    }

    public int getStock() {
        return stock;
    }

    public int getSold_count() {
        return sold_count;
    }

    public int getView_sold_count() {
        return view_sold_count;
    }
}
