/*
 * Holds the user's rooms. Each row has an id, a name, estate type, owner, a region id mapped by
 * annotation, and member lists. All values are text, and the lists and row fields stay null if
 * nothing fills them.
 */
package com.zallero.daming.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户的房间列表 (app/v1/customer)
 */
public class RoomListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String name;
        private String estateType;
        /**
         * Returned as raw text. This class gives no meaning to its values.
         */
        private String proprietary;
        /** 业主id */
        private String customer;
        /** 小区id */
        @SerializedName("region")
        private String regionId;
        /**
         * The family and tenant members are lists of strings. Each may be null rather than empty,
         * so check before reading the size.
         */
        private ArrayList<String> familyMembers;
        private ArrayList<String> tenantMembers;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getEstateType() {
            return estateType;
        }

        public String getProprietary() {
            return proprietary;
        }

        public String getCustomer() {
            return customer;
        }

        /**
         * Returns the value read from the JSON key region. The annotation maps that key onto this
         * field, so renaming the field does not change the key.
         */
        public String getRegionId() {
            return regionId;
        }

        public ArrayList<String> getFamilyMembers() {
            return familyMembers;
        }

        public ArrayList<String> getTenantMembers() {
            return tenantMembers;
        }
    }
}
