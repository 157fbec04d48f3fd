/*
 * Holds a list of visitor records, each with a start and end time, a link and the visitor's name
 * and phone. All values are read through getters only.
 */
package com.zallero.daming.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 访客记录
 */
public class VisitorListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * The data key is "start" but the field is startTime. Gson maps the two through this
         * annotation, while end keeps its key as its field name.
         */
        @SerializedName("start")
        private long startTime;
        private long end;
        private String link;
        private VisitorBean visitor;

        public long getStartTime() {
            return startTime;
        }

        public long getEnd() {
            return end;
        }

        public String getLink() {
            return link;
        }

        public VisitorBean getVisitor() {
            return visitor;
        }
    }

    /**
     * This is a separate nested type, so each record's visitor can be null when the data leaves it
     * out.
     */
    public static class VisitorBean {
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
