/*
 * Holds the results of a lookup by mobile number, one row per region the user belongs to. Each row
 * pairs the region id and customer id with that region's token. It also nests the region's name
 * and the property's id.
 */
package com.zallero.daming.bean;

import java.util.List;

/**
 * 手机号对应的物业用户 (app/v1/findByMobile): 用户所在的每个小区, 带该小区的物业 token 和用户 id
 */
public class PropertyUserBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String regionId;
        private String customerId;
        /**
         * Each row carries its own token. Code working in one region must take the token from that
         * region's row, not from another row.
         */
        private String token;
        /**
         * Region and property are nested objects and may each be null. Check them before calling
         * getName or getId on them.
         */
        private RegionBean region;
        private PropertyBean property;

        public String getRegionId() {
            return regionId;
        }

        public String getCustomerId() {
            return customerId;
        }

        public String getToken() {
            return token;
        }

        public RegionBean getRegion() {
            return region;
        }

        public PropertyBean getProperty() {
            return property;
        }
    }

    public static class RegionBean {
        private String name;

        public String getName() {
            return name;
        }
    }

    public static class PropertyBean {
        private String id;

        public String getId() {
            return id;
        }
    }
}
