/*
 * Read-only holder for one crowd group: its id, the minimum member count, the current member
 * count, a status string and the originator. The originator's name and avatar sit two levels down,
 * under originator.data. Reading them means getOriginator().getData().getName(), and each level
 * needs a null check because nothing in this class sets these fields.
 */
package com.zallero.daming.bean;

/** An open crowd group of a product: how many it needs and has, and who started it. */
public class AssembleProductDetailsBean {
    private int crowd_id;
    private int min_number;
    private int current_user_count;
    private String status;
    private OriginatorBean originator;

    public int getCrowd_id() {
        return crowd_id;
    }

    public int getMin_number() {
        return min_number;
    }

    public int getCurrent_user_count() {
        return current_user_count;
    }

    public String getStatus() {
        return status;
    }

    public OriginatorBean getOriginator() {
        return originator;
    }

    public static class OriginatorBean {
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
