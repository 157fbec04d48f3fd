/*
 * Read-only wrapper for a complaint's reply log. Each ListBean holds the reply content, a creation
 * time, and two PersonBean slots named staff and customer.
 */
package com.zallero.daming.bean;

import java.util.List;

/**
 * 投诉回复记录 (app/query, SuggestReply 表): 回复内容、时间, 回复的物业人员或业主
 */
public class ComlaintLogBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String content;
        private String createTime;
        private PersonBean staff;
        private PersonBean customer;

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public PersonBean getStaff() {
            return staff;
        }

        public PersonBean getCustomer() {
            return customer;
        }
    }

    /**
     * Staff and customer share this one type, so both sides expose the same name and phone fields.
     */
    public static class PersonBean {
        private String name;
        private String phone;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }
    }
}
