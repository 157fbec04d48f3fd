/*
 * Read-only holder for a gift pack and its coupons, nested as coupon.data. Each DataBean gives a
 * coupon's name, min_amount and value as text. Callers reach the list through
 * getCoupon().getData() and check each level for null.
 */
package com.zallero.daming.bean;

import java.util.List;

/** A coupon gift pack with its coupons (include=coupon). */
public class CouponGiftPackageBean {
    private CouponBean coupon;

    public CouponBean getCoupon() {
        return coupon;
    }

    public static class CouponBean {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String name;
            private String min_amount;
            private String value;

            public String getName() {
                return name;
            }

            public String getMin_amount() {
                return min_amount;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
