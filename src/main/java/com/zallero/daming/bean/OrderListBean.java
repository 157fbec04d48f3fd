/*
 * Describes one order in a list: id and number, item count, total and freight as strings, paid
 * time, closed and reviewed flags, shipping and refund status each as a code plus a display name,
 * the store, and the items. store and items wrap their payload in a data field, so the store name
 * reads getStore().getData().getName(). All fields are read through getters alone.
 */
package com.zallero.daming.bean;

import java.util.List;

public class OrderListBean {

    private int id;
    private String no;
    /**
     * The order-level count, separate from each item's own amount below.
     */
    private int amount;
    private String total_amount;
    private String freight_amount;
    private String paid_at;
    private boolean closed;
    private boolean reviewed;
    /**
     * Shipping state is held twice, as an int code and as display text; nothing here keeps the two
     * consistent, and the code defaults to 0 when absent.
     */
    private int ship_status;
    private String ship_status_name;
    /**
     * The same code-plus-name pair for refunds, with the same default of 0 for a missing code.
     */
    private int refund_status;
    private String refund_status_name;
    private StoreBean store;
    private ItemsBean items;

    public int getId() {
        return id;
    }

    public String getNo() {
        return no;
    }

    public int getAmount() {
        return amount;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public String getFreight_amount() {
        return freight_amount;
    }

    public String getPaid_at() {
        return paid_at;
    }

    public boolean isClosed() {
        return closed;
    }

    public boolean isReviewed() {
        return reviewed;
    }

    public int getShip_status() {
        return ship_status;
    }

    public String getShip_status_name() {
        return ship_status_name;
    }

    public int getRefund_status() {
        return refund_status;
    }

    public String getRefund_status_name() {
        return refund_status_name;
    }

    public StoreBean getStore() {
        return store;
    }

    public ItemsBean getItems() {
        return items;
    }

    public static class StoreBean {
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }

    public static class ItemsBean {
        /**
         * Returned as stored, so null when absent; check before iterating.
         */
        private List<DataBeanX> data;

        public List<DataBeanX> getData() {
            return data;
        }

        public static class DataBeanX {
            /**
             * A per-item count with a string price; a missing price is null and must be checked
             * before parsing.
             */
            private int amount;
            private String price;
            private ProductBean product;

            public int getAmount() {
                return amount;
            }

            public String getPrice() {
                return price;
            }

            public ProductBean getProduct() {
                return product;
            }

            public static class ProductBean {
                private DataBean data;

                public DataBean getData() {
                    return data;
                }

                public static class DataBean {
                    private String name;
                    private String logo;
                    /**
                     * An int code defaulting to 0 when absent.
                     */
                    private int type;

                    public String getName() {
                        return name;
                    }

                    public String getLogo() {
                        return logo;
                    }

                    public int getType() {
                        return type;
                    }
                }
            }
        }
    }
}
