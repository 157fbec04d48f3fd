/*
 * Read-only holder for a group-purchase product: id, name, image, price text, stock, an end time
 * held as a long, and a nested GroupBean that carries only the status code.
 */
package com.zallero.daming.bean;

/** A group-purchase product: group.status 1 not begun, 2 running, 3 ended. */
public class GroupProductBean {
    private int id;
    private String name;
    private String image;
    private String price;
    private int stock;
    private long end_time;
    private GroupBean group;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public int getStock() {
        return stock;
    }

    public long getEnd_time() {
        return end_time;
    }

    public GroupBean getGroup() {
        return group;
    }

    /**
     * The status lives in this separate type, so reading it takes getGroup().getStatus() with a
     * null check on group first.
     */
    public static class GroupBean {
        private int status;

        public int getStatus() {
            return status;
        }
    }
}
