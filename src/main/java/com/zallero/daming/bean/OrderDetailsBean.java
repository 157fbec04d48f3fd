/*
 * Describes one order: its id and number, a status name, money fields, payment method, points,
 * flags, timestamps, and nested parts for shipping, address and items. Items, and each item's
 * product and SKU, wrap their payload in a data field, so a product name reads
 * getItems().getData().get(i).getProduct().getData().getName(). Only selectList on an item has a
 * setter; every other field is read through getters alone. Any nested level is null when it was
 * not filled.
 */
package com.zallero.daming.bean;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * One shop order with its amounts, times, delivery address, shipping and items. Amounts are
 * strings as the server sends them.
 */
public class OrderDetailsBean {
    /**
     * id is an int while no is a string; code passing the order on must use whichever of the two
     * the receiver expects.
     */
    private int id;
    private String no;
    private String ship_status_name;
    /**
     * Arithmetic on these money fields needs parsing first; a null value makes new BigDecimal
     * throw NullPointerException and an empty one NumberFormatException.
     */
    private String product_amount;
    private String freight_amount;
    private String coupon_amount;
    private String member_discount_amount;
    private String total_amount;
    private String pay_amount;
    private String payment_method;
    /**
     * points and can_points default to 0 and false when absent, values that can't be told apart
     * from a real zero or false.
     */
    private int points;
    private boolean can_points;
    private boolean closed;
    /**
     * The time fields are raw strings with no parsing here; each is null when absent, so check
     * before formatting or comparing.
     */
    private String created_at;
    private String paid_at;
    private String ship_at;
    private String receive_at;
    private String delivery_time;
    /**
     * ship_data, address and items are separate objects, and each is null when not filled,
     * independent of the others.
     */
    private ShipDataBean ship_data;
    private AddressBean address;
    private ItemsBean items;

    public int getId() {
        return id;
    }

    public String getNo() {
        return no;
    }

    public String getShip_status_name() {
        return ship_status_name;
    }

    public String getProduct_amount() {
        return product_amount;
    }

    public String getFreight_amount() {
        return freight_amount;
    }

    public String getCoupon_amount() {
        return coupon_amount;
    }

    public String getMember_discount_amount() {
        return member_discount_amount;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public String getPay_amount() {
        return pay_amount;
    }

    public String getPayment_method() {
        return payment_method;
    }

    public int getPoints() {
        return points;
    }

    public boolean isCan_points() {
        return can_points;
    }

    public boolean isClosed() {
        return closed;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getPaid_at() {
        return paid_at;
    }

    public String getShip_at() {
        return ship_at;
    }

    public String getReceive_at() {
        return receive_at;
    }

    public String getDelivery_time() {
        return delivery_time;
    }

    public ShipDataBean getShip_data() {
        return ship_data;
    }

    public AddressBean getAddress() {
        return address;
    }

    public ItemsBean getItems() {
        return items;
    }

    public static class ShipDataBean {
        private String name;
        private String number;

        public String getName() {
            return name;
        }

        public String getNumber() {
            return number;
        }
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

    public static class ItemsBean {
        /**
         * The item list is returned as stored: null when absent, so check before iterating.
         */
        private List<DataBeanX> data;

        public List<DataBeanX> getData() {
            return data;
        }

        /** One order item; selectList holds the pictures picked for its review on this device. */
        public static class DataBeanX {
            private int id;
            /**
             * amount is a whole count while price is a string, so a line total needs price parsed,
             * then multiplied: price "9.90" with amount 3 gives 29.70.
             */
            private int amount;
            private String price;
            private ProductBean product;
            private ProductSkuBean product_sku;
            /**
             * Nothing in this class fills it from order data; it stays null until setSelectList is
             * called.
             */
            private List<LocalMedia> selectList;

            public int getId() {
                return id;
            }

            public int getAmount() {
                return amount;
            }

            public String getPrice() {
                return price;
            }

            public ProductBean getProduct() {
                return product;
            }

            public ProductSkuBean getProduct_sku() {
                return product_sku;
            }

            public List<LocalMedia> getSelectList() {
                return selectList;
            }

            /**
             * Stores the given list reference as it is, so later changes to that list show through
             * getSelectList; passing null puts the field back to null.
             */
            public void setSelectList(List<LocalMedia> selectList) {
                this.selectList = selectList;
            }

            /**
             * Product and SKU each wrap their fields in a data object, so reaching a name takes
             * two getter calls, either of which may return null.
             */
            public static class ProductBean {
                private DataBean data;

                public DataBean getData() {
                    return data;
                }

                public static class DataBean {
                    private String name;
                    private String logo;
                    private String logo_image;

                    public String getName() {
                        return name;
                    }

                    public String getLogo() {
                        return logo;
                    }

                    public String getLogo_image() {
                        return logo_image;
                    }
                }
            }

            public static class ProductSkuBean {
                private DataBeanXX data;

                public DataBeanXX getData() {
                    return data;
                }

                public static class DataBeanXX {
                    private String name;

                    public String getName() {
                        return name;
                    }
                }
            }
        }
    }
}
