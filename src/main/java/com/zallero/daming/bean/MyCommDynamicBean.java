/*
 * Holds a list of liked-post records; each record pairs its own id with the post (blog: id, name,
 * image) and the customer (name, photo). Reading a post's image takes
 * getList().get(i).getBlog().getImage(), and any level along that path may be null.
 */
package com.zallero.daming.bean;

import java.util.List;

/**
 * 我赞过的动态 (BlogFavorite 表查询结果, 带所赞的动态)
 */
public class MyCommDynamicBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * The record's own id, a separate value from blog.id of the post it points to.
         */
        private String id;
        private BlogBean blog;
        private CustomerBean customer;

        public String getId() {
            return id;
        }

        public BlogBean getBlog() {
            return blog;
        }

        public CustomerBean getCustomer() {
            return customer;
        }

        public static class BlogBean {
            private String id;
            private String name;
            private String image;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }
        }

        public static class CustomerBean {
            private String name;
            private String photo;

            public String getName() {
                return name;
            }

            public String getPhoto() {
                return photo;
            }
        }
    }
}
