/*
 * Read-only holder for the service tab: a list of HomeFuncBean tiles and a list of StoreTypeBean
 * groups. Each StoreTypeBean pairs a GroupBean, which gives the group's name, with a list of
 * ListBean categories. Each category has an id, a name and an icon, all strings. The categories
 * are reached group by group through getStoreType().get(i).getList().
 */
package com.zallero.daming.bean;

import java.util.List;

/**
 * The service tab: its function grid and the service store categories by group.
 */
public class HomeServiceBean {

    private List<HomeFuncBean> funList;
    private List<StoreTypeBean> storeType;

    public List<HomeFuncBean> getFunList() {
        return funList;
    }

    public List<StoreTypeBean> getStoreType() {
        return storeType;
    }

    public static class StoreTypeBean {
        private GroupBean group;
        private List<ListBean> list;

        public GroupBean getGroup() {
            return group;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class GroupBean {
            private String name;

            public String getName() {
                return name;
            }
        }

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
}
