/*
 * One service order in the order list. It holds the paid amount and time, three boolean flags, the
 * store's name under store.data, and the items under items.data. Each item carries an amount, its
 * service and the chosen spec, each again wrapped under data. Booleans read false and objects null
 * when never assigned.
 */
package com.zallero.daming.bean;

import java.util.List;

/**
 * One service order in the service order list, with its store and items.
 */
public class ServiceListBean {
    private int id;
    private String pay_amount;
    /**
     * Payment time as text. It is null when nothing has filled it.
     */
    private String paid_at;
    /**
     * Three independent flags. Nothing here makes them exclusive, so working out a single status
     * means checking them in a chosen order.
     */
    private boolean closed;
    private boolean dispatched;
    private boolean completed;
    /**
     * The store is wrapped under data. getStore().getData().getName() needs both levels to be
     * non-null.
     */
    private StoreBean store;
    private ItemsBean items;

    public int getId() {
        return id;
    }

    public String getPay_amount() {
        return pay_amount;
    }

    public String getPaid_at() {
        return paid_at;
    }

    public boolean isClosed() {
        return closed;
    }

    public boolean isDispatched() {
        return dispatched;
    }

    public boolean isCompleted() {
        return completed;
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

    /**
     * The order's items sit in a list under data.
     */
    public static class ItemsBean {
        private List<DataBeanX> data;

        public List<DataBeanX> getData() {
            return data;
        }

        public static class DataBeanX {
            /**
             * An int count that reads 0 when never assigned.
             */
            private int amount;
            private ServeBean serve;
            /**
             * The chosen spec is separate from the service. Its name is reached through
             * getServe_sku().getData().getName().
             */
            private ServeSkuBean serve_sku;

            public int getAmount() {
                return amount;
            }

            public ServeBean getServe() {
                return serve;
            }

            public ServeSkuBean getServe_sku() {
                return serve_sku;
            }

            /**
             * The service's name, price and logo, wrapped under data.
             */
            public static class ServeBean {
                private DataBean data;

                public DataBean getData() {
                    return data;
                }

                public static class DataBean {
                    private String name;
                    private String price;
                    private String logo;

                    public String getName() {
                        return name;
                    }

                    public String getPrice() {
                        return price;
                    }

                    public String getLogo() {
                        return logo;
                    }
                }
            }

            /**
             * Only the spec's name is kept here.
             */
            public static class ServeSkuBean {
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
        }
    }
}
