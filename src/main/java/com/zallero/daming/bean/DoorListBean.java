/*
 * Wrapper for a list of access-control doors. Each ListBean holds the door's ids and numbering,
 * which are filled from outside. It also has one local select flag, and setSelect is the only
 * setter in the class. The flag starts false on every new entry, so a selection lasts only as long
 * as that entry object.
 */
package com.zallero.daming.bean;

import java.util.List;

/**
 * 门禁列表
 */
public class DoorListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String name;
        private String neighNo;
        private String neighStructure;
        private int readHeadNo;
        private String deviceNo;
        /** 访客邀请时是否选中 */
        private boolean select;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getNeighNo() {
            return neighNo;
        }

        public String getNeighStructure() {
            return neighStructure;
        }

        public int getReadHeadNo() {
            return readHeadNo;
        }

        public String getDeviceNo() {
            return deviceNo;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
