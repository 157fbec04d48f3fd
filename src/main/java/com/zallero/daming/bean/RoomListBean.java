package com.zallero.daming.bean;

import java.util.List;

/**
 * 房屋列表 (app/v1/customer)
 */
public class RoomListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String name;
        private String regionId;
        /** 业主id */
        private String customer;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getRegionId() {
            return regionId;
        }

        public String getCustomer() {
            return customer;
        }
    }
}
