/*
 * Read-only wrapper for a list of ListBean tiles. Each tile gives an image plus a link type and a
 * link id, both held as strings, which a tap handler reads together.
 */
package com.zallero.daming.bean;

import java.util.List;

/**
 * 首页格子的一行: 一到四张图, 每张图点开 JumpUtils.grideJump 的类型和目标
 */
public class GridComBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String image;
        private String linkType;
        private String linkId;

        public String getImage() {
            return image;
        }

        public String getLinkType() {
            return linkType;
        }

        public String getLinkId() {
            return linkId;
        }
    }
}
