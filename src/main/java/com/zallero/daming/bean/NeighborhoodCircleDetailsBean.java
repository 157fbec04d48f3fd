/*
 * Models only the deepest layer of a nested reply tree: RepliesBeanX, DataBeanXXXX and RepliesBean
 * hold no fields and only enclose DataBeanXXX. A reply carries its text, its creation time as a
 * raw string, and a user wrapper whose data holds name and avatar.
 */
package com.zallero.daming.bean;

/**
 * 动态详情 (api topics, include=user,replies.user,replies.replies.user): a comment's replies
 */
public class NeighborhoodCircleDetailsBean {

    public static class RepliesBeanX {

        public static class DataBeanXXXX {

            public static class RepliesBean {

                /**
                 * Code names this type by the full path
                 * NeighborhoodCircleDetailsBean.RepliesBeanX.DataBeanXXXX.RepliesBean.DataBeanXXX,
                 * so renaming any enclosing type breaks every such reference.
                 */
                public static class DataBeanXXX {
                    private String content;
                    private String created_at;
                    private UserBean user;

                    public String getContent() {
                        return content;
                    }

                    public String getCreated_at() {
                        return created_at;
                    }

                    public UserBean getUser() {
                        return user;
                    }

                    public static class UserBean {
                        /**
                         * The user's fields sit one level down, so a name reads
                         * getUser().getData().getName(), with a null possible at each step.
                         */
                        private DataBean data;

                        public DataBean getData() {
                            return data;
                        }

                        public static class DataBean {
                            private String name;
                            private String avatar;

                            public String getName() {
                                return name;
                            }

                            public String getAvatar() {
                                return avatar;
                            }
                        }
                    }
                }
            }
        }
    }
}
