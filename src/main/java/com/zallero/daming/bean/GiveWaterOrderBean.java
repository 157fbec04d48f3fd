/*
 * Read-only holder for one service order in a list. It holds the id and amounts, the shipping
 * status as both a code and a name, a closed flag, and the items. Each item's service details lie
 * four levels deep, under items.data[i].serve.data. The first item's name, for example, is
 * getItems().getData().get(0).getServe().getData().getName(). Any level may be null, because
 * nothing in this class assigns the fields.
 */
package com.zallero.daming.bean;

import java.util.List;

/**
 * A water, housekeeping or dry-cleaning order of an order list, with its items' services.
 */
public class GiveWaterOrderBean {

    private int id;
    /**
     * amount is an int while total_amount is text; they are separate fields, and nothing here ties
     * one to the other.
     */
    private int amount;
    private String total_amount;
    private int ship_status;
    private String ship_status_name;
    private boolean closed;
    private ItemsBean items;

    public int getId() {
        return id;
    }

    public int getAmount() {
        return amount;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public int getShip_status() {
        return ship_status;
    }

    public String getShip_status_name() {
        return ship_status_name;
    }

    public boolean isClosed() {
        return closed;
    }

    public ItemsBean getItems() {
        return items;
    }

    public static class ItemsBean {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private ServeBean serve;

            public ServeBean getServe() {
                return serve;
            }

            public static class ServeBean {
                private ServeDataBean data;

                public ServeDataBean getData() {
                    return data;
                }

                public static class ServeDataBean {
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
        }
    }
}
