/*
 * Holds one service order as the order query returns it. Number, amount and times are text.
 * Contact details are nested under address, and staff sit in a list wrapped under
 * staff_items.data.
 */
package com.zallero.daming.bean;

import java.util.List;

/**
 * One service order as the service order query returns it, with its address and staff.
 */
public class QueryServiceOrderDetailsBean {
    private String no;
    /**
     * The amount is text. The caller formats or parses it; no numeric conversion happens here.
     */
    private String pay_amount;
    private String created_at;
    /**
     * The service time is a single string here. The booking beans hold a list of time slots
     * instead.
     */
    private String serve_time;
    private String completed_at;
    /**
     * Null when the order has no address, so check it before reading its contact fields.
     */
    private AddressBean address;
    /**
     * The staff list is one level deeper than the wrapper. Reaching a phone means
     * getStaff_items().getData().get(i).getStaff_phone(), and either getStaff_items() or getData()
     * may return null.
     */
    private StaffItemsBean staff_items;

    public String getNo() {
        return no;
    }

    public String getPay_amount() {
        return pay_amount;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getServe_time() {
        return serve_time;
    }

    public String getCompleted_at() {
        return completed_at;
    }

    public AddressBean getAddress() {
        return address;
    }

    public StaffItemsBean getStaff_items() {
        return staff_items;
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

    public static class StaffItemsBean {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * One staff member. The name and phone are both strings with no formatting applied.
         */
        public static class DataBean {
            private String staff;
            private String staff_phone;

            public String getStaff() {
                return staff;
            }

            public String getStaff_phone() {
                return staff_phone;
            }
        }
    }
}
