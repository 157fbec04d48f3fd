/*
 * Holds one review: text, a float rating, a list of image strings, the reply text and creation
 * time, and a user wrapper whose data gives name and avatar.
 */
package com.zallero.daming.bean;

import java.util.List;

/** A review of a product or a store, with its reviewer and the store's reply. */
public class ProductCommentListBean {
    private String content;
    /**
     * A float defaulting to 0.0 when absent, the same value a real zero rating would give.
     */
    private float rating;
    /**
     * image and reply_content are null when absent, so check before listing pictures or showing a
     * reply; the user name likewise sits behind getUser().getData().
     */
    private List<String> image;
    private String reply_content;
    private String created_at;
    private UserBean user;

    public String getContent() {
        return content;
    }

    public float getRating() {
        return rating;
    }

    public List<String> getImage() {
        return image;
    }

    public String getReply_content() {
        return reply_content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public UserBean getUser() {
        return user;
    }

    public static class UserBean {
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
