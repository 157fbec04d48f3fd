package com.zallero.daming.bean;

import java.util.List;

/**
 * A page of rows from the property side's table query.
 */
public class PropertyNoticeBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
