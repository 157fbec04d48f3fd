/*
 * Read-only wrapper for a post's comment list. Each ListBean carries a name and a nested
 * CustomerBean that has its own name and photo. Every entry therefore holds two different name
 * values, and the customer's name is reached through getCustomer().getName().
 */
package com.zallero.daming.bean;

import java.util.List;

/**
 * 动态评论列表 (BlogReply 表查询结果)
 */
public class CircleCommenBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String name;
        private CustomerBean customer;

        public String getName() {
            return name;
        }

        public CustomerBean getCustomer() {
            return customer;
        }

        public static class CustomerBean {
            private String name;
            private String photo;

            public String getName() {
                return name;
            }

            public String getPhoto() {
                return photo;
            }
        }
    }
}
