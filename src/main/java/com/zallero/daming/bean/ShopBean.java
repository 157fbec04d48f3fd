/*
 * Models the shop home response as one object that holds its own status code beside the sections,
 * instead of sitting inside a wrapper. Each section is a list of small read-only product or coupon
 * types, except the flash sale, which is a single slot object holding its start hour and its
 * product list. Prices, coupon values and rebates stay strings as received, ids, counts, stock and
 * points are ints, and the group-purchase end time is a long. No type here has setters, so the
 * parsed values are only read.
 */
package com.zallero.daming.bean;

import java.util.List;

/**
 * The shop home (api/home), answered bare: the promotion sections (points, pre-sale, group
 * purchase, the current flash-sale slot, crowd group-buy), the coupons to claim and the mall's
 * own details.
 */
public class ShopBean {
    /**
     * The status sits in the body itself because no wrapper carries it, so it must be checked here
     * before the sections are trusted.
     */
    private int status_code;
    /**
     * Every getter returns its field as it is, so a section the parsed data leaves out stays null
     * rather than becoming an empty list.
     */
    private List<PointsBean> points;
    private List<AdvanceBean> advance;
    private List<GroupBean> group;
    /**
     * This is one object, not a list: only the slot now running, with its own products.
     */
    private SeckillBean seckill;
    private List<CrowdBean> crowd;
    private List<CouponBean> coupon;
    /**
     * Holds the mall's own name, phone, address and logo, as opposed to the per-product data in
     * the lists above.
     */
    private MallInfoBean mall_info;

    public int getStatus_code() {
        return status_code;
    }

    public List<PointsBean> getPoints() {
        return points;
    }

    public List<AdvanceBean> getAdvance() {
        return advance;
    }

    public List<GroupBean> getGroup() {
        return group;
    }

    public SeckillBean getSeckill() {
        return seckill;
    }

    public List<CrowdBean> getCrowd() {
        return crowd;
    }

    public List<CouponBean> getCoupon() {
        return coupon;
    }

    public MallInfoBean getMall_info() {
        return mall_info;
    }

    /** A points product: its points, and its price shown struck through. */
    public static class PointsBean {
        private int id;
        private String name;
        private String logo;
        /**
         * The price is kept as a string, like every money value in this file, so any arithmetic
         * must parse it first.
         */
        private String price;
        private int points;
        private int view_sold_count;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public String getPrice() {
            return price;
        }

        public int getPoints() {
            return points;
        }

        public int getView_sold_count() {
            return view_sold_count;
        }
    }

    /**
     * A pre-sale entry carries only id, name, logo and price, with no original price or end time.
     */
    public static class AdvanceBean {
        private int id;
        private String name;
        private String logo;
        private String price;

        public int getId() {
            return id;
        }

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

    public static class GroupBean {
        private int id;
        private String name;
        private String logo;
        private String price;
        /**
         * Group purchase is the one list section that carries an original price beside its price.
         */
        private String original_price;
        /**
         * The end time is the only long in this file. Its unit is not set by this class.
         */
        private long end_time;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public String getPrice() {
            return price;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public long getEnd_time() {
            return end_time;
        }
    }

    /** The flash-sale slot now running: time.id is the hour it starts. */
    public static class SeckillBean {
        private TimeBean time;
        private List<ProductsBean> products;

        public TimeBean getTime() {
            return time;
        }

        public List<ProductsBean> getProducts() {
            return products;
        }

        public static class TimeBean {
            /**
             * Per the class comment, a slot that begins at 10:00 has id 10.
             */
            private int id;

            public int getId() {
                return id;
            }
        }

        public static class ProductsBean {
            private int id;
            /**
             * This is kept separate from the product's own id, so the two must not be swapped when
             * building a request.
             */
            private int seckill_id;
            private String name;
            private String logo;
            private String unit;
            private String price;
            /**
             * Both prices are strings, so comparing price with sec_price needs them parsed first.
             */
            private String sec_price;
            /**
             * Stock and the two sold counts are ints, unlike the string prices.
             */
            private int stock;
            private int sold_count;
            private int view_sold_count;

            public int getId() {
                return id;
            }

            public int getSeckill_id() {
                return seckill_id;
            }

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }

            public String getUnit() {
                return unit;
            }

            public String getPrice() {
                return price;
            }

            public String getSec_price() {
                return sec_price;
            }

            public int getStock() {
                return stock;
            }

            public int getSold_count() {
                return sold_count;
            }

            public int getView_sold_count() {
                return view_sold_count;
            }
        }
    }

    /**
     * The fields match AdvanceBean exactly, but this is its own type, so changing one section's
     * shape does not touch the other.
     */
    public static class CrowdBean {
        private int id;
        private String name;
        private String logo;
        private String price;

        public int getId() {
            return id;
        }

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

    /** A coupon to claim. type "折扣券" takes rebate (on a scale of ten), other types take value off. */
    public static class CouponBean {
        private int id;
        private String name;
        private String type;
        /**
         * Example per the class comment: a non-discount coupon with value "10" takes 10 off.
         */
        private String value;
        /**
         * Example per the class comment: for type "折扣券", a rebate of "8.5" on the scale of ten
         * means paying 85% of the price.
         */
        private String rebate;
        /**
         * This stays a string like value and rebate, so comparing it with an order total needs
         * parsing.
         */
        private String min_amount;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getValue() {
            return value;
        }

        public String getRebate() {
            return rebate;
        }

        public String getMin_amount() {
            return min_amount;
        }
    }

    public static class MallInfoBean {
        private String mall_name;
        private String contact_phone;
        private String mall_address;
        private String mall_logo;

        public String getMall_name() {
            return mall_name;
        }

        public String getContact_phone() {
            return contact_phone;
        }

        public String getMall_address() {
            return mall_address;
        }

        public String getMall_logo() {
            return mall_logo;
        }
    }
}
