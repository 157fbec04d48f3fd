/*
 * Holds a list of activity entries, each with id, name, thumbnail, detail, place, time and due
 * time as strings. The getter returns the list field itself, so it is null when no list was filled
 * and callers must check before iterating.
 */
package com.zallero.daming.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 社区活动列表 (Activity 表查询结果)
 */
public class MoveAboutListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Unlike the outer class, each entry is Serializable, so a single activity can go through Java
     * serialization; MyMoveBean reuses this type for its activity field.
     */
    public static class ListBean implements Serializable {
        private String id;
        private String name;
        private String thumb;
        private String detail;
        private String place;
        private String time;
        private String dueTime;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getThumb() {
            return thumb;
        }

        public String getDetail() {
            return detail;
        }

        public String getPlace() {
            return place;
        }

        public String getTime() {
            return time;
        }

        public String getDueTime() {
            return dueTime;
        }
    }
}
