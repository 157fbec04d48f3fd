/*
 * One service of a service store with its images, description, time slots and specs. The store's
 * name and logo are nested under store.data. Each spec adds a min_num field beside its own price
 * and stock.
 */
package com.zallero.daming.bean;

import java.util.List;

/**
 * A service store's service with its specs, time slots and store.
 */
public class ServiceDetailsBean {

    private int id;
    private String name;
    private String price;
    private List<String> image;
    private int sold_count;
    private String description;
    /**
     * Each bookable time slot is one string. The list may be null.
     */
    private List<String> serve_time;
    /**
     * Specs are reached through getSkus().getData(), and each level can be null.
     */
    private SkusBean skus;
    /**
     * The store is wrapped under data like the specs. getStore().getData().getName() needs both
     * levels to be non-null.
     */
    private StoreBean store;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public List<String> getImage() {
        return image;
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

    public StoreBean getStore() {
        return store;
    }

    public static class SkusBean {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private int id;
            private String name;
            private String price;
            private int stock;
            private String logo;
            /**
             * An int that reads 0 when never assigned. Nothing in this class checks it against
             * stock.
             */
            private int min_num;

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

            public int getMin_num() {
                return min_num;
            }
        }
    }

    /**
     * Only the store's name and logo are kept.
     */
    public static class StoreBean {
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            private String name;
            private String logo;

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }
        }
    }
}
