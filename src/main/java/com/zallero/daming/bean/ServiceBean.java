/*
 * One water, dry-cleaning or housekeeping item. It carries the item's own price, stock and logo, a
 * list of bookable time slots, and a wrapped list of specs. Each spec has its own id, price, stock
 * and logo. Ints read 0 and objects null when never assigned.
 */
package com.zallero.daming.bean;

import java.util.List;

/**
 * A water, dry-cleaning or housekeeping item with its specs, bookable days' time slots and
 * description.
 */
public class ServiceBean {

    private int id;
    private String name;
    private String price;
    private String logo;
    private List<String> image;
    /**
     * The item-level stock. Each spec carries its own stock as well, and this class does not check
     * that they agree.
     */
    private int stock;
    private String unit;
    private int sold_count;
    private String description;
    /**
     * Each time slot is one string. The list may be null rather than empty.
     */
    private List<String> serve_time;
    /**
     * Specs are wrapped one level down, so reading them goes getSkus().getData(). Either call may
     * return null.
     */
    private SkusBean skus;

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

    public List<String> getImage() {
        return image;
    }

    public int getStock() {
        return stock;
    }

    public String getUnit() {
        return unit;
    }

    public int getSold_count() {
        return sold_count;
    }

    public String getDescription() {
        return description;
    }

    public List<String> getServe_time() {
        return serve_time;
    }

    public SkusBean getSkus() {
        return skus;
    }

    public static class SkusBean {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * One spec of the item. Its price and logo are separate from the item's, so the chosen
         * spec's values are the ones to show for that choice.
         */
        public static class DataBean {
            private int id;
            private String name;
            private String price;
            private int stock;
            private String logo;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public int getStock() {
                return stock;
            }

            public String getLogo() {
                return logo;
            }
        }
    }
}
