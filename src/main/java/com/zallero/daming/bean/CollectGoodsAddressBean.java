/*
 * Read-only holder of one delivery address: id, contact name and phone, full address text, and a
 * default flag.
 */
package com.zallero.daming.bean;

/**
 * One delivery address in the user's list.
 */
public class CollectGoodsAddressBean {
    private int id;
    private String contact_name;
    private String contact_phone;
    private String full_address;
    private boolean is_default;

    public int getId() {
        return id;
    }

    public String getContact_name() {
        return contact_name;
    }

    public String getContact_phone() {
        return contact_phone;
    }

    public String getFull_address() {
        return full_address;
    }

    /**
     * The getter keeps the field's is_ prefix, which gives the name isIs_default.
     */
    public boolean isIs_default() {
        return is_default;
    }
}
