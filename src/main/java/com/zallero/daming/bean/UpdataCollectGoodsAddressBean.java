/*
 * Holds one delivery address with the fields of both address kinds side by side. cate decides
 * which group applies, and nothing in the class clears the other group. Every field is read-only
 * through getters, and a field absent from the parsed data stays at its default (null, zero or
 * false).
 */
package com.zallero.daming.bean;

/**
 * One delivery address in full. cate 1 is a community address (community_id, community_name),
 * cate 2 an ordinary one (province, city, district and district_id).
 */
public class UpdataCollectGoodsAddressBean {
    private int id;
    /**
     * Per the class comment, 1 is a community address and 2 an ordinary one. No other values are
     * checked here.
     */
    private int cate;
    private String contact_name;
    private String contact_phone;
    private String address;
    /**
     * This is kept apart from address, so the short and full forms must not be mixed up when
     * shown.
     */
    private String full_address;
    /**
     * The community id is a string while district_id is an int, so the two ids cannot share one
     * type.
     */
    private String community_id;
    private String community_name;
    private String province;
    private String city;
    private String district;
    private int district_id;
    /**
     * The getter is isIs_default because the field name already starts with "is". Renaming the
     * field would rename the getter callers use.
     */
    private boolean is_default;

    public int getId() {
        return id;
    }

    public int getCate() {
        return cate;
    }

    public String getContact_name() {
        return contact_name;
    }

    public String getContact_phone() {
        return contact_phone;
    }

    public String getAddress() {
        return address;
    }

    public String getFull_address() {
        return full_address;
    }

    public String getCommunity_id() {
        return community_id;
    }

    public String getCommunity_name() {
        return community_name;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public int getDistrict_id() {
        return district_id;
    }

    public boolean isIs_default() {
        return is_default;
    }
}
