/*
 * Holds a list of posts, each with id, name, image and its customer's name and photo. Unlike most
 * beans here, the entry and customer types have setters as well as getters, so an entry can be
 * built or altered in place. Both nested types are Serializable, and ListBean's customer field is
 * of a Serializable type, so a whole entry can go through Java serialization.
 */
package com.zallero.daming.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 邻里圈动态列表 (Blog 表查询结果)
 */
public class NeighborhoodCircleBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private String id;
        private String name;
        private String image;
        private CustomerBean customer;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public CustomerBean getCustomer() {
            return customer;
        }

        public void setCustomer(CustomerBean customer) {
            this.customer = customer;
        }

        /**
         * Must stay Serializable as long as ListBean is, since ListBean holds one in a
         * non-transient field and serializing an entry writes its customer too.
         */
        public static class CustomerBean implements Serializable {
            private String name;
            private String photo;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }
        }
    }
}
