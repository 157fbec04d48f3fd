/*
 * One water, housekeeping or dry-cleaning order. It holds the number, total, shipping status name,
 * the booked date and time as separate strings, creation and receipt times, and a closed flag. The
 * contact address is nested, and items sit in a list under items.data, each with an amount and its
 * service under serve.data.
 */
package com.zallero.daming.bean;

import java.util.List;

/**
 * One water, housekeeping or dry-cleaning order with its address and items.
 */
public class ServiceOrderDetailsBean {
    private String no;
    /**
     * The total is text. The caller parses it before doing any arithmetic.
     */
    private String total_amount;
    /**
     * The status arrives already as a display name, so no mapping from a code is done here.
     */
    private String ship_status_name;
    /**
     * The booked date and time are separate strings. Showing one slot means joining them.
     */
    private String date;
    private String time;
    private String created_at;
    private String receive_at;
    /**
     * A plain boolean that reads false when never assigned.
     */
    private boolean closed;
    /**
     * Null when the order has no address, so check it before reading its contact fields.
     */
    private AddressBean address;
    private ItemsBean items;

    public String getNo() {
        return no;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public String getShip_status_name() {
        return ship_status_name;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getReceive_at() {
        return receive_at;
    }

    public boolean isClosed() {
        return closed;
    }

    public AddressBean getAddress() {
        return address;
    }

    public ItemsBean getItems() {
        return items;
    }

    public static class AddressBean {
        private String contact_name;
        private String contact_phone;
        private String full_address;

        public String getContact_name() {
            return contact_name;
        }

        public String getContact_phone() {
            return contact_phone;
        }

        public String getFull_address() {
            return full_address;
        }
    }

    /**
     * The items sit in a list under data, and either level may be null.
     */
    public static class ItemsBean {
        private List<DataBeanX> data;

        public List<DataBeanX> getData() {
            return data;
        }

        /**
         * Unlike the order list's items, these carry no chosen spec, only an amount and the
         * service.
         */
        public static class DataBeanX {
            private int amount;
            private ServeBean serve;

            public int getAmount() {
                return amount;
            }

            public ServeBean getServe() {
                return serve;
            }

            /**
             * The service's name, logo and price, wrapped under data.
             */
            public static class ServeBean {
                private DataBean data;

                public DataBean getData() {
                    return data;
                }

                public static class DataBean {
                    private String name;
                    private String logo;
                    private String price;

                    public String getName() {
                        return name;
                    }

                    public String getLogo() {
                        return logo;
                    }

                    public String getPrice() {
                        return price;
                    }
                }
            }
        }
    }
}
