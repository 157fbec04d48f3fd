/*
 * Holds one list entry for a product: id, name, image, label, int type, string price, int points,
 * stock, SKU id and name, two sold counts, and an optional advance wrapper. All fields are read
 * through getters, and unset ones stay null or 0.
 */
package com.zallero.daming.bean;

/** A product in a list (a category's, a store's, a promotion's). type 2 is a points product. */
public class ProductsBean {
    private int id;
    private String name;
    private String image;
    private String label;
    private int type;
    private String price;
    private int points;
    private int stock;
    /**
     * Defaults to 0 when absent, a value that can't be told apart from a real id of 0.
     */
    private int sku_id;
    private String sku_name;
    private int sold_count;
    private int view_sold_count;
    /**
     * Nests status and down_count under data like ProductsDetailsBean.AdvanceBean, but it is a
     * separate type without ship_at, so one can't be passed where the other is expected.
     */
    private AdvanceBean advance;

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

    public int getType() {
        return type;
    }

    public String getPrice() {
        return price;
    }

    public int getPoints() {
        return points;
    }

    public int getStock() {
        return stock;
    }

    public int getSku_id() {
        return sku_id;
    }

    public String getSku_name() {
        return sku_name;
    }

    public int getSold_count() {
        return sold_count;
    }

    public int getView_sold_count() {
        return view_sold_count;
    }

    public AdvanceBean getAdvance() {
        return advance;
    }

    public static class AdvanceBean {
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            private int status;
            /**
             * A long, so values beyond the int range fit; this class doesn't fix its unit.
             */
            private long down_count;

            public int getStatus() {
                return status;
            }

            public long getDown_count() {
                return down_count;
            }
        }
    }
}
