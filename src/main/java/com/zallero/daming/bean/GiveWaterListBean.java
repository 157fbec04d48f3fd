/*
 * Read-only holder for one listed item: id, name, price text, logo, and two separate sale counts,
 * sold_count and view_sold_count.
 */
package com.zallero.daming.bean;

/**
 * One water, dry-cleaning or housekeeping item of a category list.
 */
public class GiveWaterListBean {

    private int id;
    private String name;
    private String price;
    private String logo;
    private int sold_count;
    /**
     * Kept apart from sold_count; nothing in this class relates the two counts.
     */
    private int view_sold_count;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getLogo() {
        return logo;
    }

    public int getSold_count() {
        return sold_count;
    }

    public int getView_sold_count() {
        return view_sold_count;
    }
}
