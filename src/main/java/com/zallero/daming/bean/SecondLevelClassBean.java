/*
 * Holds the second-level categories under one first-level category. Each has a string id, a name
 * and an icon.
 */
package com.zallero.daming.bean;

import java.util.List;

/** The second-level categories under a first-level one (app/v0/secondLevelGoodsCate). */
public class SecondLevelClassBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Each id is a string here, unlike the int ids in the store beans.
     */
    public static class ListBean {
        private String id;
        private String name;
        private String icon;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }
    }
}
