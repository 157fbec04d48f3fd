/*
 * Holds a list of people, each with id, name and phone as strings; the list is null when absent,
 * so check before iterating.
 */
package com.zallero.daming.bean;

import java.util.List;

/**
 * 家属/租户列表
 */
public class PropertyFamilyBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String name;
        private String phone;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }
    }
}
