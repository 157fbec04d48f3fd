/*
 * Holds one service order: ids and text values, three int amounts, timestamps and flags typed
 * Object, and a nested AddressBean for the contact address. Accessors follow the snake_case field
 * names, such as getServe_time. Nothing links one field to another, so setting completed does not
 * fill completed_at. Callers reading the Object fields must check for null and test the runtime
 * type before casting.
 */
package com.zallero.daming.bean;

public class ServiceOrderBean {

    private int id;
    private String remark;
    /**
     * closed, closed_at, paid_at, completed, completed_at, dispatched and dispatched_at are typed
     * Object, so any value fits. Reading one as, say, a String needs an instanceof check, since a
     * cast to the wrong type throws ClassCastException.
     */
    private Object closed_at;
    private Object closed;
    private String pay_method;
    private String no;
    private Object paid_at;
    private String created_at;
    private Object completed;
    private Object completed_at;
    private Object dispatched_at;
    /**
     * address is null until setAddress is called, so getAddress().getFull_address() throws
     * NullPointerException on an order without one.
     */
    private AddressBean address;
    private Object dispatched;
    /**
     * amount, total_amount and pay_amount are ints that read 0 until set. Summing large values
     * wraps silently (Integer.MAX_VALUE + 1 gives Integer.MIN_VALUE), so Math.addExact is needed
     * where overflow must be caught.
     */
    private int amount;
    /**
     * serve_time and created_at are text, while the other time values are Object, so the two
     * groups need different handling before any comparison.
     */
    private String serve_time;
    private int total_amount;
    private int pay_amount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getServe_time() {
        return serve_time;
    }

    public void setServe_time(String serve_time) {
        this.serve_time = serve_time;
    }

    public Object getPaid_at() {
        return paid_at;
    }

    public void setPaid_at(Object paid_at) {
        this.paid_at = paid_at;
    }

    public int getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(int total_amount) {
        this.total_amount = total_amount;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public Object getClosed() {
        return closed;
    }

    public void setClosed(Object closed) {
        this.closed = closed;
    }


    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public int getPay_amount() {
        return pay_amount;
    }

    public void setPay_amount(int pay_amount) {
        this.pay_amount = pay_amount;
    }

    public Object getCompleted() {
        return completed;
    }

    public void setCompleted(Object completed) {
        this.completed = completed;
    }


    public Object getDispatched_at() {
        return dispatched_at;
    }

    public void setDispatched_at(Object dispatched_at) {
        this.dispatched_at = dispatched_at;
    }


    public AddressBean getAddress() {
        return address;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }


    public Object getClosed_at() {
        return closed_at;
    }

    public void setClosed_at(Object closed_at) {
        this.closed_at = closed_at;
    }

    public String getPay_method() {
        return pay_method;
    }

    public void setPay_method(String pay_method) {
        this.pay_method = pay_method;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public Object getDispatched() {
        return dispatched;
    }

    public void setDispatched(Object dispatched) {
        this.dispatched = dispatched;
    }

    public Object getCompleted_at() {
        return completed_at;
    }

    public void setCompleted_at(Object completed_at) {
        this.completed_at = completed_at;
    }


    /**
     * Static nested class, so an address can be built without a ServiceOrderBean. cate is an int
     * that reads 0 when unset, and city_id, province_id, district_id and zip are typed Object.
     */
    public static class AddressBean {

        private int cate;
        private Object city_id;
        private Object province_id;
        private String full_address;
        private Object district_id;
        private Object zip;
        /**
         * community_id is a String while the other region ids are Object, so code that compares
         * ids must convert them to a common type first.
         */
        private String community_id;
        /**
         * contact_phone and contact_name are stored exactly as set with no format check, so an
         * empty or null value passes through unchanged.
         */
        private String contact_phone;
        private String community_name;
        private String contact_name;

        public String getCommunity_id() {
            return community_id;
        }

        public void setCommunity_id(String community_id) {
            this.community_id = community_id;
        }

        public int getCate() {
            return cate;
        }

        public void setCate(int cate) {
            this.cate = cate;
        }

        public Object getCity_id() {
            return city_id;
        }

        public void setCity_id(Object city_id) {
            this.city_id = city_id;
        }


        public Object getProvince_id() {
            return province_id;
        }

        public void setProvince_id(Object province_id) {
            this.province_id = province_id;
        }

        public String getFull_address() {
            return full_address;
        }

        public void setFull_address(String full_address) {
            this.full_address = full_address;
        }

        public Object getDistrict_id() {
            return district_id;
        }

        public void setDistrict_id(Object district_id) {
            this.district_id = district_id;
        }

        public Object getZip() {
            return zip;
        }

        public void setZip(Object zip) {
            this.zip = zip;
        }

        public String getContact_phone() {
            return contact_phone;
        }

        public void setContact_phone(String contact_phone) {
            this.contact_phone = contact_phone;
        }

        public String getCommunity_name() {
            return community_name;
        }

        public void setCommunity_name(String community_name) {
            this.community_name = community_name;
        }

        public String getContact_name() {
            return contact_name;
        }

        public void setContact_name(String contact_name) {
            this.contact_name = contact_name;
        }
    }
}
