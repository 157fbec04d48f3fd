/*
 * Wrapper for the list of neighbourhood-circle topic groups. Each ListBean has an id and a name,
 * each with a getter and a setter, plus a sortNo that has a setter only.
 */
package com.zallero.daming.bean;

import java.util.List;

/**
 * 邻里圈话题分类 (BlogGroup 表查询结果)
 */
public class DynamicClassBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String name;
        private int sortNo;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSortNo(int sortNo) {
            this.sortNo = sortNo;
        }
    }
}
