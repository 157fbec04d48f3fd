/*
 * Models the cart as one store with its list of entries, each tying an amount to a product and an
 * optional SKU. Unlike the other beans, three members are writable: the store's select_shop, each
 * product's select and each entry's amount. This lets screens change selection and quantity on the
 * parsed objects directly. Ids are strings at store and product level but ints at entry level.
 */
package com.zallero.daming.bean;

import java.util.List;

/**
 * One store of the cart with its entries. The select flags are kept on the client only, so they
 * start false on every load.
 */
public class ShopCartBean {

    /**
     * One store per object, so a cart with several stores arrives as several ShopCartBean
     * instances.
     */
    private StoreBeanX store;

    public StoreBeanX getStore() {
        return store;
    }

    public static class StoreBeanX {
        /**
         * The store id is a string, unlike the int id of each entry beneath it.
         */
        private String id;
        private String name;
        private boolean select_shop;
        /**
         * The getter returns the field as is, so a store with no entries in the parsed data leaves
         * this null.
         */
        private List<DataBean> data;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isSelect_shop() {
            return select_shop;
        }

        /**
         * This only flips the client-side flag. Nothing here propagates it to the store's entries,
         * so keeping store and product selection in step is up to the caller.
         */
        public void setSelect_shop(boolean select_shop) {
            this.select_shop = select_shop;
        }

        public List<DataBean> getData() {
            return data;
        }

        /** One cart entry: its id, the amount, the product and the chosen SKU (null for none). */
        public static class DataBean {
            private int id;
            /**
             * This is the quantity of this entry, the one numeric field here with a setter.
             */
            private int amount;
            /**
             * The SKU id is an int kept beside product_sku, so an entry can carry an id even when
             * the SKU object is null.
             */
            private int product_sku_id;
            private ProductBean product;
            private ProductSkuBean product_sku;

            public int getId() {
                return id;
            }

            public int getAmount() {
                return amount;
            }

            /**
             * No bounds check is made, so zero or negative values are stored as given.
             */
            public void setAmount(int amount) {
                this.amount = amount;
            }

            public int getProduct_sku_id() {
                return product_sku_id;
            }

            public ProductBean getProduct() {
                return product;
            }

            public ProductSkuBean getProduct_sku() {
                return product_sku;
            }

            public static class ProductBean {
                /**
                 * The product id is a string, while the cart entry's own id is an int.
                 */
                private String id;
                private String name;
                private String logo;
                private String logo_image;
                private String price;
                private String unit;
                /**
                 * Weight, stock, type, points, quota and both sold counts are ints. No value
                 * ranges are checked here.
                 */
                private int weight;
                private int stock;
                private int type;
                private int points;
                private int quota;
                private int sold_count;
                private int view_sold_count;
                private boolean on_sale;
                /**
                 * This is a client-only selection flag per product, separate from the store's
                 * select_shop.
                 */
                private boolean select;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getLogo() {
                    return logo;
                }

                public String getLogo_image() {
                    return logo_image;
                }

                public String getPrice() {
                    return price;
                }

                public String getUnit() {
                    return unit;
                }

                public int getWeight() {
                    return weight;
                }

                public int getStock() {
                    return stock;
                }

                public int getType() {
                    return type;
                }

                public int getPoints() {
                    return points;
                }

                public int getQuota() {
                    return quota;
                }

                public int getSold_count() {
                    return sold_count;
                }

                public int getView_sold_count() {
                    return view_sold_count;
                }

                public boolean isOn_sale() {
                    return on_sale;
                }

                public boolean isSelect() {
                    return select;
                }

                /**
                 * Like setSelect_shop, this only sets the flag and does not update the store flag.
                 */
                public void setSelect(boolean select) {
                    this.select = select;
                }
            }

            public static class ProductSkuBean {
                /**
                 * A SKU carries its own price and stock, separate from those on ProductBean.
                 */
                private String name;
                private String price;
                private int stock;

                public String getName() {
                    return name;
                }

                public String getPrice() {
                    return price;
                }

                public int getStock() {
                    return stock;
                }
            }
        }
    }
}
