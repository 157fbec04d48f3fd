/*
 * Holds one product with its nested parts: store, SKU list, crowd data, and two fields of one
 * AdvanceBean type named advance and group. Each part wraps its payload in a data field, so the
 * first SKU's price reads getSkus().getData().get(0).getPrice(). The class does not tie the type
 * code to which parts are filled, so each part may be null whatever the type.
 */
package com.zallero.daming.bean;

import java.util.List;

/**
 * A product with its includes (api/products/{id}?include=skus,store,crowd,advance,group). type:
 * 1 normal, 2 points, 3 flash sale, 4 crowd group-buy, 5 pre-sale, 6 group purchase.
 */
public class ProductsDetailsBean {
    /**
     * A string here, while ProductsBean and LikeProductsBean hold an int id; convert when moving
     * an id between them.
     */
    private String id;
    private String name;
    private String logo;
    private List<String> image;
    private String unit;
    private int weight;
    private int type;
    /**
     * Both prices are strings; a null or empty one makes a numeric parse throw, so check before
     * any arithmetic.
     */
    private String price;
    private String sec_price;
    private int points;
    private int stock;
    private int quota;
    private int sold_count;
    private int view_sold_count;
    /**
     * Kept as a string, unlike the int counts around it; parse it before any comparison or
     * arithmetic.
     */
    private String unpaid_num;
    private String description;
    private StoreBean store;
    private SkusBean skus;
    private CrowdBean crowd;
    private AdvanceBean advance;
    /**
     * group reuses AdvanceBean, the same shape as advance, so one piece of code can read status,
     * down_count and ship_at from either.
     */
    private AdvanceBean group;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public List<String> getImage() {
        return image;
    }

    public String getUnit() {
        return unit;
    }

    public int getWeight() {
        return weight;
    }

    public int getType() {
        return type;
    }

    public String getPrice() {
        return price;
    }

    public String getSec_price() {
        return sec_price;
    }

    public int getPoints() {
        return points;
    }

    public int getStock() {
        return stock;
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

    public String getUnpaid_num() {
        return unpaid_num;
    }

    public String getDescription() {
        return description;
    }

    public StoreBean getStore() {
        return store;
    }

    public SkusBean getSkus() {
        return skus;
    }

    public CrowdBean getCrowd() {
        return crowd;
    }

    public AdvanceBean getAdvance() {
        return advance;
    }

    public AdvanceBean getGroup() {
        return group;
    }

    public static class StoreBean {
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            private String id;
            private String name;
            private String logo;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }
        }
    }

    public static class SkusBean {
        /**
         * Returned as stored; check for null and for an empty list before picking a SKU.
         */
        private List<DataBeanX> data;

        public List<DataBeanX> getData() {
            return data;
        }

        /** A spec of the product with its own price, stock and picture. */
        public static class DataBeanX {
            /**
             * An int, unlike the string product id, matching the int type of sku_id in
             * PlaceOrderGoodsBean.
             */
            private int id;
            private String name;
            private String price;
            /**
             * Each SKU carries its own stock alongside the product-level stock field, and the two
             * are not linked here.
             */
            private int stock;
            private String logo_image;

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

            public String getLogo_image() {
                return logo_image;
            }
        }
    }

    public static class CrowdBean {
        private DataBeanX data;

        public DataBeanX getData() {
            return data;
        }

        public static class DataBeanX {
            private String price;
            /**
             * A raw string; check for null and parse it before comparing with the current time.
             */
            private String end_at;

            public String getPrice() {
                return price;
            }

            public String getEnd_at() {
                return end_at;
            }
        }
    }

    /** A pre-sale or group purchase: status 1 not begun, 2 running, 3 ended; down_count the time left. */
    public static class AdvanceBean {
        private DataBeanXX data;

        public DataBeanXX getData() {
            return data;
        }

        public static class DataBeanXX {
            /**
             * Values outside 1, 2 and 3 are not rejected here, and 0 is the default when absent.
             */
            private int status;
            /**
             * A long, so values beyond the int range fit; this class doesn't fix its unit.
             */
            private long down_count;
            private String ship_at;

            public int getStatus() {
                return status;
            }

            public long getDown_count() {
                return down_count;
            }

            public String getShip_at() {
                return ship_at;
            }
        }
    }
}
